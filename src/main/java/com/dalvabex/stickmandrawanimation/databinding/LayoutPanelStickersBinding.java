/*
 * Binds the stickers panel, which holds two RecyclerViews, list_of_stickers and
 * list_of_stickers_group, under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks the lists up in that order and builds the binding only if both are present; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class LayoutPanelStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listOfStickers;

  /**
   * A second list separate from listOfStickers; nothing here links the two, so any coupling
   * between them is set up by the binding's user.
   */
  @NonNull
  public final RecyclerView listOfStickersGroup;

  private LayoutPanelStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listOfStickers, @NonNull RecyclerView listOfStickersGroup) {
    this.rootView = rootView;
    this.listOfStickers = listOfStickers;
    this.listOfStickersGroup = listOfStickersGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanelStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanelStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the panel itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_panel_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanelStickersBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      id = R.id.list_of_stickers;
      RecyclerView listOfStickers = ViewBindings.findChildViewById(rootView, id);
      if (listOfStickers == null) {
        break missingId;
      }

      // Runs only once list_of_stickers was found; if both lists are missing, the message names
      // list_of_stickers.
      id = R.id.list_of_stickers_group;
      RecyclerView listOfStickersGroup = ViewBindings.findChildViewById(rootView, id);
      if (listOfStickersGroup == null) {
        break missingId;
      }

      // Both lists are non-null here, and the root cast is the last step that can still fail.
      return new LayoutPanelStickersBinding((ConstraintLayout) rootView, listOfStickers,
          listOfStickersGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
