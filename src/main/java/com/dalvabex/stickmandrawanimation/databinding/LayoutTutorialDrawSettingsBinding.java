/*
 * Exposes the layout_tutorial_draw_settings views: a btnOk ConstraintLayout and a btnSettings
 * ImageView under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * checks btn_ok before btn_settings and throws naming the first one not found.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class LayoutTutorialDrawSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ImageView btnSettings;

  private LayoutTutorialDrawSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnOk, @NonNull ImageView btnSettings) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialDrawSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialDrawSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but never attached by the inflater; the explicit addView below
    // makes attachToParent the only switch.
    View root = inflater.inflate(R.layout.layout_tutorial_draw_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialDrawSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Only reached with btn_ok present, so a failure from here on names btn_settings.
      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // Both children become final fields fixed at construction; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new LayoutTutorialDrawSettingsBinding((ConstraintLayout) rootView, btnOk, btnSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
