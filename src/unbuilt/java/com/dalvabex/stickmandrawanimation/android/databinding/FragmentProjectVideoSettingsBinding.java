/*
 * Binds the fragment_project_video_settings layout, which holds a name field with its empty-name
 * warning, format selection with previous and next arrows, background and FPS cards, an info area,
 * and a save area with a progress bar. The two inflate overloads both end in bind, the only caller
 * of the private constructor. bind resolves all twenty-three children by id in alphabetical order
 * of their id names and stops at the first one that is absent. In that case it throws an exception
 * naming that id instead of returning a partially filled holder.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

/**
 * Every public field is final and set once in the constructor, so a holder always reflects the
 * view tree it was bound to. Re-inflating the layout needs a new holder.
 */
public final class FragmentProjectVideoSettingsBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, as the ViewBinding contract
   * expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView animationFormatText;

  @NonNull
  public final CardView btnAnimationFormat;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnBackground;

  @NonNull
  public final CardView btnFps;

  @NonNull
  public final AppCompatImageView btnNextFormat;

  @NonNull
  public final AppCompatImageView btnPreviousFormat;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * Typed as AppCompatEditText, so the lookup in bind requires the layout's edit_text_name view to
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final ImageView icNew;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout infoGifLayout;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final AppCompatTextView numberFps;

  /**
   * A ProgressBar rather than a text view, so the layout's save_progress entry must be a
   * ProgressBar or a subclass for bind to succeed.
   */
  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtAnimationFormat;

  @NonNull
  public final AppCompatTextView txtBackgroundTips;

  @NonNull
  public final AppCompatTextView txtFpsTips;

  @NonNull
  public final AppCompatTextView txtNameNotEmpty;

  @NonNull
  public final AppCompatTextView txtNameTips;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Takes the root plus twenty-three children in the same order bind resolves them. Nine
   * parameters are AppCompatTextView, and three each are CardView, AppCompatImageView, ImageView
   * and ConstraintLayout. Swapping two arguments of the same type would compile but wire the
   * fields to the wrong views, so argument order must track the field list exactly.
   */
  private FragmentProjectVideoSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView animationFormatText, @NonNull CardView btnAnimationFormat,
      @NonNull ImageView btnBack, @NonNull CardView btnBackground, @NonNull CardView btnFps,
      @NonNull AppCompatImageView btnNextFormat, @NonNull AppCompatImageView btnPreviousFormat,
      @NonNull AppCompatTextView btnSubmit, @NonNull AppCompatEditText editTextName,
      @NonNull ImageView icNew, @NonNull AppCompatImageView iconInfo,
      @NonNull ImageView imgBackground, @NonNull ConstraintLayout infoGifLayout,
      @NonNull ConstraintLayout layoutSave, @NonNull AppCompatTextView numberFps,
      @NonNull ProgressBar saveProgress, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView txtAnimationFormat, @NonNull AppCompatTextView txtBackgroundTips,
      @NonNull AppCompatTextView txtFpsTips, @NonNull AppCompatTextView txtNameNotEmpty,
      @NonNull AppCompatTextView txtNameTips, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.animationFormatText = animationFormatText;
    this.btnAnimationFormat = btnAnimationFormat;
    this.btnBack = btnBack;
    this.btnBackground = btnBackground;
    this.btnFps = btnFps;
    this.btnNextFormat = btnNextFormat;
    this.btnPreviousFormat = btnPreviousFormat;
    this.btnSubmit = btnSubmit;
    this.editTextName = editTextName;
    this.icNew = icNew;
    this.iconInfo = iconInfo;
    this.imgBackground = imgBackground;
    this.infoGifLayout = infoGifLayout;
    this.layoutSave = layoutSave;
    this.numberFps = numberFps;
    this.saveProgress = saveProgress;
    this.topBar = topBar;
    this.txtAnimationFormat = txtAnimationFormat;
    this.txtBackgroundTips = txtBackgroundTips;
    this.txtFpsTips = txtFpsTips;
    this.txtNameNotEmpty = txtNameNotEmpty;
    this.txtNameTips = txtNameTips;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done separately on the next line.
    // As a result, attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_project_video_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel through bind, so a layout missing any required id fails the same
    // way whether it was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectVideoSettingsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Each step assigns id before its lookup, so any break leaves id pointing at the child that
    // failed.
    missingId: {
      id = R.id.animation_format_text;
      // The result type is inferred from the local declaration. A view with this id but a class
      // other than AppCompatTextView fails with ClassCastException, not with the missing-view
      // message.
      AppCompatTextView animationFormatText = ViewBindings.findChildViewById(rootView, id);
      if (animationFormatText == null) {
        break missingId;
      }

      id = R.id.btn_animation_format;
      CardView btnAnimationFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimationFormat == null) {
        break missingId;
      }

      // Example of ordering: btn_back sorts after btn_animation_format, so if both are absent the
      // exception names btn_animation_format.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_background;
      CardView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_fps;
      CardView btnFps = ViewBindings.findChildViewById(rootView, id);
      if (btnFps == null) {
        break missingId;
      }

      id = R.id.btn_next_format;
      AppCompatImageView btnNextFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFormat == null) {
        break missingId;
      }

      id = R.id.btn_previous_format;
      AppCompatImageView btnPreviousFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousFormat == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      // EditText extends TextView, so an AppCompatTextView placed under this id would not satisfy
      // the AppCompatEditText type and would fail the cast.
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.ic_new;
      ImageView icNew = ViewBindings.findChildViewById(rootView, id);
      if (icNew == null) {
        break missingId;
      }

      id = R.id.icon_info;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.info_gif_layout;
      ConstraintLayout infoGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoGifLayout == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.number_fps;
      AppCompatTextView numberFps = ViewBindings.findChildViewById(rootView, id);
      if (numberFps == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_animation_format;
      AppCompatTextView txtAnimationFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtAnimationFormat == null) {
        break missingId;
      }

      id = R.id.txt_background_tips;
      AppCompatTextView txtBackgroundTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBackgroundTips == null) {
        break missingId;
      }

      id = R.id.txt_fps_tips;
      AppCompatTextView txtFpsTips = ViewBindings.findChildViewById(rootView, id);
      if (txtFpsTips == null) {
        break missingId;
      }

      id = R.id.txt_name_not_empty;
      AppCompatTextView txtNameNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtNameNotEmpty == null) {
        break missingId;
      }

      id = R.id.txt_name_tips;
      AppCompatTextView txtNameTips = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout, since
      // getRoot is declared to return that type.
      return new FragmentProjectVideoSettingsBinding((ConstraintLayout) rootView,
          animationFormatText, btnAnimationFormat, btnBack, btnBackground, btnFps, btnNextFormat,
          btnPreviousFormat, btnSubmit, editTextName, icNew, iconInfo, imgBackground, infoGifLayout,
          layoutSave, numberFps, saveProgress, topBar, txtAnimationFormat, txtBackgroundTips,
          txtFpsTips, txtNameNotEmpty, txtNameTips, txtTitle);
    }
    // getResourceName yields a name such as package:id/layout_save, which makes the exception
    // point at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
