/*
 * Gives typed access to the fragment_dialog_internet_connection layout, which has only four
 * required children under a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind checks the IDs in a fixed order and either returns a fully populated binding or throws
 * NullPointerException for the first one not found.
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

public final class FragmentDialogInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnReconnect;

  @NonNull
  public final CardView window;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private FragmentDialogInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout btnReconnect, @NonNull CardView window) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnReconnect = btnReconnect;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is what bind receives, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.fragment_dialog_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInternetConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches the views beneath rootView, so an ID placed on rootView itself
      // would not be matched.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      ConstraintLayout btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.window;
      CardView window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out of the block.
      return new FragmentDialogInternetConnectionBinding((ConstraintLayout) rootView, background,
          btnCancel, btnReconnect, window);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a plain NullPointerException, not a custom type; callers that catch it see the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
