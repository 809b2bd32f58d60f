/*
 * Binds the fragment_dialog_need_open_frames layout, exposing its ConstraintLayout root, three
 * ConstraintLayout containers, a text view, an image view and a CardView. Views are produced by
 * inflate or supplied to bind directly. Either way, bind locates six children by ID and constructs
 * the binding only when none is missing. The public fields are final and set once, so a binding
 * always refers to the tree it was built from.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentDialogNeedOpenFramesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnAds;

  @NonNull
  public final ConstraintLayout btnExit;

  @NonNull
  public final ConstraintLayout btnPremium;

  @NonNull
  public final AppCompatTextView txtWatchCount;

  @NonNull
  public final CardView window;

  private FragmentDialogNeedOpenFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnAds,
      @NonNull ConstraintLayout btnExit, @NonNull ConstraintLayout btnPremium,
      @NonNull AppCompatTextView txtWatchCount, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnAds = btnAds;
    this.btnExit = btnExit;
    this.btnPremium = btnPremium;
    this.txtWatchCount = txtWatchCount;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNeedOpenFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNeedOpenFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's top view; the parent, if non-null, only decides which LayoutParams it
    // gets.
    View root = inflater.inflate(R.layout.fragment_dialog_need_open_frames, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view inflated elsewhere, as long as it is a ConstraintLayout containing all
   * six IDs.
   */
  @NonNull
  public static FragmentDialogNeedOpenFramesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Each remaining view follows the same pattern: record the ID, look it up, and bail out on
      // null.
      id = R.id.btn_ads;
      ConstraintLayout btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ConstraintLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      ConstraintLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.txt_watch_count;
      AppCompatTextView txtWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchCount == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // All six lookups succeeded, so the constructor receives only non-null views.
      return new FragmentDialogNeedOpenFramesBinding((ConstraintLayout) rootView, background, btnAds,
          btnExit, btnPremium, txtWatchCount, window);
    }
    // Example: a layout that has the first four IDs but lacks txt_watch_count fails here with id
    // equal to R.id.txt_watch_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
