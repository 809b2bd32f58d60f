/*
 * Holds typed references to the views of the fragment_dialog_exit_lesson layout: a
 * ConstraintLayout root plus seven children found by ID. Both inflate overloads build the view
 * tree and pass it to bind. bind looks each child up and either constructs the binding or throws,
 * naming the first absent view. getRoot returns the same root view that bind received.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentDialogExitLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textMainBtb;

  @NonNull
  public final CardView window;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore a view that
   * was actually found.
   */
  private FragmentDialogExitLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout btnContinue, @NonNull ImageView imageView,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textMainBtb,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.imageView = imageView;
    this.textDescription = textDescription;
    this.textMainBtb = textMainBtb;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogExitLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogExitLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own top view; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_dialog_exit_lesson, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogExitLessonBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and drops to the error code below.
    // The lookups run in the listed order, so only the first missing view is reported.
    missingId: {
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

      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_main_btb;
      AppCompatTextView textMainBtb = ViewBindings.findChildViewById(rootView, id);
      if (textMainBtb == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogExitLessonBinding((ConstraintLayout) rootView, background, btnCancel,
          btnContinue, imageView, textDescription, textMainBtb, window);
    }
    // Example: if btn_cancel is missing, id still holds R.id.btn_cancel, so the message ends with
    // a resource name like id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
