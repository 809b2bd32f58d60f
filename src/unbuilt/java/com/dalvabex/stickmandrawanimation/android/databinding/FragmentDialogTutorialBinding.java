/*
 * Binds the tutorial dialog layout to six required child views inside a ConstraintLayout root.
 * These are back and next text views, an exit image, an image named gif, a background image and an
 * inner ConstraintLayout named window. inflate hands the inflated tree to bind. bind checks the
 * six ids in order and either builds the binding or throws naming the first missing one.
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

public final class FragmentDialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatTextView btnBack;

  /**
   * btnExit is an ImageView, while btnBack and btnNext are AppCompatTextView. Changing either type
   * in the layout fails the lookup with ClassCastException, not the missing-id error.
   */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ConstraintLayout window;

  private FragmentDialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView btnBack,
      @NonNull ImageView btnExit, @NonNull AppCompatTextView btnNext, @NonNull ImageView gif,
      @NonNull ConstraintLayout window) {
    this.rootView = rootView;
    this.background = background;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.gif = gif;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_dialog_tutorial, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTutorialBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If gif is missing, id holds gif's id at the break, and the four views already found are
    // dropped.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.window;
      ConstraintLayout window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentDialogTutorialBinding((ConstraintLayout) rootView, background, btnBack,
          btnExit, btnNext, gif, window);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
