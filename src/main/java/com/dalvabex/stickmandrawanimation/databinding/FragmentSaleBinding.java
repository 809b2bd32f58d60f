/*
 * Binds the sale fragment layout's views to typed fields. The inflate overloads build the view
 * tree and pass it to bind. bind looks up six children by id and either builds the binding or
 * throws, naming the first id it could not find. Fields are set only in the constructor, so a
 * binding exists only when every view was found.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnNo;

  @NonNull
  public final AppCompatTextView freeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView salePrice;

  @NonNull
  public final CardView window;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private FragmentSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnBuy,
      @NonNull ConstraintLayout btnNo, @NonNull AppCompatTextView freeText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView salePrice,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnNo = btnNo;
    this.freeText = freeText;
    this.progressBar = progressBar;
    this.salePrice = salePrice;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top ConstraintLayout, which bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated root is not attached to
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches by hand. When attachToParent is true, parent must
    // be non-null, because calling addView on a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // failing id. For example, if btn_buy is found but btn_no is missing, the break leaves id
    // equal to R.id.btn_no, and the found btnBuy is discarded.
    missingId: {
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

      id = R.id.free_text;
      AppCompatTextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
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

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new FragmentSaleBinding((ConstraintLayout) rootView, btnBuy, btnNo, freeText,
          progressBar, salePrice, window);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
