/*
 * Inflates the fragment_policy_info layout and holds eight views from it, including two
 * AppCompatCheckBox fields and a ScrollView, as non-null public fields beside the ConstraintLayout
 * root. The inflate overloads inflate unattached, add the root to the parent only on request, and
 * call bind. bind checks ids in the order the fields are declared and creates the object only when
 * every one is found. A missing id ends binding with a NullPointerException naming that id, so no
 * partly filled instance exists.
 */
package com.dalvabex.stickmandrawanimation.databinding;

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

import com.dalvabex.stickmandrawanimation.R;

/**
 * Several ids here, such as btn_back, top_bar, txt_title, text_privacy_policy and view_privacy,
 * also occur in other layouts. findChildViewById searches only the tree passed to bind, so the
 * same ids in other inflated layouts do not interfere.
 */
public final class FragmentPolicyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The two checkboxes are only looked up here; their checked state is neither read nor set in
   * this class, so any initial state or listener is left to the layout and to callers.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxCancelPolicy;

  @NonNull
  public final AppCompatCheckBox checkBoxPersonalAds;

  @NonNull
  public final ConstraintLayout gdprButton;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ScrollView viewPrivacy;

  /**
   * Called only by bind once all eight views were found, which keeps every field non-null.
   */
  private FragmentPolicyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatCheckBox checkBoxCancelPolicy,
      @NonNull AppCompatCheckBox checkBoxPersonalAds, @NonNull ConstraintLayout gdprButton,
      @NonNull TextView textPrivacyPolicy, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView txtTitle, @NonNull ScrollView viewPrivacy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkBoxCancelPolicy = checkBoxCancelPolicy;
    this.checkBoxPersonalAds = checkBoxPersonalAds;
    this.gdprButton = gdprButton;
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
    // Uses a null parent and no attaching. The root tag's layout params are dropped, since no
    // parent generates them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the result the layout root rather than parent. Attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_policy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup. If btn_back exists but check_box_personal_ads does not,
    // the break leaves that id and the message names check_box_personal_ads.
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

      id = R.id.gdpr_button;
      ConstraintLayout gdprButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprButton == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout and runs only after all
      // eight lookups succeed.
      return new FragmentPolicyInfoBinding((ConstraintLayout) rootView, btnBack,
          checkBoxCancelPolicy, checkBoxPersonalAds, gdprButton, textPrivacyPolicy, topBar,
          txtTitle, viewPrivacy);
    }
    // getResourceName gives the full package:id/name form, e.g.
    // com.dalvabex.stickmandrawanimation:id/gdpr_button when gdpr_button is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
