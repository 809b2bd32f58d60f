/*
 * Binds the frame_item_add layout, whose root must be a CardView, by checking the c_2.j results
 * for imageView, lock and previewImg in that order. The constructor keeps none of the views, so a
 * successful bind only shows that all three results were non-null.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvabex.stickmandrawanimation.R;

import d.c_2;

import y1.a_2;

public final class FrameItemAddBinding implements a_2 {
    public FrameItemAddBinding(@NonNull CardView rootView, @NonNull CardView root, @NonNull ImageView imageView, @NonNull ConstraintLayout lock, @NonNull ImageView previewImg) {
    }

    @NonNull
    public static FrameItemAddBinding inflate(@NonNull  LayoutInflater inflater) {
        // Inflated without a parent, so the card comes back detached.
        return bind(inflater.inflate(R.layout.frame_item_add, null, false));
    }

    @NonNull
    public static FrameItemAddBinding bind(@NonNull  View rootView) {
        // The root is cast to CardView before any id is checked, so a different root type throws
        // ClassCastException rather than the NullPointerException below.
        int viewId;

        // Locate the root.
        CardView root = (CardView) rootView;

        // Locate the imageView.
        viewId = R.id.imageView;
        ImageView imageView = c_2.j(rootView, R.id.imageView);
        if (imageView != null) {

            // Locate the lock.
            viewId = R.id.lock;
            ConstraintLayout lock = c_2.j(rootView, R.id.lock);
            if (lock != null) {

                // Locate the previewImg.
                viewId = R.id.previewImg;
                ImageView previewImg = c_2.j(rootView, R.id.previewImg);
                if (previewImg != null) {
                    // Return a new FrameItemAddBinding instance.
                    return new FrameItemAddBinding((CardView) rootView, root, imageView, lock, previewImg);
                }
            }
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // viewId names the first of the three ids whose result was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
