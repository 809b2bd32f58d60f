/*
 * Binds the crop screen, which holds a back image, a crop text button, the app's CropImageView, a
 * NumberPicker and a top bar. There are also two containers, image_layout and preview, that the
 * layout may lack. The inflate overloads load the layout and call bind. bind requires five
 * children and throws on the first one missing, but it takes the two containers as found.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.cropimage.CropImageView;

public final class FragmentCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnCrop;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Holds null whenever bind finds no image_layout, so callers must check before use.
   */
  @Nullable
  public final ConstraintLayout imageLayout;

  @NonNull
  public final NumberPicker numberPicker;

  @Nullable
  public final ConstraintLayout preview;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so the only path to an instance is bind, which has already checked every non-null
   * argument.
   */
  private FragmentCropImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnCrop, @NonNull CropImageView cropImageView,
      @Nullable ConstraintLayout imageLayout, @NonNull NumberPicker numberPicker,
      @Nullable ConstraintLayout preview, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCrop = btnCrop;
    this.cropImageView = cropImageView;
    this.imageLayout = imageLayout;
    this.numberPicker = numberPicker;
    this.preview = preview;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens through addView, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    // imageLayout and preview are optional and may be null.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      AppCompatTextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The ID is passed directly rather than through id and the result is not checked, so a miss
      // leaves imageLayout null and cannot trigger the exception.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.image_layout);

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // Same unchecked pattern as image_layout: id keeps number_picker's ID, which was already
      // found.
      ConstraintLayout preview = ViewBindings.findChildViewById(rootView, R.id.preview);

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new FragmentCropImageBinding((ConstraintLayout) rootView, btnBack, btnCrop,
          cropImageView, imageLayout, numberPicker, preview, topBar);
    }
    // id is the last required ID tried; e.g. a missing number_picker gives a message ending in
    // :id/number_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
