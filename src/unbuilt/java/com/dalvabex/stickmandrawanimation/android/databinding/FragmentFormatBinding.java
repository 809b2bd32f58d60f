/*
 * Binds the fragment_format layout to typed fields. inflate builds the view tree and hands its top
 * view to bind. bind looks up nine required children by id and, only when every one is found,
 * passes them with the root to the private constructor. Callers reach the top view through getRoot
 * and the children through the public final fields, which are set once and never reassigned. A
 * layout edit that drops or renames one of these ids fails at bind time with a
 * NullPointerException naming the id, rather than later at first use.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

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

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentFormatBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot.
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

  private FragmentFormatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnOk, @NonNull ConstraintLayout canvas,
      @NonNull ConstraintLayout canvasPreview, @NonNull ImageView iconPlay,
      @NonNull NumberPicker numberPicker, @NonNull CardView preview,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topBar) {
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
    // With no parent, attachToParent is false, so the null parent is never dereferenced and the
    // root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, and adds the root by hand below. The parent
    // is still passed so the inflater can build layout params for the root from it. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in field order, and id holds the id of the lookup that fails. If btn_ok and
      // title were both missing, the error would name btn_ok.
      id = R.id.btn_back;
      // The result is cast to the declared type on assignment. A child with this id but another
      // view class therefore throws ClassCastException instead of the missing-view error.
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

      // The root is cast only after all nine children are found. A missing child is therefore
      // reported before a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentFormatBinding((ConstraintLayout) rootView, btnBack, btnOk, canvas,
          canvasPreview, iconPlay, numberPicker, preview, title, topBar);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the view's
    // name from the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
