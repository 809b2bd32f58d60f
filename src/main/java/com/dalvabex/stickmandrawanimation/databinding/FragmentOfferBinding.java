/*
 * Inflates the fragment_offer layout and binds six of its views, under a ConstraintLayout root, to
 * public fields. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then pass it to bind. bind looks up each id in turn and constructs the instance only
 * if all six exist; otherwise it throws with the name of the first missing id.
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

public final class FragmentOfferBinding implements ViewBinding {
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
   * Private and reached only from bind after every lookup succeeded, so none of the six fields is
   * null.
   */
  private FragmentOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnBuy,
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
    return rootView;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, and parent only supplies
    // layout params. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. btn_buy is
    // checked first and window last, so with both absent the error names btn_buy.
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

      // rootView is cast here, so a root of another type throws ClassCastException after all
      // lookups pass.
      return new FragmentOfferBinding((ConstraintLayout) rootView, btnBuy, btnNo, freeText,
          progressBar, salePrice, window);
    }
    // A missing progress_bar, for example, yields "Missing required view with ID:
    // com.dalvabex.stickmandrawanimation:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
