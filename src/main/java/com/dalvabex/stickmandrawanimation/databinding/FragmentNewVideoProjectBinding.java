/*
 * Inflates the fragment_new_video_project layout and keeps a typed reference to each of
 * twenty-three views found under its ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up every view by id in a fixed order. It then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. Because construction
 * happens only after every lookup succeeds, callers can read the public fields without null
 * checks. The object holds no other state, and getRoot hands back the same root view that bind
 * received.
 */
package com.dalvabex.stickmandrawanimation.databinding;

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

import com.dalvabex.stickmandrawanimation.R;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so an
 * existing instance cannot be pointed at another view tree; a new inflation needs a new binding.
 */
public final class FragmentNewVideoProjectBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after a cast to ConstraintLayout. A layout whose top view is of
   * another type fails in bind with ClassCastException, so no instance is ever built around it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the view class in the layout or be a supertype of it.
   * bind assigns the lookup result to this type, so a mismatch throws ClassCastException at that
   * lookup instead of reporting a missing id.
   */
  @NonNull
  public final AppCompatTextView animationFormatText;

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

  @NonNull
  public final AppCompatImageView btnNextFormat;

  @NonNull
  public final AppCompatImageView btnPreviousFormat;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText editTextName;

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

  private FragmentNewVideoProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView animationFormatText, @NonNull CardView btnAnimationFormat,
      @NonNull ImageView btnBack, @NonNull CardView btnBackground, @NonNull CardView btnFormat,
      @NonNull CardView btnFps, @NonNull AppCompatImageView btnNextFormat,
      @NonNull AppCompatImageView btnPreviousFormat, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText editTextName, @NonNull AppCompatImageView iconInfo,
      @NonNull ImageView imgBackground, @NonNull ConstraintLayout infoGifLayout,
      @NonNull AppCompatTextView numberFormat, @NonNull AppCompatTextView numberFps,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView txtAnimationFormat,
      @NonNull AppCompatTextView txtBackgroundTips, @NonNull AppCompatTextView txtFormat,
      @NonNull AppCompatTextView txtFpsTips, @NonNull AppCompatTextView txtNameNotEmpty,
      @NonNull AppCompatTextView txtNameTips, @NonNull AppCompatTextView txtTitle) {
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

  /**
   * Returns the root passed to bind, not a copy. For the three-argument inflate with
   * attachToParent true, this view is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent. With no parent to generate layout params, the root tag's
   * layout attributes are not turned into params until some parent adds the view with its own.
   */
  @NonNull
  public static FragmentNewVideoProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static FragmentNewVideoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new layout root rather
    // than parent, so bind receives the right view. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_video_project, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root while still
    // honoring attachToParent. With false, adding the view to a parent is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout containing these ids, not
   * only one produced by inflate. It stops at the first missing view, so a partly matching tree
   * never yields an instance.
   */
  @NonNull
  public static FragmentNewVideoProjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and each one sets id first, so on a break id holds the first
    // missing view. If both btn_back and txt_title were absent, the message would name btn_back.
    missingId: {
      id = R.id.animation_format_text;
      // findChildViewById searches only beneath rootView. Its generic result is cast to the
      // declared type at this assignment, so a view with this id but an incompatible class throws
      // ClassCastException rather than taking the missing-id path.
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

      // Reached only when all twenty-three lookups succeeded. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentNewVideoProjectBinding((ConstraintLayout) rootView, animationFormatText,
          btnAnimationFormat, btnBack, btnBackground, btnFormat, btnFps, btnNextFormat,
          btnPreviousFormat, btnSubmit, editTextName, iconInfo, imgBackground, infoGifLayout,
          numberFormat, numberFps, topBar, txtAnimationFormat, txtBackgroundTips, txtFormat,
          txtFpsTips, txtNameNotEmpty, txtNameTips, txtTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, so a
    // missing edit_text_name reads "Missing required view with ID:
    // com.dalvabex.stickmandrawanimation:id/edit_text_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
