/*
 * Binds the inflated watermark dialog layout to typed fields so callers reach its root, buttons
 * and icon without repeated lookups. Both inflate overloads inflate the layout resource and hand
 * its root to bind. bind resolves four required children by id in a fixed order and builds the
 * binding only when all four are found. A missing child ends the lookup early and raises
 * NullPointerException naming that id's resource, so a binding that exists always has every field
 * set.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class LayoutWatermarkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself: bind passes the cast root here rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final ConstraintLayout btnWatermark;

  @NonNull
  public final ImageView iconWatermark;

  private LayoutWatermarkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout btnContinue, @NonNull ConstraintLayout btnWatermark,
      @NonNull ImageView iconWatermark) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnWatermark = btnWatermark;
    this.iconWatermark = iconWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterward with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_watermark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-id message.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.btn_watermark;
      ConstraintLayout btnWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnWatermark == null) {
        break missingId;
      }

      id = R.id.icon_watermark;
      ImageView iconWatermark = ViewBindings.findChildViewById(rootView, id);
      if (iconWatermark == null) {
        break missingId;
      }

      return new LayoutWatermarkDialogBinding((ConstraintLayout) rootView, root, btnCancel,
          btnContinue, btnWatermark, iconWatermark);
    }
    // For example, if btn_cancel is found but btn_continue is not, id still holds
    // R.id.btn_continue, the message names that resource, and btn_watermark and icon_watermark are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
