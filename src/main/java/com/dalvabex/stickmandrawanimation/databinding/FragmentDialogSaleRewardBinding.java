/*
 * Holds typed references to the views of layout fragment_dialog_sale_reward: a CardView window,
 * two ConstraintLayout buttons, a text view and a background image under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind finds the five child views in order
 * and fails with NullPointerException naming the first missing id.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentDialogSaleRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnNo;

  /**
   * The lookup result is assigned as an AppCompatTextView, so a layout using another view class
   * for txt_watch_count makes bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txtWatchCount;

  /**
   * window here is a CardView, while the rating layout's view with the same id is a MotionLayout.
   * Ids are shared across layouts, but each bind searches only its own tree.
   */
  @NonNull
  public final CardView window;

  private FragmentDialogSaleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnBuy,
      @NonNull ConstraintLayout btnNo, @NonNull AppCompatTextView txtWatchCount,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnBuy = btnBuy;
    this.btnNo = btnNo;
    this.txtWatchCount = txtWatchCount;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSaleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSaleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent serves only to build layout params and the call
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_dialog_sale_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSaleRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, leaving that id in id for the message.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      id = R.id.txt_watch_count;
      AppCompatTextView txtWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchCount == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogSaleRewardBinding((ConstraintLayout) rootView, background, btnBuy,
          btnNo, txtWatchCount, window);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
