/*
 * Binds the views of the fragment_share layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads read the layout and hand its root to bind. bind can
 * also be called directly on a view inflated elsewhere. It looks up each required child by ID and
 * passes them all to the private constructor. Every field is final and set once, so a binding
 * stays tied to the one view tree it was built from, and a missing child makes bind throw instead
 * of returning a partly filled binding.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentShareBinding implements ViewBinding {
  /**
   * Root of the bound tree, obtained in bind by casting the view it receives; getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final CardView panelBackground;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final SwitchCompat switchBackground;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private so that bind, after confirming every child exists, is the only way in; the views are
   * stored without further checks.
   */
  private FragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnHome, @NonNull AppCompatTextView btnShare,
      @NonNull ImageView imageView2, @NonNull ImageView imgPreview,
      @NonNull ConstraintLayout layoutSave, @NonNull CardView panelBackground,
      @NonNull ProgressBar saveProgress, @NonNull SwitchCompat switchBackground,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.imageView2 = imageView2;
    this.imgPreview = imgPreview;
    this.layoutSave = layoutSave;
    this.panelBackground = panelBackground;
    this.saveProgress = saveProgress;
    this.switchBackground = switchBackground;
    this.topBar = topBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add getRoot to a parent.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, because inflate with attach true returns the
    // parent rather than the layout root; bind needs the root, and the parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which the error below reports.
    int id;
    // Lookups run in field order and stop at the first gap: if btn_home and txt_title are both
    // absent, id still holds btn_home on leaving the block, so only that name is reported.
    missingId: {
      id = R.id.app_compat_text_view4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.panel_background;
      CardView panelBackground = ViewBindings.findChildViewById(rootView, id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.switch_background;
      SwitchCompat switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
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

      // Reached only after every lookup found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentShareBinding((ConstraintLayout) rootView, appCompatTextView4, btnBack,
          btnHome, btnShare, imageView2, imgPreview, layoutSave, panelBackground, saveProgress,
          switchBackground, topBar, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form, such as ending in
    // id/btn_back, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of any @NonNull field and surfaces a layout and binding
    // mismatch at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
