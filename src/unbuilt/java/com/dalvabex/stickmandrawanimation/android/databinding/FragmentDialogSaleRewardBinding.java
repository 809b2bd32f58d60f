/*
 * Binds the sale reward dialog layout to typed fields. Nine child views are required and one,
 * appCompatTextView7, may be null. inflate builds the view tree and hands it to bind. bind checks
 * each required id in turn and throws with the first missing one's name, while the optional id is
 * looked up but never checked. Callers must null-check appCompatTextView7 before using it, unlike
 * every other field here.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentDialogSaleRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * The only field that may be null. Reading it without a check throws a NullPointerException
   * whenever the inflated layout lacks that id.
   */
  @Nullable
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnNo;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AppCompatTextView txtWatchCount;

  /**
   * Accepts null only for appCompatTextView7; bind has already guaranteed every other argument is
   * non-null.
   */
  private FragmentDialogSaleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @Nullable AppCompatTextView appCompatTextView7,
      @NonNull ImageView background, @NonNull ImageView bg, @NonNull ConstraintLayout btnBuy,
      @NonNull ConstraintLayout btnNo, @NonNull ImageView imageView3,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull AppCompatTextView txtWatchCount) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView7 = appCompatTextView7;
    this.background = background;
    this.bg = bg;
    this.btnBuy = btnBuy;
    this.btnNo = btnNo;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.txtWatchCount = txtWatchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSaleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSaleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent supplies only layout params. Attaching happens by hand
    // below, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.fragment_dialog_sale_reward, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSaleRewardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If image_view5 is missing, id is image_view5's id at the break, so the message names it even
    // though earlier views were found.
    missingId: {
      id = R.id.app_compat_text_view;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      id = R.id.app_compat_text_view7;
      // With no null test, a missing view leaves this null and id moves on to background. The
      // error below can therefore never name this id.
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_no;
      ConstraintLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.txt_watch_count;
      AppCompatTextView txtWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentDialogSaleRewardBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView7, background, bg, btnBuy, btnNo, imageView3, imageView5, imageView6,
          txtWatchCount);
    }
    // id still holds the required id whose lookup failed, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
