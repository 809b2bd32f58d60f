/*
 * Gives typed access to the views of the dialog_color_picker layout, including the custom
 * ColorPickerView and the lastColors RecyclerView. inflate builds the tree and passes its root to
 * bind, which looks up ten children by id and returns a binding only when all are present;
 * otherwise it throws naming the first absent id. Every field is final and non-null, so callers
 * can use them without checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;
import com.dalvabex.stickmandrawanimation.android.ui.colorpicker.ColorPickerView;

public final class DialogColorPickerBinding implements ViewBinding {
  /**
   * The layout root; exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final AppCompatTextView btnOk;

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

  /**
   * Private, so instances come only from bind, after all ten lookups succeeded.
   */
  private DialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView btnExit, @NonNull AppCompatTextView btnOk,
      @NonNull ConstraintLayout color, @NonNull ColorPickerView colorPicker,
      @NonNull ImageView frame, @NonNull RecyclerView lastColors, @NonNull ImageView newColor,
      @NonNull ImageView oldColor, @NonNull ConstraintLayout window) {
    this.rootView = rootView;
    this.background = background;
    this.btnExit = btnExit;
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
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; it is then added to
    // parent by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so if both background and btn_exit are absent the message
    // names background.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.color;
      ConstraintLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_picker;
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

      // Casting the root throws ClassCastException unless the dialog layout's root is a
      // ConstraintLayout.
      return new DialogColorPickerBinding((ConstraintLayout) rootView, background, btnExit, btnOk,
          color, colorPicker, frame, lastColors, newColor, oldColor, window);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
