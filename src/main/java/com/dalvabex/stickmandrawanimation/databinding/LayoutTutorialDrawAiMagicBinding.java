/*
 * Binds the layout_tutorial_draw_ai_magic layout, whose ai_draw_image child is wrapped in its own
 * ItemFrameAiBinding, alongside a btnOk ConstraintLayout. bind finds the ai_draw_image view, binds
 * it, then finds btn_ok, so the nested binding is created before the second child is checked.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class LayoutTutorialDrawAiMagicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object rather than the child view, so callers reach that part of the
   * layout through its fields.
   */
  @NonNull
  public final ItemFrameAiBinding aiDrawImage;

  @NonNull
  public final ConstraintLayout btnOk;

  private LayoutTutorialDrawAiMagicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFrameAiBinding aiDrawImage, @NonNull ConstraintLayout btnOk) {
    this.rootView = rootView;
    this.aiDrawImage = aiDrawImage;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialDrawAiMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialDrawAiMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tutorial_draw_ai_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialDrawAiMagicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ai_draw_image;
      // Looked up as a plain View because its own children are resolved by
      // ItemFrameAiBinding.bind, not here.
      View aiDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (aiDrawImage == null) {
        break missingId;
      }
      // Runs before btn_ok is checked, so it is invoked even when btn_ok later turns out to be
      // missing.
      ItemFrameAiBinding binding_aiDrawImage = ItemFrameAiBinding.bind(aiDrawImage);

      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new LayoutTutorialDrawAiMagicBinding((ConstraintLayout) rootView, binding_aiDrawImage,
          btnOk);
    }
    // A missing ai_draw_image or btn_ok reaches here; the name shown is whichever of the two was
    // tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
