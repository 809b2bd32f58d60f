/*
 * Binds the sale dialog layout to typed view fields. inflate builds R.layout.fragment_sale_dialog
 * and passes its root to bind. bind finds each child by id and either constructs an instance or
 * throws, naming the first required id that is absent. Every lookup except appCompatTextView2 is
 * checked. That one may be null, and its @Nullable annotation on both the field and the
 * constructor parameter passes this on to callers. The fields never change after construction, so
 * an instance describes exactly one inflated tree.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentSaleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Null whenever the inflated layout has no view with this id. Callers must test it before use,
   * unlike every other field here.
   */
  @Nullable
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnNo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView salePrice;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final AppCompatTextView textInfo2;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ConstraintLayout window;

  private FragmentSaleDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView appCompatTextView, @Nullable AppCompatTextView appCompatTextView2,
      @NonNull ConstraintLayout btnBuy, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnNo, @NonNull ImageView icon, @NonNull ImageView imageView2,
      @NonNull ImageView imageView4, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView salePrice,
      @NonNull AppCompatTextView textInfo, @NonNull AppCompatTextView textInfo2,
      @NonNull AppCompatTextView textTitle, @NonNull ConstraintLayout window) {
    this.rootView_ = rootView_;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.icon = icon;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.salePrice = salePrice;
    this.textInfo = textInfo;
    this.textInfo2 = textInfo2;
    this.textTitle = textTitle;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. The root's layout_ attributes are not applied until
    // the caller puts it into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view manually when asked. If attachToParent is true
    // with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sale_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first records its id, so a break leaves id pointing at the absent view.
    // Checks run top to bottom, so if both btnBuy and window are missing, the message names
    // btnBuy.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      AppCompatTextView appCompatTextView2 = rootView.findViewById(R.id.appCompatTextView2);

      // The optional lookup above never writes id. So an absent appCompatTextView2 can neither
      // stop binding nor appear in the error message, and the next failure still reports its own
      // id.
      id = R.id.btnBuy;
      ConstraintLayout btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNo;
      ConstraintLayout btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // before the remaining lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.salePrice;
      AppCompatTextView salePrice = rootView.findViewById(id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.textInfo;
      AppCompatTextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textInfo2;
      AppCompatTextView textInfo2 = rootView.findViewById(id);
      if (textInfo2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.window;
      ConstraintLayout window = rootView.findViewById(id);
      if (window == null) {
        break missingId;
      }

      // The root goes in twice: once as the private value behind getRoot and once as the public
      // rootView field.
      return new FragmentSaleDialogBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView2, btnBuy, btnClose, btnNo, icon, imageView2, imageView4, progressBar,
          rootView_, salePrice, textInfo, textInfo2, textTitle, window);
    }
    // Only reached through a break. getResourceName expands the id into its full resource name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
