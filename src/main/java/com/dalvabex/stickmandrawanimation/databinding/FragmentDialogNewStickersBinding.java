/*
 * Binds the fragment_dialog_new_stickers layout to an object with six typed child views under a
 * ConstraintLayout root, two of them AppCompatTextViews and two ConstraintLayout containers.
 * Instances come only from bind, reached directly or through inflate. bind either finds every
 * child by ID or throws for the first missing one. The fields are public and final, so a binding
 * cannot be pointed at different views after creation.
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

public final class FragmentDialogNewStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnNewStickerNo;

  @NonNull
  public final ConstraintLayout btnNewStickerYes;

  @NonNull
  public final AppCompatTextView txtNewStickerTimer;

  @NonNull
  public final AppCompatTextView txtWatchCount;

  @NonNull
  public final CardView window;

  private FragmentDialogNewStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnNewStickerNo,
      @NonNull ConstraintLayout btnNewStickerYes, @NonNull AppCompatTextView txtNewStickerTimer,
      @NonNull AppCompatTextView txtWatchCount, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnNewStickerNo = btnNewStickerNo;
    this.btnNewStickerYes = btnNewStickerYes;
    this.txtNewStickerTimer = txtNewStickerTimer;
    this.txtWatchCount = txtWatchCount;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNewStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the XML root are dropped; use the overload
    // with a parent if they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNewStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the method has the layout root itself in hand before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_dialog_new_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNewStickersBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the failure path reads it to build the message.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      // The two text views are checked after both containers, so a layout missing a container
      // fails before its text views are examined.
      id = R.id.txt_new_sticker_timer;
      AppCompatTextView txtNewStickerTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStickerTimer == null) {
        break missingId;
      }

      id = R.id.txt_watch_count;
      AppCompatTextView txtWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchCount == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // Every lookup has returned non-null at this point; the root is cast to ConstraintLayout,
      // which throws ClassCastException if it is another view type.
      return new FragmentDialogNewStickersBinding((ConstraintLayout) rootView, background,
          btnNewStickerNo, btnNewStickerYes, txtNewStickerTimer, txtWatchCount, window);
    }
    // Example: if txt_watch_count is the only ID missing, the first four lookups pass, id equals
    // R.id.txt_watch_count, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
