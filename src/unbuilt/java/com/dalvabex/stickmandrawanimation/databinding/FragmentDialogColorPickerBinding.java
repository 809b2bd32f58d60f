/*
 * Binds the color picker dialog layout: inflate creates the view tree without a parent, and bind
 * checks ten required child views in order. It throws a NullPointerException with the resource
 * name of the first one not found. The root layout is not looked up but cast from the root itself,
 * and the same object is passed to the constructor as both the root and rootLayout. Eight child
 * views are public fields, and the root is reached through getRoot.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.colorpicker.ColorPickerView;

import d.ViewFinder;

import y1.Binding;

public final class FragmentDialogColorPickerBinding implements Binding {
  public final ImageView background;

  public final ImageView btnExit;

  public final AppCompatTextView btnOk;

  public final ColorPickerView colorPicker;

  public final RecyclerView lastColors;

  public final ImageView newColor;

  public final ImageView oldColor;

  public final ConstraintLayout window;

  /**
   * Private, so callers reach the root only through getRoot; it is the same object that bind
   * passes as rootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Nine views are kept, including the root. color, frame and rootLayout are required by bind but
   * not stored.
   */
  public FragmentDialogColorPickerBinding(ConstraintLayout rootView,
      ImageView background, ImageView btnExit, AppCompatTextView btnOk,
      ConstraintLayout color, ColorPickerView colorPicker,
      ImageView frame, RecyclerView lastColors, ImageView newColor,
      ImageView oldColor, ConstraintLayout rootLayout, ConstraintLayout window) {
    this.background = background;
    this.btnExit = btnExit;
    this.btnOk = btnOk;
    this.colorPicker = colorPicker;
    this.lastColors = lastColors;
    this.newColor = newColor;
    this.oldColor = oldColor;
    this.window = window;
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogColorPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.background;
      ImageView background = (ImageView) ViewFinder.findChildView(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.ViewIds.btnExit;
      ImageView btnExit = (ImageView) ViewFinder.findChildView(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.ViewIds.btnOk;
      AppCompatTextView btnOk = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.color;
      ConstraintLayout color = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.ViewIds.colorPicker;
      // The cast requires the view under this id to be a ColorPickerView; any other view type
      // raises ClassCastException instead of the missing-view message.
      ColorPickerView colorPicker = (ColorPickerView) ViewFinder.findChildView(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.ViewIds.frame;
      ImageView frame = (ImageView) ViewFinder.findChildView(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.ViewIds.lastColors;
      RecyclerView lastColors = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (lastColors == null) {
        break missingId;
      }

      id = R.ViewIds.newColor;
      ImageView newColor = (ImageView) ViewFinder.findChildView(rootView, id);
      if (newColor == null) {
        break missingId;
      }

      id = R.ViewIds.oldColor;
      ImageView oldColor = (ImageView) ViewFinder.findChildView(rootView, id);
      if (oldColor == null) {
        break missingId;
      }

      // Cast before window is looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when window would be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.window;
      ConstraintLayout window = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogColorPickerBinding(rootLayout, background, btnExit,
          btnOk, color, colorPicker, frame, lastColors, newColor, oldColor, rootLayout, window);
    }
    // id still holds the last id tried: if oldColor is found but window is not, the message names
    // window; if background is missing, no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDialogColorPickerBinding inflate(LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the returned tree is not attached anywhere
    // and the caller must add it.
    View root = inflater.inflate(R.layout.fragment_dialog_color_picker, null, false);
    return bind(root);
  }
}
