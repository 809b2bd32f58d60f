/*
 * Binds the gif_item layout by requiring non-null results for the lock and previewImg image views,
 * in that order, and casting the root to ConstraintLayout once both are found; the constructor
 * keeps none of the views.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvabex.stickmandrawanimation.R;

import d.c_2;

import y1.a_2;

public final class GifItemBinding implements a_2 {
    public GifItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lock, @NonNull ImageView previewImg) {
    }

    @NonNull
    public static GifItemBinding inflate(@NonNull  LayoutInflater inflater) {
        // The layout is inflated detached, with no parent.
        return bind(inflater.inflate(R.layout.gif_item, null, false));
    }

    @NonNull
    public static GifItemBinding bind(@NonNull  View rootView) {
        int viewId;

        // Locate the lock.
        viewId = R.id.lock;
        ImageView lock = c_2.j(rootView, R.id.lock);
        // lock is checked first, so when both results are null the message names lock.
        if (lock != null) {

            // Locate the previewImg.
            viewId = R.id.previewImg;
            ImageView previewImg = c_2.j(rootView, R.id.previewImg);
            if (previewImg != null) {
                // Return a new GifItemBinding instance.
                return new GifItemBinding((ConstraintLayout) rootView, lock, previewImg);
            }
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The message is built from viewId; for example, it names previewImg when lock was found
        // but previewImg was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
