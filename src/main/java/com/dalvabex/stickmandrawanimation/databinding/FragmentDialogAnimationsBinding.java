/*
 * Binds the animations dialog layout. It has a CardView window, two MaterialCardView choices with
 * preview images, name and frame-count texts, cancel and choose controls, and several decorative
 * images. The inflate overloads load the layout and call bind. bind looks up fifteen required
 * children in alphabetical order of ID and throws on the first absent one. It also takes
 * choose_header, which is the only view allowed to be missing, so a built holder has exactly one
 * nullable field. Instances arise only through bind, because the constructor is private.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDialogAnimationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final AppCompatImageView aiDrawShadowImage;

  @NonNull
  public final AppCompatTextView animationFrames;

  @NonNull
  public final AppCompatTextView animationName;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final MaterialCardView cardBorder;

  @NonNull
  public final ConstraintLayout chooseBtn;

  /**
   * Null when the layout has no choose_header; bind never rejects that case, so every use needs a
   * null check.
   */
  @Nullable
  public final AppCompatTextView chooseHeader;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final MaterialCardView firstAnimation;

  @NonNull
  public final ImageView previewFirstImg;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView previewSecondImg;

  @NonNull
  public final MaterialCardView secondAnimation;

  /**
   * Declared as a plain CardView, unlike the MaterialCardView fields, so the lookup only requires
   * window to be some CardView.
   */
  @NonNull
  public final CardView window;

  /**
   * Arguments arrive in alphabetical ID order from bind; only chooseHeader may be null, and the
   * final fields keep these values for the life of the binding.
   */
  private FragmentDialogAnimationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adIcon, @NonNull AppCompatImageView aiDrawShadowImage,
      @NonNull AppCompatTextView animationFrames, @NonNull AppCompatTextView animationName,
      @NonNull ImageView background, @NonNull ConstraintLayout btnCancel,
      @NonNull MaterialCardView cardBorder, @NonNull ConstraintLayout chooseBtn,
      @Nullable AppCompatTextView chooseHeader, @NonNull ImageView crown,
      @NonNull MaterialCardView firstAnimation, @NonNull ImageView previewFirstImg,
      @NonNull ImageView previewImage, @NonNull ImageView previewSecondImg,
      @NonNull MaterialCardView secondAnimation, @NonNull CardView window) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.aiDrawShadowImage = aiDrawShadowImage;
    this.animationFrames = animationFrames;
    this.animationName = animationName;
    this.background = background;
    this.btnCancel = btnCancel;
    this.cardBorder = cardBorder;
    this.chooseBtn = chooseBtn;
    this.chooseHeader = chooseHeader;
    this.crown = crown;
    this.firstAnimation = firstAnimation;
    this.previewFirstImg = previewFirstImg;
    this.previewImage = previewImage;
    this.previewSecondImg = previewSecondImg;
    this.secondAnimation = secondAnimation;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, narrowed from ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentDialogAnimationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; if attachToParent is true, addView does it
    // instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_animations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAnimationsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    // chooseHeader is optional and may be null.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, so if ad_icon and window are both missing, only
      // ad_icon is reported.
      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ai_draw_shadow_image;
      // The assignment type is checked at runtime, so a view under ai_draw_shadow_image that is
      // not an AppCompatImageView throws ClassCastException.
      AppCompatImageView aiDrawShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (aiDrawShadowImage == null) {
        break missingId;
      }

      id = R.id.animation_frames;
      AppCompatTextView animationFrames = ViewBindings.findChildViewById(rootView, id);
      if (animationFrames == null) {
        break missingId;
      }

      id = R.id.animation_name;
      AppCompatTextView animationName = ViewBindings.findChildViewById(rootView, id);
      if (animationName == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.card_border;
      MaterialCardView cardBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardBorder == null) {
        break missingId;
      }

      id = R.id.choose_btn;
      ConstraintLayout chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      // Passes the ID directly and skips the null check, so id keeps choose_btn's ID and a missing
      // header never triggers the exception.
      AppCompatTextView chooseHeader = ViewBindings.findChildViewById(rootView, R.id.choose_header);

      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.first_animation;
      MaterialCardView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = R.id.preview_first_img;
      ImageView previewFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (previewFirstImg == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_second_img;
      ImageView previewSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (previewSecondImg == null) {
        break missingId;
      }

      id = R.id.second_animation;
      MaterialCardView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // All fifteen required views are non-null here; the root itself is cast, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new FragmentDialogAnimationsBinding((ConstraintLayout) rootView, adIcon,
          aiDrawShadowImage, animationFrames, animationName, background, btnCancel, cardBorder,
          chooseBtn, chooseHeader, crown, firstAnimation, previewFirstImg, previewImage,
          previewSecondImg, secondAnimation, window);
    }
    // Only a break reaches this line, with id naming the failed view; e.g. a missing crown gives a
    // message ending in :id/crown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
