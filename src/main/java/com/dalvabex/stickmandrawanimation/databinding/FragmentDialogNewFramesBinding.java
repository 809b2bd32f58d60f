/*
 * Maps the fragment_dialog_new_frames layout onto an object with five child views and a
 * ConstraintLayout root. Inflation and binding are split: inflate only builds and optionally
 * attaches the tree, while bind does all the ID lookups and the failure reporting. Because the
 * constructor is private and called only from bind, every instance has all five references set.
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

public final class FragmentDialogNewFramesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ImageView imgNewSticker;

  @NonNull
  public final AppCompatTextView txtNewStickerTimer;

  @NonNull
  public final CardView window;

  private FragmentDialogNewFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnOk,
      @NonNull ImageView imgNewSticker, @NonNull AppCompatTextView txtNewStickerTimer,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.imgNewSticker = imgNewSticker;
    this.txtNewStickerTimer = txtNewStickerTimer;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNewFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNewFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when asked for, happens on the next lines so that root stays
    // the inflated view.
    View root = inflater.inflate(R.layout.fragment_dialog_new_frames, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNewFramesBinding bind(@NonNull View rootView) {
    // Left holding the last ID tried; it is read only after the labeled block is exited by a
    // break.
    int id;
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

      // The lookup result is typed by the assignment, so a view of a non-ImageView class under
      // this ID would fail with ClassCastException rather than return null.
      id = R.id.img_new_sticker;
      ImageView imgNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSticker == null) {
        break missingId;
      }

      id = R.id.txt_new_sticker_timer;
      AppCompatTextView txtNewStickerTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStickerTimer == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogNewFramesBinding((ConstraintLayout) rootView, background, btnOk,
          imgNewSticker, txtNewStickerTimer, window);
    }
    // The lookup order is background, btn_ok, img_new_sticker, txt_new_sticker_timer, window; when
    // several are missing, the earliest in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
