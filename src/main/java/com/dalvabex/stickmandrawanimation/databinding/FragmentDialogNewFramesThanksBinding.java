/*
 * Holds the four child views and ConstraintLayout root of the fragment_dialog_new_frames_thanks
 * layout. inflate creates the view tree, optionally adds it to a parent, then calls bind. bind
 * finds each child by ID and returns a binding only if all are present; otherwise it throws with
 * the missing ID's name.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentDialogNewFramesThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ImageView imgNewSticker;

  @NonNull
  public final CardView window;

  private FragmentDialogNewFramesThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnOk,
      @NonNull ImageView imgNewSticker, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.imgNewSticker = imgNewSticker;
    this.window = window;
  }

  /**
   * Returns the view bind was given, which is the view to show or attach; the children are
   * reachable through the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNewFramesThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNewFramesThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's top view here because attachToRoot is false; bind then
    // requires it to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_new_frames_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNewFramesThanksBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; control never falls off its end, because
    // the last statement inside returns.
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

      id = R.id.img_new_sticker;
      ImageView imgNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSticker == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogNewFramesThanksBinding((ConstraintLayout) rootView, background, btnOk,
          imgNewSticker, window);
    }
    // For instance, if window is absent, id is R.id.window and the thrown message ends with a name
    // like id/window.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
