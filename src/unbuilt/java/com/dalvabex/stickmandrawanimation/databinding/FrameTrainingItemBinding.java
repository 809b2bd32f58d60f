/*
 * Binds the frame_training_item card layout, whose root must be a CardView and whose previewImg
 * result must be non-null; the views are handed to the constructor but not kept.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dalvabex.stickmandrawanimation.R;

import d.c_2;

import y1.a_2;

public final class FrameTrainingItemBinding implements a_2 {
    public FrameTrainingItemBinding(@NonNull CardView rootView, @NonNull CardView root, @NonNull ImageView previewImg) {
    }

    @NonNull
    public static FrameTrainingItemBinding inflate(@NonNull  LayoutInflater inflater) {
        // Inflated with no parent and not attached.
        return bind(inflater.inflate(R.layout.frame_training_item, null, false));
    }

    @NonNull
    public static FrameTrainingItemBinding bind(@NonNull  View rootView) {
        // The root cast comes first, so a non-CardView root throws ClassCastException before
        // previewImg is checked.
        int viewId;

        // Locate the root.
        CardView root = (CardView) rootView;

        // Locate the previewImg.
        viewId = R.id.previewImg;
        ImageView previewImg = c_2.j(rootView, R.id.previewImg);
        if (previewImg != null) {
            // Return a new FrameTrainingItemBinding instance.
            return new FrameTrainingItemBinding((CardView) rootView, root, previewImg);
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // previewImg is the only checked id, so this message can only name it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
