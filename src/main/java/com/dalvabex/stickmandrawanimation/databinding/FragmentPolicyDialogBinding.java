/*
 * Binds the policy dialog layout to typed view fields. inflate builds
 * R.layout.fragment_policy_dialog and hands its root to bind. bind looks up each required child by
 * id and either returns an instance holding all of them or throws, naming the first id it could
 * not find. The fields are fixed when the instance is built, so one instance stays tied to one
 * inflated tree.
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

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView buttonAccept;

  @NonNull
  public final AppCompatTextView buttonPrivacy;

  @NonNull
  public final AppCompatCheckBox checkBoxCancelPolicy;

  @NonNull
  public final AppCompatCheckBox checkBoxPersonalAds;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutSmall;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final ScrollView viewPrivacy;

  private FragmentPolicyDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView buttonAccept, @NonNull AppCompatTextView buttonPrivacy,
      @NonNull AppCompatCheckBox checkBoxCancelPolicy, @NonNull AppCompatCheckBox checkBoxPersonalAds,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutSmall,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text,
      @NonNull TextView textPrivacyPolicy, @NonNull ScrollView viewPrivacy) {
    this.rootView_ = rootView_;
    this.buttonAccept = buttonAccept;
    this.buttonPrivacy = buttonPrivacy;
    this.checkBoxCancelPolicy = checkBoxCancelPolicy;
    this.checkBoxPersonalAds = checkBoxPersonalAds;
    this.icon = icon;
    this.layoutSmall = layoutSmall;
    this.rootView = rootView;
    this.text = text;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.viewPrivacy = viewPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are not resolved
    // against a container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand when asked. Passing parent still
    // lets its layout params be built. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, a layout without buttonPrivacy breaks at the second check and the message names
    // buttonPrivacy. Checks run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.buttonAccept;
      AppCompatTextView buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonPrivacy;
      AppCompatTextView buttonPrivacy = rootView.findViewById(id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.checkBoxCancelPolicy;
      AppCompatCheckBox checkBoxCancelPolicy = rootView.findViewById(id);
      if (checkBoxCancelPolicy == null) {
        break missingId;
      }

      id = R.id.checkBoxPersonalAds;
      AppCompatCheckBox checkBoxPersonalAds = rootView.findViewById(id);
      if (checkBoxPersonalAds == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutSmall;
      ConstraintLayout layoutSmall = rootView.findViewById(id);
      if (layoutSmall == null) {
        break missingId;
      }

      // Assumes the bound view itself is a ConstraintLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicy;
      TextView textPrivacyPolicy = rootView.findViewById(id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.viewPrivacy;
      ScrollView viewPrivacy = rootView.findViewById(id);
      if (viewPrivacy == null) {
        break missingId;
      }

      return new FragmentPolicyDialogBinding((ConstraintLayout) rootView, buttonAccept,
          buttonPrivacy, checkBoxCancelPolicy, checkBoxPersonalAds, icon, layoutSmall,
          rootView_, text, textPrivacyPolicy, viewPrivacy);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
