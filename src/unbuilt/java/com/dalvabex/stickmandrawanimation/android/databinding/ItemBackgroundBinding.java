/*
 * Binds the item_background layout, whose root is a SquareCardView, to three required ImageView
 * fields: icNew, lock and previewImg. Both inflate methods pass the new view to bind, which looks
 * the three up in that order and either returns a fully filled binding or throws an exception
 * naming the first absent id.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;
import com.dalvabex.stickmandrawanimation.android.ui.background.SquareCardView;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final ImageView icNew;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView previewImg;

  private ItemBackgroundBinding(@NonNull SquareCardView rootView, @NonNull ImageView icNew,
      @NonNull ImageView lock, @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.icNew = icNew;
    this.lock = lock;
    this.previewImg = previewImg;
  }

  /**
   * Returns the root typed as SquareCardView, so callers can use its own members without a cast.
   */
  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. When attachToParent is true, parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps straight to the throw, skipping the remaining lookups.
    missingId: {
      id = R.id.ic_new;
      ImageView icNew = ViewBindings.findChildViewById(rootView, id);
      if (icNew == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the inflated root is not a SquareCardView.
      return new ItemBackgroundBinding((SquareCardView) rootView, icNew, lock, previewImg);
    }
    // Builds the message from the id of the failed lookup, e.g. ic_new if the first child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
