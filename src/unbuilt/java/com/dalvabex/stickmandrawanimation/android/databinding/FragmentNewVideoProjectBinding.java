/*
 * Binds the fragment_new_video_project layout to twenty-four public final fields. inflate creates
 * the view tree and passes its top view to bind. bind fetches each child by id in alphabetical id
 * order and stops at the first absent one, calling the private constructor only when all are
 * found. The fields are assigned once there, so a binding stays tied to the tree it was built
 * from; another tree needs its own inflate or bind. Each child's view class, from CardView to
 * AppCompatEditText, is checked by the cast at its assignment in bind.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FragmentNewVideoProjectBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView animationFormatText;

  /**
   * Declared as CardView, so the view with id btn_animation_format must be a CardView or subclass,
   * or bind throws ClassCastException. The same holds for the other three CardView fields.
   */
  @NonNull
  public final CardView btnAnimationFormat;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnBackground;

  @NonNull
  public final CardView btnFormat;

  @NonNull
  public final CardView btnFps;

  /**
   * AppCompatImageView rather than ImageView, so a plain ImageView with this id fails the cast in
   * bind. The same applies to btnPreviousFormat and iconInfo.
   */
  @NonNull
  public final AppCompatImageView btnNextFormat;

  @NonNull
  public final AppCompatImageView btnPreviousFormat;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * The view with this id must be an AppCompatEditText, or the assignment in bind throws
   * ClassCastException instead of reporting a missing view.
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
  public final AppCompatTextView numberFormat;

  @NonNull
  public final AppCompatTextView numberFps;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtAnimationFormat;

  @NonNull
  public final AppCompatTextView txtBackgroundTips;

  @NonNull
  public final AppCompatTextView txtFormat;

  @NonNull
  public final AppCompatTextView txtFpsTips;

  @NonNull
  public final AppCompatTextView txtNameNotEmpty;

  @NonNull
  public final AppCompatTextView txtNameTips;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Takes the root plus twenty-four views in field order. Many parameters share a type: eleven are
   * AppCompatTextView, four CardView, three AppCompatImageView and three ImageView. A transposed
   * pair of same-typed arguments would still compile, so argument order in bind must match this
   * list exactly.
   */
  private FragmentNewVideoProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView animationFormatText, @NonNull CardView btnAnimationFormat,
      @NonNull ImageView btnBack, @NonNull CardView btnBackground, @NonNull CardView btnFormat,
      @NonNull CardView btnFps, @NonNull AppCompatImageView btnNextFormat,
      @NonNull AppCompatImageView btnPreviousFormat, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText editTextName, @NonNull ImageView icNew,
      @NonNull AppCompatImageView iconInfo, @NonNull ImageView imgBackground,
      @NonNull ConstraintLayout infoGifLayout, @NonNull AppCompatTextView numberFormat,
      @NonNull AppCompatTextView numberFps, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView txtAnimationFormat, @NonNull AppCompatTextView txtBackgroundTips,
      @NonNull AppCompatTextView txtFormat, @NonNull AppCompatTextView txtFpsTips,
      @NonNull AppCompatTextView txtNameNotEmpty, @NonNull AppCompatTextView txtNameTips,
      @NonNull AppCompatTextView txtTitle) {
    // Each field is written once here and is final, so later code cannot point a field at a
    // different view.
    this.rootView = rootView;
    this.animationFormatText = animationFormatText;
    this.btnAnimationFormat = btnAnimationFormat;
    this.btnBack = btnBack;
    this.btnBackground = btnBackground;
    this.btnFormat = btnFormat;
    this.btnFps = btnFps;
    this.btnNextFormat = btnNextFormat;
    this.btnPreviousFormat = btnPreviousFormat;
    this.btnSubmit = btnSubmit;
    this.editTextName = editTextName;
    this.icNew = icNew;
    this.iconInfo = iconInfo;
    this.imgBackground = imgBackground;
    this.infoGifLayout = infoGifLayout;
    this.numberFormat = numberFormat;
    this.numberFps = numberFps;
    this.topBar = topBar;
    this.txtAnimationFormat = txtAnimationFormat;
    this.txtBackgroundTips = txtBackgroundTips;
    this.txtFormat = txtFormat;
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
  public static FragmentNewVideoProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent is false and the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVideoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches below only on request. The parent still lets the
    // inflater create layout params for the root. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_new_video_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVideoProjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Checks run in alphabetical id order from animation_format_text to txt_title, and id keeps
      // the one being tried. If both ic_new and txt_title were missing, the message would name
      // ic_new, because it is checked first.
      id = R.id.animation_format_text;
      // The returned view is cast to AppCompatTextView on assignment. A view with this id of
      // another class throws ClassCastException here rather than taking the missing-view path.
      AppCompatTextView animationFormatText = ViewBindings.findChildViewById(rootView, id);
      if (animationFormatText == null) {
        break missingId;
      }

      id = R.id.btn_animation_format;
      CardView btnAnimationFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimationFormat == null) {
        break missingId;
      }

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

      id = R.id.btn_format;
      CardView btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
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

      id = R.id.number_format;
      AppCompatTextView numberFormat = ViewBindings.findChildViewById(rootView, id);
      if (numberFormat == null) {
        break missingId;
      }

      id = R.id.number_fps;
      AppCompatTextView numberFps = ViewBindings.findChildViewById(rootView, id);
      if (numberFps == null) {
        break missingId;
      }

      // findChildViewById searches only under this root. So although top_bar is also used in the
      // format and fps layouts, each binding finds its own tree's view.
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

      id = R.id.txt_format;
      AppCompatTextView txtFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFormat == null) {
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

      // The root is cast only after all twenty-four lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new FragmentNewVideoProjectBinding((ConstraintLayout) rootView, animationFormatText,
          btnAnimationFormat, btnBack, btnBackground, btnFormat, btnFps, btnNextFormat,
          btnPreviousFormat, btnSubmit, editTextName, icNew, iconInfo, imgBackground, infoGifLayout,
          numberFormat, numberFps, topBar, txtAnimationFormat, txtBackgroundTips, txtFormat,
          txtFpsTips, txtNameNotEmpty, txtNameTips, txtTitle);
    }
    // Resolves the failing id to its resource name for the message. For example, a missing
    // btn_submit is reported by name, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
