/*
 * Wraps the background list item layout: inflate builds it with no parent and passes it to bind,
 * which requires three image views and throws naming the first one not found. Only the root view
 * is kept.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalvabex.stickmandrawanimation.R;

import d.ViewFinder;

import y1.Binding;

public final class BackgroundListItemBinding implements Binding {
  public final View rootView;

  public BackgroundListItemBinding(View rootView, ImageView icNew, ImageView lock,
      ImageView previewImg) {
    this.rootView = rootView;
  }

  public static BackgroundListItemBinding bind(View rootView) {
    int id;
    // id holds the last id tried, so a break leaves the missing view's id for the message; if lock
    // is absent, the message names lock and previewImg is never looked up.
    missingId: {
      id = R.ViewIds.ic_new;
      ImageView icNew = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icNew == null) {
        break missingId;
      }

      id = R.ViewIds.lock;
      ImageView lock = (ImageView) ViewFinder.findChildView(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.ViewIds.previewImg;
      ImageView previewImg = (ImageView) ViewFinder.findChildView(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      return new BackgroundListItemBinding(rootView, icNew, lock, previewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BackgroundListItemBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.background_list_item, null, false);
    return bind(root);
  }
}
