/*
 * Inflates the fragment_policy layout and exposes seven views under its ConstraintLayout root as
 * non-null public fields. Both inflate overloads route through bind. bind finds each view by id,
 * in field order, beneath the root and builds the instance only when all seven are present. The
 * first id not found is reported by name in a NullPointerException. getRoot returns that same
 * root, and the object keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonAccept;

  @NonNull
  public final AppCompatTextView buttonPrivacy;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutSmall;

  @NonNull
  public final AppCompatTextView text;

  /**
   * textPrivacyPolicy is a plain TextView and icon a plain ImageView, while text and buttonPrivacy
   * are AppCompatTextView. Each field type must be compatible with the class in the layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final ScrollView viewPrivacy;

  /**
   * Private; bind calls it only after all seven lookups returned views.
   */
  private FragmentPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonAccept, @NonNull AppCompatTextView buttonPrivacy,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutSmall, @NonNull AppCompatTextView text,
      @NonNull TextView textPrivacyPolicy, @NonNull ScrollView viewPrivacy) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonPrivacy = buttonPrivacy;
    this.icon = icon;
    this.layoutSmall = layoutSmall;
    this.text = text;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.viewPrivacy = viewPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs. parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is set before its lookup, so after a break it is the first missing one. With
    // button_accept present and button_privacy absent, the error names button_privacy.
    missingId: {
      id = R.id.button_accept;
      ConstraintLayout buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_privacy;
      AppCompatTextView buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_small;
      ConstraintLayout layoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmall == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      ScrollView viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only if the layout's top element is one; otherwise
      // ClassCastException follows a fully successful lookup.
      return new FragmentPolicyBinding((ConstraintLayout) rootView, buttonAccept, buttonPrivacy,
          icon, layoutSmall, text, textPrivacyPolicy, viewPrivacy);
    }
    // Resolves the int id to its package:id/entry name for the message, for example
    // com.dalvabex.stickmandrawanimation:id/view_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
