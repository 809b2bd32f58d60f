/*
 * Binds the item_last_color layout, a ConstraintLayout root holding two ImageViews, to typed final
 * fields, so callers do not look the views up themselves. Both inflate overloads build the view
 * tree and pass its root to bind. bind also accepts a view inflated elsewhere, and it either
 * returns a complete binding or throws a NullPointerException naming the first missing id.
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

public final class ItemLastColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView color;

  @NonNull
  public final ImageView frame;

  private ItemLastColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView color,
      @NonNull ImageView frame) {
    this.rootView = rootView;
    this.color = color;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to that
    // parent without attaching the root; attaching is then done only on request, and in that case
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_last_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastColorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id" for the error.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the error names color, the one
      // checked first.
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemLastColorBinding((ConstraintLayout) rootView, color, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
