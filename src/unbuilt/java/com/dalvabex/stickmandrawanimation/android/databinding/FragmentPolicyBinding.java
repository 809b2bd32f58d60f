/*
 * Binds the fragment_policy layout. inflate creates the view tree, and bind looks up seven
 * required children by id, handing them with the root to the private constructor only when all are
 * present. The children mix plain TextView and ScrollView with AppCompat widgets, and each
 * assignment in bind casts to the declared type. Changing a view's class in the layout therefore
 * means changing its field type here. A missing child ends binding with a NullPointerException
 * naming the id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentPolicyBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonAccept;

  @NonNull
  public final AppCompatTextView buttonPrivacy;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutSmall;

  @NonNull
  public final AppCompatTextView text;

  /**
   * A plain TextView, unlike the AppCompatTextView siblings, so any TextView subclass with this id
   * passes the cast in bind.
   */
  @NonNull
  public final TextView textPrivacyPolicy;

  /**
   * The view with id view_privacy must be a ScrollView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView viewPrivacy;

  private FragmentPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonAccept, @NonNull AppCompatTextView buttonPrivacy,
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
    // Uses a null parent and no attachment, so the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root below only when asked. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Checks follow field order, and id keeps the id being tried. If button_accept and text were
      // both absent, the message would name button_accept.
      id = R.id.button_accept;
      AppCompatTextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all seven children are found. A root that is not a
      // ConstraintLayout then throws ClassCastException, after any missing child has already been
      // reported.
      return new FragmentPolicyBinding((ConstraintLayout) rootView, buttonAccept, buttonPrivacy,
          icon, layoutSmall, text, textPrivacyPolicy, viewPrivacy);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
