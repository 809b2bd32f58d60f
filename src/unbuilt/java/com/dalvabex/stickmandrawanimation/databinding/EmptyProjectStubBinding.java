/*
 * Binds the empty_project_stub layout: inflate builds its view tree and passes the root to bind,
 * which casts that root to CardView and looks up imageView3, failing with a NullPointerException
 * naming the ID when it is absent.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dalvabex.stickmandrawanimation.R;

import h0.f0.a;

public final class EmptyProjectStubBinding implements a {

  @NonNull
  public static EmptyProjectStubBinding bind(@NonNull View view) {
    // A root of any other type throws ClassCastException here.
    CardView cardView = (CardView) view;
    ImageView imageView = (ImageView) view.findViewById(R.id.imageView3);
    if (imageView == null) {
      String name = view.getResources().getResourceName(R.id.imageView3);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    return new EmptyProjectStubBinding((CardView) view, cardView, imageView);
  }

  @NonNull
  public static EmptyProjectStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, so the caller must add it to a hierarchy.
    View root = inflater.inflate(R.layout.empty_project_stub, null, false);
    return bind(root);
  }

  public EmptyProjectStubBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView) {
  }
}
