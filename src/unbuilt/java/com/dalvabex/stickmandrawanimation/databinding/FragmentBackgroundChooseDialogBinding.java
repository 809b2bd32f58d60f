/*
 * Binds the background chooser dialog layout: inflate creates the tree without a parent, and bind
 * looks up seven required child views in a fixed order. It stops at the first one not found and
 * throws a NullPointerException carrying that view's resource name. The top panel is not looked
 * up, because it is the root itself cast to ConstraintLayout. The back button, three floating
 * action buttons and the list are public fields; the root, top panel, panel background and title
 * go to the constructor but are not kept, and there is no root accessor.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.ViewFinder;

import y1.Binding;

public final class FragmentBackgroundChooseDialogBinding implements Binding {
  public final ImageView btnBack;

  public final FloatingActionButton fabCamera;

  public final FloatingActionButton fabColor;

  public final FloatingActionButton fabGallery;

  public final RecyclerView listBackground;

  /**
   * rootView and topPanel arrive as the same object, since bind passes the cast root for both;
   * only the five listed views are assigned.
   */
  public FragmentBackgroundChooseDialogBinding(ConstraintLayout rootView,
      ImageView btnBack, FloatingActionButton fabCamera,
      FloatingActionButton fabColor, FloatingActionButton fabGallery,
      RecyclerView listBackground, ConstraintLayout topPanel,
      ImageView topPanelBg, AppCompatTextView txtTitle) {
    this.btnBack = btnBack;
    this.fabCamera = fabCamera;
    this.fabColor = fabColor;
    this.fabGallery = fabGallery;
    this.listBackground = listBackground;
  }

  public static FragmentBackgroundChooseDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btnBack;
      ImageView btnBack = (ImageView) ViewFinder.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewIds.fabCamera;
      FloatingActionButton fabCamera = (FloatingActionButton) ViewFinder.findChildView(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.ViewIds.fabColor;
      FloatingActionButton fabColor = (FloatingActionButton) ViewFinder.findChildView(rootView, id);
      if (fabColor == null) {
        break missingId;
      }

      id = R.ViewIds.fabGallery;
      FloatingActionButton fabGallery = (FloatingActionButton) ViewFinder.findChildView(rootView, id);
      if (fabGallery == null) {
        break missingId;
      }

      id = R.ViewIds.listBackground;
      RecyclerView listBackground = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be reported missing; a root
      // that is not a ConstraintLayout fails here with ClassCastException before topPanelBg is
      // checked.
      ConstraintLayout topPanel = (ConstraintLayout) rootView;

      id = R.ViewIds.topPanelBg;
      ImageView topPanelBg = (ImageView) ViewFinder.findChildView(rootView, id);
      if (topPanelBg == null) {
        break missingId;
      }

      id = R.ViewIds.txtTitle;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentBackgroundChooseDialogBinding((ConstraintLayout) rootView, btnBack,
          fabCamera, fabColor, fabGallery, listBackground, topPanel, topPanelBg, txtTitle);
    }
    // Reached only by a break; e.g. if listBackground is found but topPanelBg is not, id still
    // holds topPanelBg's id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentBackgroundChooseDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_background_choose_dialog, null, false);
    return bind(root);
  }
}
