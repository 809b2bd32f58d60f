/*
 * Gives typed access to the views of the fragment_dialog_need_open_frames layout: two images, an
 * exit image, a frames text and two ConstraintLayouts named btnAds and btnPremium. bind checks all
 * six children by id and returns a binding only when every one is present, otherwise throwing with
 * the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentDialogNeedOpenFramesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout btnAds;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ConstraintLayout btnPremium;

  @NonNull
  public final AppCompatTextView txtFrames;

  /**
   * Private; bind is the only caller, so every field references a view found under the root.
   */
  private FragmentDialogNeedOpenFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView bg, @NonNull ConstraintLayout btnAds,
      @NonNull ImageView btnExit, @NonNull ConstraintLayout btnPremium,
      @NonNull AppCompatTextView txtFrames) {
    this.rootView = rootView;
    this.background = background;
    this.bg = bg;
    this.btnAds = btnAds;
    this.btnExit = btnExit;
    this.btnPremium = btnPremium;
    this.txtFrames = txtFrames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNeedOpenFramesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNeedOpenFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching then happens
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_need_open_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNeedOpenFramesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_ads;
      ConstraintLayout btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      // This id is camel case, unlike btn_ads, btn_premium and txt_frames here, so the layout must
      // declare it exactly as btnExit.
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      ConstraintLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.txt_frames;
      AppCompatTextView txtFrames = ViewBindings.findChildViewById(rootView, id);
      if (txtFrames == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new FragmentDialogNeedOpenFramesBinding((ConstraintLayout) rootView, background, bg,
          btnAds, btnExit, btnPremium, txtFrames);
    }
    // id holds the last assigned value, which is the lookup that failed because each step assigns
    // before checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
