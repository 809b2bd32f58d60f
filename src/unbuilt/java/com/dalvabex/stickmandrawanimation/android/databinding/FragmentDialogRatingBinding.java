/*
 * Binds the rating dialog layout to fifteen typed child views under a ConstraintLayout root. These
 * include five star images, an edit text with its container, separate stars and thanks containers,
 * and a MotionLayout named window. Callers use inflate or bind. bind resolves the ids in
 * alphabetical field order and calls the private constructor only once all fifteen are found;
 * otherwise it throws with the first missing id's resource name. getRoot returns that root.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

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

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentDialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnRate;

  /**
   * An AppCompatEditText, so what the user typed is read back through this field's text rather
   * than through a separate lookup.
   */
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
   * Typed as MotionLayout, which extends ConstraintLayout, so the layout must declare this id on a
   * MotionLayout and not on a plain ConstraintLayout.
   */
  @NonNull
  public final MotionLayout window;

  /**
   * Parameter order matches field order, and bind passes arguments in the same order. Reordering
   * one side alone would silently swap views of the same type, such as firstStar and fifthStar,
   * which are both ImageView.
   */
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

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent for layout params. Any
    // attaching happens in the lines below.
    View root = inflater.inflate(R.layout.fragment_dialog_rating, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRatingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run alphabetically, not in star order: fifth_star, first_star, fourth_star,
    // second_star, third_star. If both first_star and fifth_star are missing, the error names
    // fifth_star because its lookup comes first.
    missingId: {
      id = R.id.background;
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

      // findChildViewById returns an unchecked generic type, so a view with this id that is not a
      // MotionLayout fails here with ClassCastException instead of reaching the missing-id
      // message.
      id = R.id.window;
      MotionLayout window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentDialogRatingBinding((ConstraintLayout) rootView, background, btnClose,
          btnRate, editText, editTextLayout, fifthStar, firstStar, fourthStar, imageStickman,
          infoText, secondStar, starsLayout, thanksLayout, thirdStar, window);
    }
    // Reached only through a break, so id holds the first required id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
