/*
 * Binds the training_list_item layout, a ConstraintLayout root with two ImageViews and two
 * AppCompatTextViews, to typed final fields. The inflate overloads build the view tree and pass
 * the root to bind. bind finds lock, preview_img, training_name and txt_complication_lvl in that
 * order; it throws on the first one that is missing and otherwise constructs the binding with all
 * four views.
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

public final class TrainingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView previewImg;

  /**
   * The text fields are AppCompatTextView, so the matching layout elements must be of that type or
   * a subclass, or the typed lookup in bind fails at runtime.
   */
  @NonNull
  public final AppCompatTextView trainingName;

  @NonNull
  public final AppCompatTextView txtComplicationLvl;

  /**
   * Parameter order mirrors the lookup order in bind; the two ImageViews, and likewise the two
   * text views, could be swapped at the call without a compile error.
   */
  private TrainingListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lock,
      @NonNull ImageView previewImg, @NonNull AppCompatTextView trainingName,
      @NonNull AppCompatTextView txtComplicationLvl) {
    this.rootView = rootView;
    this.lock = lock;
    this.previewImg = previewImg;
    this.trainingName = trainingName;
    this.txtComplicationLvl = txtComplicationLvl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root is returned, with layout params not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so it happens only on request; when attachToParent is true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.training_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id" for the error.
    int id;
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.training_name;
      AppCompatTextView trainingName = ViewBindings.findChildViewById(rootView, id);
      if (trainingName == null) {
        break missingId;
      }

      // Example: with the first three views present and this one absent, id ends as
      // R.id.txt_complication_lvl and the thrown message names that resource.
      id = R.id.txt_complication_lvl;
      AppCompatTextView txtComplicationLvl = ViewBindings.findChildViewById(rootView, id);
      if (txtComplicationLvl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TrainingListItemBinding((ConstraintLayout) rootView, lock, previewImg,
          trainingName, txtComplicationLvl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
