/*
 * Holds typed references to the views in the fragment_policy_info layout, so a fragment can reach
 * the back button, the two policy checkboxes, the policy text and its scroll container without
 * repeated id lookups. Callers either pass an already inflated view to bind, or call inflate,
 * which inflates the layout and then calls bind. bind looks up each required child by id and
 * builds the holder through the private constructor. If any child is absent, no instance is
 * created, so a constructed instance has no null fields.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentPolicyInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires. It is the same view
   * that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatCheckBox checkBoxCancelPolicy;

  @NonNull
  public final AppCompatCheckBox checkBoxPersonalAds;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ScrollView viewPrivacy;

  private FragmentPolicyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatCheckBox checkBoxCancelPolicy,
      @NonNull AppCompatCheckBox checkBoxPersonalAds, @NonNull TextView textPrivacyPolicy,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView txtTitle,
      @NonNull ScrollView viewPrivacy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkBoxCancelPolicy = checkBoxCancelPolicy;
    this.checkBoxPersonalAds = checkBoxPersonalAds;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.topBar = topBar;
    this.txtTitle = txtTitle;
    this.viewPrivacy = viewPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the new root gets no layout params from a parent and
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent only supplies layout params and
    // the actual attach happens below. Passing true for attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_policy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Every break out of this block first assigns id, so after the block id always names the view
    // that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_box_cancel_policy;
      AppCompatCheckBox checkBoxCancelPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCancelPolicy == null) {
        break missingId;
      }

      id = R.id.check_box_personal_ads;
      AppCompatCheckBox checkBoxPersonalAds = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPersonalAds == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      ScrollView viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentPolicyInfoBinding((ConstraintLayout) rootView, btnBack,
          checkBoxCancelPolicy, checkBoxPersonalAds, textPrivacyPolicy, topBar, txtTitle,
          viewPrivacy);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if top_bar is absent, the message ends in package:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
