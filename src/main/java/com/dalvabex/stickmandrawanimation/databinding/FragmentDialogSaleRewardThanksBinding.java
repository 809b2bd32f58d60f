/*
 * Wraps the views of layout fragment_dialog_sale_reward_thanks: background, btnOk, icon and a
 * CardView window under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which resolves the four ids in order. bind either returns a fully populated, immutable binding
 * or throws NullPointerException naming the first id it could not find.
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

public final class FragmentDialogSaleRewardThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView window;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private FragmentDialogSaleRewardThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnOk, @NonNull ImageView icon,
      @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.icon = icon;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSaleRewardThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSaleRewardThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root, which bind requires.
    // Attachment, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_sale_reward_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSaleRewardThanksBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id naming the missing view; if
    // background and btn_ok are found but icon is not, the message names R.id.icon.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogSaleRewardThanksBinding((ConstraintLayout) rootView, background,
          btnOk, icon, window);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
