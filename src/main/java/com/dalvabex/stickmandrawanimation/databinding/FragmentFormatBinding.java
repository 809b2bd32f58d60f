/*
 * Binds the fragment_format layout: a top bar with back button, title and OK text; a preview card
 * holding two canvas containers and a play icon; and a NumberPicker. The inflate overloads inflate
 * that layout and pass it to bind. bind finds all nine children by id before calling the private
 * constructor, so every public field is non-null once a binding exists. A missing child stops
 * construction with a NullPointerException naming its id. A root view that is not a
 * ConstraintLayout fails the cast at the end of bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentFormatBinding implements ViewBinding {
  /**
   * Layout root, held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final ConstraintLayout canvas;

  @NonNull
  public final ConstraintLayout canvasPreview;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final CardView preview;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Called only from bind after all nine lookups returned non-null views.
   */
  private FragmentFormatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnOk, @NonNull ConstraintLayout canvas,
      @NonNull ConstraintLayout canvasPreview, @NonNull ImageView iconPlay,
      @NonNull NumberPicker numberPicker, @NonNull CardView preview, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.canvas = canvas;
    this.canvasPreview = canvasPreview;
    this.iconPlay = iconPlay;
    this.numberPicker = numberPicker;
    this.preview = preview;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is always left to the addView
    // call below. This way the root is returned and bind sees the layout root.
    View root = inflater.inflate(R.layout.fragment_format, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormatBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup assigns id first, then breaks here on null, so the error path always knows the
    // failing id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.canvas;
      ConstraintLayout canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.canvas_preview;
      ConstraintLayout canvasPreview = ViewBindings.findChildViewById(rootView, id);
      if (canvasPreview == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      // numberPicker is looked up like the other views. Its value range is not set during binding.
      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.preview;
      CardView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast of rootView to ConstraintLayout is still
      // unchecked.
      return new FragmentFormatBinding((ConstraintLayout) rootView, btnBack, btnOk, canvas,
          canvasPreview, iconPlay, numberPicker, preview, title, topBar);
    }
    // If the first eight lookups succeed and top_bar is absent, id is R.id.top_bar and the message
    // ends with a name like package:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
