/*
 * Wraps the inflated new-sticker dialog layout and exposes its ten child views as final fields, so
 * callers never look them up again. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order, then either builds the binding through the private constructor or
 * throws with the name of the first id it could not find. getRoot returns the ConstraintLayout
 * root that bind received, so the layout's root element must be a ConstraintLayout.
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

public final class FragmentDialogNewStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout btnNewStickerNo;

  @NonNull
  public final ConstraintLayout btnNewStickerYes;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgNewSticker;

  @NonNull
  public final AppCompatTextView txtNewStickerDesc;

  @NonNull
  public final AppCompatTextView txtNewStickerTimer;

  @NonNull
  public final AppCompatTextView txtNewStickerTitle;

  /**
   * Private, so every instance comes from bind, which has already checked all ten required views
   * before calling here.
   */
  private FragmentDialogNewStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull ImageView background,
      @NonNull ImageView bg, @NonNull ConstraintLayout btnNewStickerNo,
      @NonNull ConstraintLayout btnNewStickerYes, @NonNull ImageView imageView6,
      @NonNull ImageView imgNewSticker, @NonNull AppCompatTextView txtNewStickerDesc,
      @NonNull AppCompatTextView txtNewStickerTimer,
      @NonNull AppCompatTextView txtNewStickerTitle) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.background = background;
    this.bg = bg;
    this.btnNewStickerNo = btnNewStickerNo;
    this.btnNewStickerYes = btnNewStickerYes;
    this.imageView6 = imageView6;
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
  public static FragmentDialogNewStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNewStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attach is always
    // false here. Attaching happens by hand below, so bind receives the inflated root itself in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_dialog_new_stickers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNewStickersBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A break skips the return and lands on the throw with id still set to the failed lookup. For
    // example, if bg is missing, the first two views found are discarded and the message names the
    // bg id.
    missingId: {
      id = R.id.app_compat_text_view3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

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

      id = R.id.btn_new_sticker_no;
      ConstraintLayout btnNewStickerNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNewStickerNo == null) {
        break missingId;
      }

      id = R.id.btn_new_sticker_yes;
      ConstraintLayout btnNewStickerYes = ViewBindings.findChildViewById(rootView, id);
      if (btnNewStickerYes == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all ten
      // lookups succeed.
      return new FragmentDialogNewStickersBinding((ConstraintLayout) rootView, appCompatTextView3,
          background, bg, btnNewStickerNo, btnNewStickerYes, imageView6, imgNewSticker,
          txtNewStickerDesc, txtNewStickerTimer, txtNewStickerTitle);
    }
    // id is declared outside the labeled block so it survives the break. getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
