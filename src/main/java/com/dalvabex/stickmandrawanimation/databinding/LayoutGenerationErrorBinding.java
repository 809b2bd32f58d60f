/*
 * Binds the layout_generation_error layout, exposing a background ImageView, a btnOk
 * ConstraintLayout, an errorImage ImageView and an errorText AppCompatTextView beneath a
 * ConstraintLayout root. bind looks up background, btn_ok, error_image and error_text in that
 * order and stops at the first absent one; both inflate overloads inflate the layout and delegate
 * to it.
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

public final class LayoutGenerationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Typed as ConstraintLayout, not a button widget, so the layout must declare a ConstraintLayout
   * under btn_ok.
   */
  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final AppCompatTextView errorText;

  private LayoutGenerationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnOk,
      @NonNull ImageView errorImage, @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.errorImage = errorImage;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenerationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenerationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; with false, parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_generation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenerationErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // The declared ConstraintLayout type is enforced by the cast on this assignment; another
      // view class here throws ClassCastException.
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new LayoutGenerationErrorBinding((ConstraintLayout) rootView, background, btnOk,
          errorImage, errorText);
    }
    // Example: with background and btn_ok found and error_image missing, id is R.id.error_image
    // when the break happens, so error_text is never looked up and the message names error_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
