/*
 * Connects the views of the layout fragment_dialog_sale_reward_thanks_ab_test to typed fields. The
 * inflate methods inflate that layout and pass its root to bind. bind looks up ten required
 * children by id. It then builds the binding, or throws an exception naming the first id it could
 * not find. The constructor is private, so every instance comes from bind with all fields
 * non-null, and getRoot hands back the same root view.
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

public final class FragmentDialogSaleRewardThanksAbTestBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; every other field is a descendant found by
   * id under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnNo;

  @NonNull
  public final ConstraintLayout btnPremium;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTimer;

  @NonNull
  public final AppCompatTextView textNoAds;

  @NonNull
  public final AppCompatTextView textRemoveAds;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView txtPremium;

  @NonNull
  public final CardView window;

  /**
   * Only bind calls this, after checking each view, so every reference stored here is non-null and
   * is set once.
   */
  private FragmentDialogSaleRewardThanksAbTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnNo,
      @NonNull ConstraintLayout btnPremium, @NonNull ImageView icon,
      @NonNull ImageView iconTimer, @NonNull AppCompatTextView textNoAds,
      @NonNull AppCompatTextView textRemoveAds, @NonNull AppCompatTextView timer,
      @NonNull AppCompatTextView txtPremium, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnNo = btnNo;
    this.btnPremium = btnPremium;
    this.icon = icon;
    this.iconTimer = iconTimer;
    this.textNoAds = textNoAds;
    this.textRemoveAds = textRemoveAds;
    this.timer = timer;
    this.txtPremium = txtPremium;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSaleRewardThanksAbTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSaleRewardThanksAbTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. Passing true to LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_dialog_sale_reward_thanks_ab_test, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSaleRewardThanksAbTestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_no;
      ConstraintLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      ConstraintLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_timer;
      ImageView iconTimer = ViewBindings.findChildViewById(rootView, id);
      if (iconTimer == null) {
        break missingId;
      }

      id = R.id.text_no_ads;
      AppCompatTextView textNoAds = ViewBindings.findChildViewById(rootView, id);
      if (textNoAds == null) {
        break missingId;
      }

      id = R.id.text_remove_ads;
      AppCompatTextView textRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveAds == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // All ten views were found. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentDialogSaleRewardThanksAbTestBinding((ConstraintLayout) rootView, background,
          btnNo, btnPremium, icon, iconTimer, textNoAds, textRemoveAds, timer, txtPremium, window);
    }
    // Turns the numeric id into its resource name. For example, if btn_no was the first view
    // missing, id still holds R.id.btn_no and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
