/*
 * Holds typed references to every view in the color picker dialog layout, including the
 * ColorPickerView, the old and new color previews, the last_colors list and the OK control. The
 * inflate overloads load the layout and delegate to bind. bind resolves all nine children in a
 * fixed order and throws on the first one missing, so a built instance never has a null field.
 * Instances come only from bind, because the constructor is private and each field is final.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.colorpicker.ColorPickerView;

public final class DialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ConstraintLayout color;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final RecyclerView lastColors;

  @NonNull
  public final ImageView newColor;

  @NonNull
  public final ImageView oldColor;

  @NonNull
  public final ConstraintLayout window;

  private DialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnOk, @NonNull ConstraintLayout color,
      @NonNull ColorPickerView colorPicker, @NonNull ImageView frame,
      @NonNull RecyclerView lastColors, @NonNull ImageView newColor, @NonNull ImageView oldColor,
      @NonNull ConstraintLayout window) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.color = color;
    this.colorPicker = colorPicker;
    this.frame = frame;
    this.lastColors = lastColors;
    this.newColor = newColor;
    this.oldColor = oldColor;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container
    // LayoutParams until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes LayoutParams, and a
    // true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs are checked in alphabetical order, background through window, so when several are
      // missing only the first in that order is named.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.color;
      ConstraintLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_picker;
      // The generic lookup is assigned to ColorPickerView, so a view of another class under
      // color_picker throws ClassCastException here rather than returning null.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.last_colors;
      RecyclerView lastColors = ViewBindings.findChildViewById(rootView, id);
      if (lastColors == null) {
        break missingId;
      }

      id = R.id.new_color;
      ImageView newColor = ViewBindings.findChildViewById(rootView, id);
      if (newColor == null) {
        break missingId;
      }

      id = R.id.old_color;
      ImageView oldColor = ViewBindings.findChildViewById(rootView, id);
      if (oldColor == null) {
        break missingId;
      }

      id = R.id.window;
      ConstraintLayout window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException; all nine children are non-null by this point.
      return new DialogColorPickerBinding((ConstraintLayout) rootView, background, btnOk, color,
          colorPicker, frame, lastColors, newColor, oldColor, window);
    }
    // id still holds the lookup that failed; for example, a missing last_colors gives a message
    // ending in :id/last_colors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
