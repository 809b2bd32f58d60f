/*
 * Binds the tutorial dialog layout: inflate creates the view tree without a parent, and bind
 * checks six required child views in order. It throws a NullPointerException with the resource
 * name of the first one not found. The root itself is cast to ConstraintLayout and passed both as
 * the stored root and as rootLayout. The background, both text buttons, the exit button and the
 * gif image are public fields, and the root is reached through getRoot.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvabex.stickmandrawanimation.R;

import d.ViewFinder;

import y1.Binding;

public final class FragmentDialogTutorialBinding implements Binding {
  public final ImageView background;

  public final AppCompatTextView btnBack;

  public final ImageView btnExit;

  public final AppCompatTextView btnNext;

  public final ImageView gif;

  private final ConstraintLayout rootView;

  /**
   * The root is stored; the rootLayout and window layouts are required by bind but not stored.
   */
  public FragmentDialogTutorialBinding(ConstraintLayout rootView,
      ImageView background, AppCompatTextView btnBack,
      ImageView btnExit, AppCompatTextView btnNext, ImageView gif,
      ConstraintLayout rootLayout, ConstraintLayout window) {
    this.background = background;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.gif = gif;
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogTutorialBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.background;
      ImageView background = (ImageView) ViewFinder.findChildView(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.ViewIds.btnBack;
      // Unlike the chooser dialog, where btnBack is an ImageView, here the view under this id must
      // be an AppCompatTextView or the cast throws ClassCastException.
      AppCompatTextView btnBack = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewIds.btnExit;
      ImageView btnExit = (ImageView) ViewFinder.findChildView(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.ViewIds.btnNext;
      AppCompatTextView btnNext = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.gif;
      ImageView gif = (ImageView) ViewFinder.findChildView(rootView, id);
      if (gif == null) {
        break missingId;
      }

      // The root is never reported missing, but it must be a ConstraintLayout; this cast happens
      // before window is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.window;
      ConstraintLayout window = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new FragmentDialogTutorialBinding(rootLayout, background, btnBack,
          btnExit, btnNext, gif, rootLayout, window);
    }
    // If gif is absent, the break skips the root cast and the window lookup, and the message names
    // gif's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDialogTutorialBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_dialog_tutorial, null, false);
    return bind(root);
  }
}
