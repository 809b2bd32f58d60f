/*
 * Binds the item_add_frame layout. The inflate overloads create the layout and delegate to bind,
 * which finds image_view, lock and preview_img under a ConstraintLayout root. bind wraps those
 * three views and the root in an immutable holder. A missing id stops binding with a
 * NullPointerException that names that id, so a returned instance always has all three views.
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

public final class ItemAddFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Here lock and preview_img are ConstraintLayouts, not ImageViews as in the item_background
   * binding; the same id can carry a different view type in each layout.
   */
  @NonNull
  public final ConstraintLayout lock;

  @NonNull
  public final ConstraintLayout previewImg;

  private ItemAddFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout lock, @NonNull ConstraintLayout previewImg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lock = lock;
    this.previewImg = previewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation, so the parent only supplies layout params; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_add_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFrameBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run image_view, lock, preview_img in that order, and the first absent one is named:
    // with lock and preview_img both missing, the error reports lock.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lock;
      ConstraintLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ConstraintLayout previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      // The cast requires the item_add_frame root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAddFrameBinding((ConstraintLayout) rootView, imageView, lock, previewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
