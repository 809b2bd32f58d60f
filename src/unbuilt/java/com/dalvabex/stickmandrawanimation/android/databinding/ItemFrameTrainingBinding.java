/*
 * Binds item_frame_training, whose root is a CardView holding a single required ImageView,
 * previewImg. Both inflate methods pass the new view to bind, which either returns a binding
 * holding that image or throws naming preview_img when it is absent.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class ItemFrameTrainingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView previewImg;

  private ItemFrameTrainingBinding(@NonNull CardView rootView, @NonNull ImageView previewImg) {
    this.rootView = rootView;
    this.previewImg = previewImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attachToParent true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.item_frame_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameTrainingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CardView.
      return new ItemFrameTrainingBinding((CardView) rootView, previewImg);
    }
    // With only one lookup, id here is always the id of preview_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
