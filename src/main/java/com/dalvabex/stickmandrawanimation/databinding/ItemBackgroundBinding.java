/*
 * Binds the item_background layout, whose root is a SquareCardView, and exposes that root through
 * getRoot and the lock and preview_img ImageViews as fields. inflate creates the layout,
 * optionally adds it to the parent, and passes it to bind. bind finds both ids under the root and
 * throws a NullPointerException naming the first one absent, checking lock before preview_img.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.background.SquareCardView;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView previewImg;

  private ItemBackgroundBinding(@NonNull SquareCardView rootView, @NonNull ImageView lock,
      @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.lock = lock;
    this.previewImg = previewImg;
  }

  /**
   * getRoot is narrowed to SquareCardView, matching the cast done in bind, so callers reach that
   * type without casting.
   */
  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // findChildViewById casts its result to the declared ImageView type, so a view of another
      // type under this id fails with ClassCastException, not with the missing-view error.
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      // Requires the layout root to be a SquareCardView; any other root type makes this cast
      // throw.
      return new ItemBackgroundBinding((SquareCardView) rootView, lock, previewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
