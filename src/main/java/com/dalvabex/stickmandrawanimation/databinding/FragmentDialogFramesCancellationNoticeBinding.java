/*
 * Binds the fragment_dialog_frames_cancellation_notice layout to an object exposing its
 * ConstraintLayout root and seven child views. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, optionally adds the result to a parent,
 * and then calls bind. bind resolves every child ID against the root and builds the object only if
 * all of them are present; otherwise it throws.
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

public final class FragmentDialogFramesCancellationNoticeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnReset;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textMainBtb;

  @NonNull
  public final CardView window;

  private FragmentDialogFramesCancellationNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout btnReset, @NonNull ImageView imageView,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textMainBtb,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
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
  public static FragmentDialogFramesCancellationNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout
    // attributes on the XML root are not applied; pass a parent to the other overload when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFramesCancellationNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_frames_cancellation_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFramesCancellationNoticeBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a break it names the view whose lookup returned
    // null.
    int id;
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

      // btn_reset is checked after btn_cancel, so when both are absent only btn_cancel appears in
      // the error.
      id = R.id.btn_reset;
      ConstraintLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      // The cast throws ClassCastException when rootView is some other view type, even if all
      // children were found.
      return new FragmentDialogFramesCancellationNoticeBinding((ConstraintLayout) rootView, background,
          btnCancel, btnReset, imageView, textDescription, textMainBtb, window);
    }
    // getResourceName turns the int ID into its full resource name; for example, R.id.window
    // becomes a name ending in id/window, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
