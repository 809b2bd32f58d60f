/*
 * Gives typed access to the views of the fragment_background_choose layout: a back button, three
 * floating action buttons, a RecyclerView list, a top bar and a title. inflate produces the view
 * tree and bind resolves each child by id, returning a fully populated binding or throwing with
 * the first id it failed to find.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBackgroundChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabColor;

  @NonNull
  public final FloatingActionButton fabGallery;

  @NonNull
  public final RecyclerView listBackground;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only bind calls this, after all seven lookups returned views, so no field is ever null.
   */
  private FragmentBackgroundChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FloatingActionButton fabCamera,
      @NonNull FloatingActionButton fabColor, @NonNull FloatingActionButton fabGallery,
      @NonNull RecyclerView listBackground, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fabCamera = fabCamera;
    this.fabColor = fabColor;
    this.fabGallery = fabGallery;
    this.listBackground = listBackground;
    this.topBar = topBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent separately, so bind always receives the
    // layout root rather than parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_background_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up so that, on a break, id names the view that was
    // missing, e.g. fab_color when fab_camera was found but fab_color was not.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fab_camera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fab_color;
      FloatingActionButton fabColor = ViewBindings.findChildViewById(rootView, id);
      if (fabColor == null) {
        break missingId;
      }

      id = R.id.fab_gallery;
      FloatingActionButton fabGallery = ViewBindings.findChildViewById(rootView, id);
      if (fabGallery == null) {
        break missingId;
      }

      id = R.id.list_background;
      RecyclerView listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; other types throw
      // ClassCastException.
      return new FragmentBackgroundChooseBinding((ConstraintLayout) rootView, btnBack, fabCamera,
          fabColor, fabGallery, listBackground, topBar, txtTitle);
    }
    // The exception is a NullPointerException carrying the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
