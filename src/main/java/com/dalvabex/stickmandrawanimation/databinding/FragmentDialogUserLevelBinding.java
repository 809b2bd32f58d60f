/*
 * Holds typed references to the views of the fragment_dialog_user_level layout: a card window, a
 * background image, a ProgressBar with header, current and next text views, and an OK button
 * container. Both inflate overloads end in bind. bind looks up each required child by id and
 * passes them to the private constructor, so a binding exists only when all seven views were
 * found. The root must be a ConstraintLayout because bind casts it. Callers read the public final
 * fields, which are set once in the constructor.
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

public final class FragmentDialogUserLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ProgressBar level;

  @NonNull
  public final AppCompatTextView levelCurrentText;

  @NonNull
  public final AppCompatTextView levelHeaderText;

  @NonNull
  public final AppCompatTextView levelNextText;

  @NonNull
  public final CardView window;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private FragmentDialogUserLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnOk, @NonNull ProgressBar level,
      @NonNull AppCompatTextView levelCurrentText, @NonNull AppCompatTextView levelHeaderText,
      @NonNull AppCompatTextView levelNextText, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.level = level;
    this.levelCurrentText = levelCurrentText;
    this.levelHeaderText = levelHeaderText;
    this.levelNextText = levelNextText;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_dialog_user_level, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUserLevelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Success
    // returns from inside the block.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.level_header_text;
      AppCompatTextView levelHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (levelHeaderText == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentDialogUserLevelBinding((ConstraintLayout) rootView, background, btnOk,
          level, levelCurrentText, levelHeaderText, levelNextText, window);
    }
    // For example, if background is found but btn_ok is not, id holds R.id.btn_ok here, and
    // getResourceName gives a name of the form package:id/btn_ok for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
