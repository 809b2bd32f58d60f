/*
 * Exposes the layout_ai_generation_frames views: a cancel ImageView, a Material
 * CircularProgressIndicator and a TextView for a percentage, all under a ConstraintLayout root.
 * bind resolves the three ids in a fixed order, btn_cancel, generation_progress,
 * percent_text_view, and fails on the first one missing; inflate only creates the tree and
 * delegates to bind.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutAiGenerationFramesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  /**
   * The type comes from the Material components library, so the layout must declare that widget or
   * a subclass under generation_progress.
   */
  @NonNull
  public final CircularProgressIndicator generationProgress;

  @NonNull
  public final TextView percentTextView;

  private LayoutAiGenerationFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull CircularProgressIndicator generationProgress,
      @NonNull TextView percentTextView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.generationProgress = generationProgress;
    this.percentTextView = percentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiGenerationFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiGenerationFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so attaching stays under attachToParent's control; parent still supplies
    // layout params when present.
    View root = inflater.inflate(R.layout.layout_ai_generation_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiGenerationFramesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.generation_progress;
      // findChildViewById is generic and the cast happens on this assignment, so a different
      // widget under generation_progress throws ClassCastException rather than returning null.
      CircularProgressIndicator generationProgress = ViewBindings.findChildViewById(rootView, id);
      if (generationProgress == null) {
        break missingId;
      }

      id = R.id.percent_text_view;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      // Example: with all three found, the root cast succeeds and the instance holds exactly these
      // views; with percent_text_view missing, the throw below names percent_text_view instead.
      return new LayoutAiGenerationFramesBinding((ConstraintLayout) rootView, btnCancel,
          generationProgress, percentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
