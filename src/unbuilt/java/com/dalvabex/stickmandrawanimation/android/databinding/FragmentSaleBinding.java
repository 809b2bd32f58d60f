/*
 * Binds the fragment_sale layout to fields for a purchase button, a decline button, an icon, price
 * and info texts, a progress bar and the surrounding card window. As in the other holders, inflate
 * creates the tree and bind fills the fields by id or throws for the first required id it cannot
 * find. Unlike the other holders, one child, appCompatTextView2, is looked up without a check and
 * may stay null. Code that uses the result must therefore test that field before use, while the
 * other fields are guaranteed non-null after a successful bind.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever the bound layout has no app_compat_text_view2 child. Dereferencing it without a
   * check throws NullPointerException on those layouts.
   */
  @Nullable
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnNo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView newNewSaleDesc1TextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView salePrice;

  @NonNull
  public final AppCompatTextView textInfo;

  @NonNull
  public final AppCompatTextView textInfo2;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final CardView window;

  /**
   * The order of the positional arguments must match the call in bind. Seven parameters share the
   * AppCompatTextView type and could be swapped without a compile error.
   */
  private FragmentSaleBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatTextView appCompatTextView2, @NonNull ConstraintLayout btnBuy,
      @NonNull ConstraintLayout btnNo, @NonNull ImageView icon,
      @NonNull AppCompatTextView newNewSaleDesc1TextView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView salePrice, @NonNull AppCompatTextView textInfo,
      @NonNull AppCompatTextView textInfo2, @NonNull AppCompatTextView textTitle,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.btnBuy = btnBuy;
    this.btnNo = btnNo;
    this.icon = icon;
    this.newNewSaleDesc1TextView = newNewSaleDesc1TextView;
    this.progressBar = progressBar;
    this.salePrice = salePrice;
    this.textInfo = textInfo;
    this.textInfo2 = textInfo2;
    this.textTitle = textTitle;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Every break below is preceded by an assignment to id, which keeps id definitely assigned for
    // the exception after the block.
    missingId: {
      // Optional view: absent in some layout variants, so it may be null.
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView,
          R.id.app_compat_text_view2);

      // First required check, since lookups follow alphabetical id order. If btn_buy and window
      // are both absent, only btn_buy is reported.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.new_new_sale_desc1_text_view;
      AppCompatTextView newNewSaleDesc1TextView = ViewBindings.findChildViewById(rootView, id);
      if (newNewSaleDesc1TextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sale_price;
      AppCompatTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.text_info;
      AppCompatTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info2;
      AppCompatTextView textInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textInfo2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // Passes appCompatTextView2 through as found, null or not. The cast requires the root
      // element to be a ConstraintLayout.
      return new FragmentSaleBinding((ConstraintLayout) rootView, appCompatTextView2, btnBuy, btnNo,
          icon, newNewSaleDesc1TextView, progressBar, salePrice, textInfo, textInfo2, textTitle,
          window);
    }
    // Converts the failing id to a name such as package:id/sale_price for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
