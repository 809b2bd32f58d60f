/*
 * Binds the single RecyclerView of the GIF panel layout: inflate produces the view tree and bind
 * looks up list_of_gif under it, returning a binding whose field is non-null or throwing a
 * NullPointerException that names that id.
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

public final class LayoutPanelGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Neither adapter nor layout manager is set here; whoever holds the binding must attach them
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView listOfGif;

  private LayoutPanelGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listOfGif) {
    this.rootView = rootView;
    this.listOfGif = listOfGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanelGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanelGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the panel's own ConstraintLayout, which bind then casts;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_panel_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanelGifBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      id = R.id.list_of_gif;
      RecyclerView listOfGif = ViewBindings.findChildViewById(rootView, id);
      if (listOfGif == null) {
        break missingId;
      }

      // With one lookup, list_of_gif is the only id the exception can name; a root that is not a
      // ConstraintLayout fails in this cast instead.
      return new LayoutPanelGifBinding((ConstraintLayout) rootView, listOfGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
