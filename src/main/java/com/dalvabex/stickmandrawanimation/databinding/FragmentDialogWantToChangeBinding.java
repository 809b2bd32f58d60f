/*
 * Binds the fragment_dialog_want_to_change layout: an ad icon, a start-over text and three button
 * containers for cancel, edit and start over. The layout root also serves as the background field.
 * bind fills five fields by id lookup and sets background from the root itself, then passes
 * everything to the private constructor. Both inflate overloads go through bind, so the same
 * missing-view check applies however the binding is made.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentDialogWantToChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIcon;

  /**
   * Same object as the root: bind assigns the root view here, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnStartOver;

  @NonNull
  public final AppCompatTextView startOverText;

  /**
   * rootView and background receive the same view from bind.
   */
  private FragmentDialogWantToChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adIcon, @NonNull ConstraintLayout background,
      @NonNull ConstraintLayout btnCancel, @NonNull ConstraintLayout btnEdit,
      @NonNull ConstraintLayout btnStartOver, @NonNull AppCompatTextView startOverText) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnStartOver = btnStartOver;
    this.startOverText = startOverText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWantToChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWantToChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_dialog_want_to_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWantToChangeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Breaks skip to the error path; a full set of views returns from inside the block.
    missingId: {
      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      // No lookup is done for background, so id still holds R.id.ad_icon here and background can
      // never be the id reported as missing. If the root is not a ConstraintLayout, this cast
      // fails before any button is checked.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ConstraintLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_start_over;
      ConstraintLayout btnStartOver = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOver == null) {
        break missingId;
      }

      id = R.id.start_over_text;
      AppCompatTextView startOverText = ViewBindings.findChildViewById(rootView, id);
      if (startOverText == null) {
        break missingId;
      }

      // Because background is the root, getRoot() and background return the same view.
      return new FragmentDialogWantToChangeBinding((ConstraintLayout) rootView, adIcon, background,
          btnCancel, btnEdit, btnStartOver, startOverText);
    }
    // Turns the int id into its resource name, such as package:id/btn_edit when btn_edit was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
