/*
 * Binds the item_frame layout to a preview ImageView and an AppCompatTextView named txtIndex under
 * a ConstraintLayout root. Inflation funnels into bind, which checks previewImg first and txtIndex
 * second and throws on the first one that is missing, so a layout lacking both reports
 * preview_img.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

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

import com.dalvabex.stickmandrawanimation.android.R;

public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final AppCompatTextView txtIndex;

  private ItemFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImg,
      @NonNull AppCompatTextView txtIndex) {
    this.rootView = rootView;
    this.previewImg = previewImg;
    this.txtIndex = txtIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root picks up its layout params; attachment, if asked for,
    // happens below.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    // When true, parent must be non-null, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.txt_index;
      AppCompatTextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      // Returned only when both children exist; the cast assumes a ConstraintLayout root.
      return new ItemFrameBinding((ConstraintLayout) rootView, previewImg, txtIndex);
    }
    // The failing id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
