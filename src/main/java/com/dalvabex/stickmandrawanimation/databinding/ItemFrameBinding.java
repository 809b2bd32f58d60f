/*
 * Gives typed access to the item_frame layout: its ConstraintLayout root, the actualFrameNumber
 * text view and the previewImg image view. Both inflate overloads end in bind, which resolves each
 * child once and builds an instance with final fields, so every entry point fails the same way
 * when the layout lacks an expected id.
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

public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actualFrameNumber;

  @NonNull
  public final ImageView previewImg;

  private ItemFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actualFrameNumber, @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.actualFrameNumber = actualFrameNumber;
    this.previewImg = previewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from parent without adding the view; the addView below attaches only on request, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.actual_frame_number;
      AppCompatTextView actualFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (actualFrameNumber == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFrameBinding((ConstraintLayout) rootView, actualFrameNumber, previewImg);
    }
    // Example: if actual_frame_number is found but preview_img is not, id still holds
    // R.id.preview_img, so the message ends with its full package:id/preview_img name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
