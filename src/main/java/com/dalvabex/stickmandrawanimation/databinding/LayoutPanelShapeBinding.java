/*
 * Binds three ImageViews with ids btn_line, btn_oval and btn_rect under the shape panel's
 * ConstraintLayout root. bind looks them up in that order and hands them to the private
 * constructor, so a binding exists only when all three were found; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutPanelShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLine;

  @NonNull
  public final ImageView btnOval;

  @NonNull
  public final ImageView btnRect;

  /**
   * Stores the references only; no listeners are attached, so click handling is left to the code
   * that owns the binding.
   */
  private LayoutPanelShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLine,
      @NonNull ImageView btnOval, @NonNull ImageView btnRect) {
    this.rootView = rootView;
    this.btnLine = btnLine;
    this.btnOval = btnOval;
    this.btnRect = btnRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanelShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanelShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_panel_shape, parent, false);
    // attachToParent true with a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanelShapeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Order decides the report: if btn_oval and btn_rect are both missing, the exception names
      // btn_oval because the block exits at the first null.
      id = R.id.btn_line;
      ImageView btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_oval;
      ImageView btnOval = ViewBindings.findChildViewById(rootView, id);
      if (btnOval == null) {
        break missingId;
      }

      id = R.id.btn_rect;
      ImageView btnRect = ViewBindings.findChildViewById(rootView, id);
      if (btnRect == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast still requires the root to be
      // a ConstraintLayout.
      return new LayoutPanelShapeBinding((ConstraintLayout) rootView, btnLine, btnOval, btnRect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
