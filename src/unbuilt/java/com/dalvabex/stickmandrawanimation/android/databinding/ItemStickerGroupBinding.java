/*
 * Binds the item_sticker_group layout, a ConstraintLayout root with two ImageViews, lock and
 * previewImg, to typed final fields. The inflate overloads create the views and pass the root to
 * bind, which looks up each child by id in a fixed order. A missing child stops the lookups at
 * that point, and the error names its resource id.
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

public final class ItemStickerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView previewImg;

  private ItemStickerGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lock,
      @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.lock = lock;
    this.previewImg = previewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with default layout params is returned; the caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id" for the error.
    int id;
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // Example: if lock is found but preview_img is not, id still holds R.id.preview_img at the
      // break, and the message ends with a name of the form package:id/preview_img.
      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemStickerGroupBinding((ConstraintLayout) rootView, lock, previewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
