/*
 * Binds the fragment_dialog_user_level_up layout, which has a card window, a background, a
 * ProgressBar, three text views and a container field named hoorayBtn. Inflating goes through
 * inflate, which defers to bind. bind checks the seven children in a fixed order and builds the
 * binding only if none is missing. If one is missing, it throws a NullPointerException that names
 * the first absent id. The instance keeps no other state; its fields are final references into the
 * inflated tree.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentDialogUserLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatTextView currentLevelText;

  @NonNull
  public final ConstraintLayout hoorayBtn;

  @NonNull
  public final ProgressBar level;

  @NonNull
  public final AppCompatTextView levelCurrentText;

  @NonNull
  public final AppCompatTextView levelNextText;

  @NonNull
  public final CardView window;

  /**
   * Reached only from bind with views it has already checked for null.
   */
  private FragmentDialogUserLevelUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView currentLevelText,
      @NonNull ConstraintLayout hoorayBtn, @NonNull ProgressBar level,
      @NonNull AppCompatTextView levelCurrentText, @NonNull AppCompatTextView levelNextText,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.currentLevelText = currentLevelText;
    this.hoorayBtn = hoorayBtn;
    this.level = level;
    this.levelCurrentText = levelCurrentText;
    this.levelNextText = levelNextText;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUserLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUserLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_user_level_up, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUserLevelUpBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order. If several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // id must be set before each lookup so the error path names the view that actually failed.
      id = R.id.current_level_text;
      AppCompatTextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = R.id.hooray_btn;
      ConstraintLayout hoorayBtn = ViewBindings.findChildViewById(rootView, id);
      if (hoorayBtn == null) {
        break missingId;
      }

      id = R.id.level;
      ProgressBar level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_current_text;
      AppCompatTextView levelCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (levelCurrentText == null) {
        break missingId;
      }

      id = R.id.level_next_text;
      AppCompatTextView levelNextText = ViewBindings.findChildViewById(rootView, id);
      if (levelNextText == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDialogUserLevelUpBinding((ConstraintLayout) rootView, background,
          currentLevelText, hoorayBtn, level, levelCurrentText, levelNextText, window);
    }
    // Only reached after a break, when id still holds the id of the null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
