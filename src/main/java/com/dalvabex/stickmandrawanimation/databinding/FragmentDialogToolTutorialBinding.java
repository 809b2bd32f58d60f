/*
 * Gives typed access to the twenty-one child views of layout fragment_dialog_tool_tutorial under a
 * ConstraintLayout root: two CardViews, six ConstraintLayouts and thirteen ImageViews. inflate
 * builds the tree and passes its root to bind. bind resolves the ids one by one in a fixed order
 * and stores each view in a final field through the private constructor. The first id that cannot
 * be found ends bind with a NullPointerException naming it, so no field is ever null in a returned
 * binding.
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

/**
 * Instances never change after bind returns; callers read the public final fields directly.
 */
public final class FragmentDialogToolTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * bigCard and smallCard are both required because bind needs every listed id to exist in the
   * layout. A view hidden with GONE or INVISIBLE is still found by id, so hiding one card at
   * runtime works, but removing it from the layout makes bind throw.
   */
  @NonNull
  public final CardView bigCard;

  /**
   * btnBrush, btnEraser, btnFloodFill and btnPipette are ImageViews, while btnContinue, btnGif,
   * btnNotShow, btnOk, btnShapes and btnStickers are ConstraintLayouts. Check the declared type
   * rather than the prefix.
   */
  @NonNull
  public final ImageView btnBrush;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnFloodFill;

  @NonNull
  public final ConstraintLayout btnGif;

  @NonNull
  public final ConstraintLayout btnNotShow;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ImageView btnPipette;

  @NonNull
  public final ConstraintLayout btnShapes;

  @NonNull
  public final ConstraintLayout btnStickers;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView gifArrow;

  @NonNull
  public final ImageView gifSmall;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final ImageView icShapes;

  @NonNull
  public final ImageView icSticker;

  @NonNull
  public final ImageView shapeArrow;

  @NonNull
  public final CardView smallCard;

  @NonNull
  public final ImageView stickerArrow;

  /**
   * Arguments must keep the order used in bind's return. Thirteen share type ImageView, so
   * swapping two ImageView arguments would still compile and quietly bind each field to the
   * other's view.
   */
  private FragmentDialogToolTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull CardView bigCard, @NonNull ImageView btnBrush,
      @NonNull ConstraintLayout btnContinue, @NonNull ImageView btnEraser,
      @NonNull ImageView btnFloodFill, @NonNull ConstraintLayout btnGif,
      @NonNull ConstraintLayout btnNotShow, @NonNull ConstraintLayout btnOk,
      @NonNull ImageView btnPipette, @NonNull ConstraintLayout btnShapes,
      @NonNull ConstraintLayout btnStickers, @NonNull ImageView gif, @NonNull ImageView gifArrow,
      @NonNull ImageView gifSmall, @NonNull ImageView icGif, @NonNull ImageView icShapes,
      @NonNull ImageView icSticker, @NonNull ImageView shapeArrow, @NonNull CardView smallCard,
      @NonNull ImageView stickerArrow) {
    this.rootView = rootView;
    this.background = background;
    this.bigCard = bigCard;
    this.btnBrush = btnBrush;
    this.btnContinue = btnContinue;
    this.btnEraser = btnEraser;
    this.btnFloodFill = btnFloodFill;
    this.btnGif = btnGif;
    this.btnNotShow = btnNotShow;
    this.btnOk = btnOk;
    this.btnPipette = btnPipette;
    this.btnShapes = btnShapes;
    this.btnStickers = btnStickers;
    this.gif = gif;
    this.gifArrow = gifArrow;
    this.gifSmall = gifSmall;
    this.icGif = icGif;
    this.icShapes = icShapes;
    this.icSticker = icSticker;
    this.shapeArrow = shapeArrow;
    this.smallCard = smallCard;
    this.stickerArrow = stickerArrow;
  }

  /**
   * Returns the same root object bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the root then gets no container layout
   * params until it is added somewhere.
   */
  @NonNull
  public static FragmentDialogToolTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogToolTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_tool_tutorial, parent, false);
    // Attaching by hand requires a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogToolTutorialBinding bind(@NonNull View rootView) {
    // Holds the id being searched, and each break leaves it unchanged. The error path can then
    // report exactly which view was missing, such as R.id.gif_arrow if only that view is absent.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The result takes the declared type on assignment, so a different view class throws
      // ClassCastException.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.big_card;
      CardView bigCard = ViewBindings.findChildViewById(rootView, id);
      if (bigCard == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      ImageView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      ImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_flood_fill;
      ImageView btnFloodFill = ViewBindings.findChildViewById(rootView, id);
      if (btnFloodFill == null) {
        break missingId;
      }

      id = R.id.btn_gif;
      ConstraintLayout btnGif = ViewBindings.findChildViewById(rootView, id);
      if (btnGif == null) {
        break missingId;
      }

      id = R.id.btn_not_show;
      ConstraintLayout btnNotShow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotShow == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_pipette;
      ImageView btnPipette = ViewBindings.findChildViewById(rootView, id);
      if (btnPipette == null) {
        break missingId;
      }

      id = R.id.btn_shapes;
      ConstraintLayout btnShapes = ViewBindings.findChildViewById(rootView, id);
      if (btnShapes == null) {
        break missingId;
      }

      id = R.id.btn_stickers;
      ConstraintLayout btnStickers = ViewBindings.findChildViewById(rootView, id);
      if (btnStickers == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.gif_arrow;
      ImageView gifArrow = ViewBindings.findChildViewById(rootView, id);
      if (gifArrow == null) {
        break missingId;
      }

      id = R.id.gif_small;
      ImageView gifSmall = ViewBindings.findChildViewById(rootView, id);
      if (gifSmall == null) {
        break missingId;
      }

      id = R.id.ic_gif;
      ImageView icGif = ViewBindings.findChildViewById(rootView, id);
      if (icGif == null) {
        break missingId;
      }

      id = R.id.ic_shapes;
      ImageView icShapes = ViewBindings.findChildViewById(rootView, id);
      if (icShapes == null) {
        break missingId;
      }

      id = R.id.ic_sticker;
      ImageView icSticker = ViewBindings.findChildViewById(rootView, id);
      if (icSticker == null) {
        break missingId;
      }

      id = R.id.shape_arrow;
      ImageView shapeArrow = ViewBindings.findChildViewById(rootView, id);
      if (shapeArrow == null) {
        break missingId;
      }

      id = R.id.small_card;
      CardView smallCard = ViewBindings.findChildViewById(rootView, id);
      if (smallCard == null) {
        break missingId;
      }

      id = R.id.sticker_arrow;
      ImageView stickerArrow = ViewBindings.findChildViewById(rootView, id);
      if (stickerArrow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not ConstraintLayout-rooted;
      // arguments follow the constructor's order.
      return new FragmentDialogToolTutorialBinding((ConstraintLayout) rootView, background,
          bigCard, btnBrush, btnContinue, btnEraser, btnFloodFill, btnGif, btnNotShow, btnOk,
          btnPipette, btnShapes, btnStickers, gif, gifArrow, gifSmall, icGif, icShapes, icSticker,
          shapeArrow, smallCard, stickerArrow);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
