/*
 * Gives typed, null-free access to the views of layout fragment_dialog_rating. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up fifteen child ids in a
 * fixed order and stores each view in a final field. If any id is absent, bind stops at the first
 * one and throws NullPointerException naming it, so a returned binding never holds a null view.
 * bind can also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentDialogRatingBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnRate;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ConstraintLayout editTextLayout;

  @NonNull
  public final ImageView fifthStar;

  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final ImageView imageStickman;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final ConstraintLayout starsLayout;

  @NonNull
  public final ConstraintLayout thanksLayout;

  @NonNull
  public final ImageView thirdStar;

  /**
   * window is a MotionLayout here, while the other dialog layouts give the same id to a CardView.
   * bind assigns the lookup result to this type, so changing the view class in the layout makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final MotionLayout window;

  private FragmentDialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnRate, @NonNull AppCompatEditText editText,
      @NonNull ConstraintLayout editTextLayout, @NonNull ImageView fifthStar,
      @NonNull ImageView firstStar, @NonNull ImageView fourthStar,
      @NonNull ImageView imageStickman, @NonNull AppCompatTextView infoText,
      @NonNull ImageView secondStar, @NonNull ConstraintLayout starsLayout,
      @NonNull ConstraintLayout thanksLayout, @NonNull ImageView thirdStar,
      @NonNull MotionLayout window) {
    this.rootView = rootView;
    this.background = background;
    this.btnClose = btnClose;
    this.btnRate = btnRate;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.fifthStar = fifthStar;
    this.firstStar = firstStar;
    this.fourthStar = fourthStar;
    this.imageStickman = imageStickman;
    this.infoText = infoText;
    this.secondStar = secondStar;
    this.starsLayout = starsLayout;
    this.thanksLayout = thanksLayout;
    this.thirdStar = thirdStar;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root view gets no layout params from a container, so its own layout_width
   * and layout_height attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. inflate then returns the layout's
    // own root instead of parent, which is what bind needs, while a non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_rating, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRatingBinding bind(@NonNull View rootView) {
    // Set just before each lookup and left as is on break, so after the block it holds the first
    // id that was not found.
    int id;
    // Any break skips the return and falls through to the error path. Lookup order decides which
    // id is reported: with both btn_close and window absent, the message names btn_close.
    missingId: {
      id = R.id.background;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // the generic result is cast to the declared type on assignment.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ConstraintLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.fifth_star;
      ImageView fifthStar = ViewBindings.findChildViewById(rootView, id);
      if (fifthStar == null) {
        break missingId;
      }

      id = R.id.first_star;
      ImageView firstStar = ViewBindings.findChildViewById(rootView, id);
      if (firstStar == null) {
        break missingId;
      }

      id = R.id.fourth_star;
      ImageView fourthStar = ViewBindings.findChildViewById(rootView, id);
      if (fourthStar == null) {
        break missingId;
      }

      id = R.id.image_stickman;
      ImageView imageStickman = ViewBindings.findChildViewById(rootView, id);
      if (imageStickman == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.second_star;
      ImageView secondStar = ViewBindings.findChildViewById(rootView, id);
      if (secondStar == null) {
        break missingId;
      }

      id = R.id.stars_layout;
      ConstraintLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.thanks_layout;
      ConstraintLayout thanksLayout = ViewBindings.findChildViewById(rootView, id);
      if (thanksLayout == null) {
        break missingId;
      }

      id = R.id.third_star;
      ImageView thirdStar = ViewBindings.findChildViewById(rootView, id);
      if (thirdStar == null) {
        break missingId;
      }

      id = R.id.window;
      MotionLayout window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentDialogRatingBinding((ConstraintLayout) rootView, background, btnClose,
          btnRate, editText, editTextLayout, fifthStar, firstStar, fourthStar, imageStickman,
          infoText, secondStar, starsLayout, thanksLayout, thirdStar, window);
    }
    // Turns the int id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
