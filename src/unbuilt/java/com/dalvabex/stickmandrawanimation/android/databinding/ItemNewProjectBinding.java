/*
 * Binds the item_new_project layout, a ConstraintLayout root with one ImageView, to typed final
 * fields. The inflate overloads create the views from the layout and hand the root to bind. bind
 * is also the entry point for a view already inflated elsewhere; it returns a complete binding or
 * throws with the missing id.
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

public final class ItemNewProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  private ItemNewProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets only default layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent out of the inflation itself; it is used only for layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_new_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProjectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id" for the error.
    int id;
    missingId: {
      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // bind requires the root to be a ConstraintLayout; any other view type fails this cast.
      return new ItemNewProjectBinding((ConstraintLayout) rootView, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
