/*
 * Gives typed access to the views of the fragment_dialog_new_frames layout: two background images,
 * a sticker image, title, description and timer texts, and an OK button. inflate builds the tree
 * and bind resolves all seven children by id under the root. It returns a populated binding or
 * throws with the first id not found, in the order the fields are declared.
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

public final class FragmentDialogNewFramesBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned by getRoot; the child fields are looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final ImageView imgNewSticker;

  @NonNull
  public final AppCompatTextView txtNewStickerDesc;

  @NonNull
  public final AppCompatTextView txtNewStickerTimer;

  @NonNull
  public final AppCompatTextView txtNewStickerTitle;

  /**
   * Reached only from bind once all seven lookups succeed.
   */
  private FragmentDialogNewFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView bg, @NonNull AppCompatTextView btnOk,
      @NonNull ImageView imgNewSticker, @NonNull AppCompatTextView txtNewStickerDesc,
      @NonNull AppCompatTextView txtNewStickerTimer,
      @NonNull AppCompatTextView txtNewStickerTitle) {
    this.rootView = rootView;
    this.background = background;
    this.bg = bg;
    this.btnOk = btnOk;
    this.imgNewSticker = imgNewSticker;
    this.txtNewStickerDesc = txtNewStickerDesc;
    this.txtNewStickerTimer = txtNewStickerTimer;
    this.txtNewStickerTitle = txtNewStickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNewFramesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNewFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root instead of parent; the
    // root is added to parent afterwards only if asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_new_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNewFramesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, say, bg is found but btn_ok is not, id is R.id.btn_ok when the break leaves the block,
    // and the four later lookups never run.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_new_sticker;
      ImageView imgNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSticker == null) {
        break missingId;
      }

      id = R.id.txt_new_sticker_desc;
      AppCompatTextView txtNewStickerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStickerDesc == null) {
        break missingId;
      }

      id = R.id.txt_new_sticker_timer;
      AppCompatTextView txtNewStickerTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStickerTimer == null) {
        break missingId;
      }

      id = R.id.txt_new_sticker_title;
      AppCompatTextView txtNewStickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStickerTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here rather than the missing-view exception.
      return new FragmentDialogNewFramesBinding((ConstraintLayout) rootView, background, bg, btnOk,
          imgNewSticker, txtNewStickerDesc, txtNewStickerTimer, txtNewStickerTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
