/*
 * Gives typed access to the layout_border_frame layout: a ConstraintLayout root, an
 * actualFrameNumber AppCompatTextView and a mainFrame ImageView. It follows the same pattern as
 * item_frame's binding but binds main_frame in place of preview_img; inflate creates the tree, and
 * bind validates both ids and constructs the instance.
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

public final class LayoutBorderFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actualFrameNumber;

  @NonNull
  public final ImageView mainFrame;

  private LayoutBorderFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actualFrameNumber, @NonNull ImageView mainFrame) {
    this.rootView = rootView;
    this.actualFrameNumber = actualFrameNumber;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBorderFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; callers that will add it to a container later should prefer the
    // overload taking the parent so its layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBorderFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_border_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBorderFrameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // actual_frame_number is checked first, so a layout missing both children reports
      // actual_frame_number.
      id = R.id.actual_frame_number;
      AppCompatTextView actualFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (actualFrameNumber == null) {
        break missingId;
      }

      id = R.id.main_frame;
      ImageView mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      return new LayoutBorderFrameBinding((ConstraintLayout) rootView, actualFrameNumber, mainFrame);
    }
    // Reached only through a break, with id naming the child that was not found; its readable name
    // comes from rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
