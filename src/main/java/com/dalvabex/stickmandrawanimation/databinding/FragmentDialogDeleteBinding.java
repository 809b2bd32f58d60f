/*
 * Binds the delete confirmation dialog: a background image, cancel and delete controls, a header
 * text, an image and a CardView window. The inflate overloads load the layout and delegate to
 * bind. bind resolves the six children in alphabetical order of ID and throws on the first one
 * missing. So a constructed binding always has every field non-null.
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

public final class FragmentDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ImageView imgNewSticker;

  @NonNull
  public final CardView window;

  /**
   * Private, so bind is the only caller and has already verified every argument is non-null.
   */
  private FragmentDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout btnDelete, @NonNull AppCompatTextView headerText,
      @NonNull ImageView imgNewSticker, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.headerText = headerText;
    this.imgNewSticker = imgNewSticker;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement and LayoutParams to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attaching is done by addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeleteBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Alphabetical lookup order decides which view is named when several are missing; e.g. if
      // both btn_delete and window are absent, btn_delete is reported.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_new_sticker;
      ImageView imgNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSticker == null) {
        break missingId;
      }

      id = R.id.window;
      // The lookup only requires window to be some CardView, and a view of another class under
      // that ID throws ClassCastException here.
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentDialogDeleteBinding((ConstraintLayout) rootView, background, btnCancel,
          btnDelete, headerText, imgNewSticker, window);
    }
    // id holds the failed lookup; for example, a missing header_text gives a message ending in
    // :id/header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
