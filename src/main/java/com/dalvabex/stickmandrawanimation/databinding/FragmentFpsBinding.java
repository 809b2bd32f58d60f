/*
 * Binds the fragment_fps layout: a top bar with back button, title and OK text, a preview image
 * and a NumberPicker. The layout root fills two fields: the private rootView_ returned by getRoot,
 * and the public rootView. The inflate overloads route through bind. bind looks up six children by
 * id and takes the root itself for rootView. A failed lookup throws a NullPointerException with
 * the missing id's name.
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

public final class FragmentFpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ImageView preview;

  /**
   * Set by bind from the root itself, so it is the same object as rootView_ and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * The first argument and the rootView argument are the same view when called from bind.
   */
  private FragmentFpsBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnOk, @NonNull NumberPicker numberPicker,
      @NonNull ImageView preview, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topBar) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.numberPicker = numberPicker;
    this.preview = preview;
    this.rootView = rootView;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, not the public rootView field, though both hold the same view.
    return rootView_;
  }

  @NonNull
  public static FragmentFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFpsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Labeled block. A null lookup breaks to the throw below; success returns from inside.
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

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // No lookup for the root, so id keeps R.id.preview until title is checked. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // (ConstraintLayout) rootView and rootView_ are the same object, so the binding's getRoot()
      // equals its rootView field.
      return new FragmentFpsBinding((ConstraintLayout) rootView, btnBack, btnOk, numberPicker,
          preview, rootView_, title, topBar);
    }
    // The resource name reported is that of the first view in lookup order that was not found, for
    // example package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
