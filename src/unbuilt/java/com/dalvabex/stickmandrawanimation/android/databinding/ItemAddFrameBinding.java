/*
 * Gives typed access to the item_add_frame layout: a ConstraintLayout root holding an ImageView
 * and two ConstraintLayouts, lock and previewImg. The inflate methods create the layout and hand
 * it to bind, which resolves the three children in order and returns a binding only when all are
 * present; otherwise it throws for the first one missing.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class ItemAddFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout lock;

  @NonNull
  public final ConstraintLayout previewImg;

  /**
   * Private, so instances come only from bind after every child has been found, which keeps all
   * three fields non-null.
   */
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
    // Yields a detached item with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching is done below so the item root
    // itself, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_add_frame, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFrameBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast assumes the root of the layout is a ConstraintLayout.
      return new ItemAddFrameBinding((ConstraintLayout) rootView, imageView, lock, previewImg);
    }
    // id holds whichever lookup failed, e.g. R.id.lock when image_view was found but lock was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
