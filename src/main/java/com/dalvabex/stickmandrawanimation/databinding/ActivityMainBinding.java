/*
 * Gives typed access to the main activity layout: its root, the ad_view_container frame and the
 * fragment container. Both inflate overloads load the layout and pass its root to bind. bind finds
 * each required child once and throws at the first one that is absent. Otherwise it builds the
 * holder, whose fields never change afterwards.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final ConstraintLayout mainRoot;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FragmentContainerView mainContainer,
      @NonNull ConstraintLayout mainRoot) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.mainContainer = mainContainer;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies LayoutParams and addView does
    // the attaching; attachToParent set to true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // main_root is not looked up among the children but taken by casting the root, so mainRoot
      // and getRoot() are the same object and a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, mainContainer,
          mainRoot);
    }
    // Reached only by a break, so id still holds the failed lookup; a missing ad_view_container
    // yields a message ending in :id/ad_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
