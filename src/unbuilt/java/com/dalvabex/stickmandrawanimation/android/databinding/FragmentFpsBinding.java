/*
 * Binds the fragment_fps layout. inflate builds the tree, and bind fetches six required children
 * by id, then stores them with the root in final fields. The root is stored twice: privately for
 * getRoot, and in the public rootView field, so both name the same ConstraintLayout. A missing
 * child ends binding with a NullPointerException naming its id. A root of another class throws
 * ClassCastException partway through the lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentFpsBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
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
   * Same object as rootView_ and getRoot(); both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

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
    return rootView_;
  }

  @NonNull
  public static FragmentFpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so nothing is attached and the parent is
    // never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach false. Calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFpsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so the error names the first absent id. A view with the right
      // id but another class fails the implicit cast with ClassCastException.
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

      // The root is cast here, before title and top_bar are looked up. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when those later views are
      // missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // rootLayout fills both the rootView_ and rootView parameters.
      return new FragmentFpsBinding(rootLayout, btnBack, btnOk, numberPicker,
          preview, rootLayout, title, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
