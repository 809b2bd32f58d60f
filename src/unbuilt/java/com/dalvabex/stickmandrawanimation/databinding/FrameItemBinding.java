/*
 * Binds the frame_item card layout: after casting the root to CardView, bind requires non-null
 * results for previewImg and then txtIndex, and a null from either becomes a NullPointerException
 * that carries that view's resource name. The views are passed to the constructor but not kept.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dalvabex.stickmandrawanimation.R;

import d.c_2;

import y1.a_2;

public final class FrameItemBinding implements a_2 {

    public FrameItemBinding(@NonNull CardView rootView, @NonNull CardView root, @NonNull ImageView previewImg, @NonNull AppCompatTextView txtIndex) {
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull  LayoutInflater inflater) {
        // A null parent and attachToRoot false return the card unattached.
        return bind(inflater.inflate(R.layout.frame_item, null, false));
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull  View rootView) {
        int viewId;

        // Locate the root.
        CardView root = (CardView) rootView;

        // Locate the previewImg.
        viewId = R.id.previewImg;
        ImageView previewImg = c_2.j(rootView, R.id.previewImg);
        // previewImg is checked first, so when both results are null the message names previewImg.
        if (previewImg != null) {

            // Locate the txtIndex.
            viewId = R.id.txtIndex;
            AppCompatTextView txtIndex = c_2.j(rootView, R.id.txtIndex);
            if (txtIndex != null) {
                // Return a new FrameItemBinding instance.
                return new FrameItemBinding((CardView) rootView, root, previewImg, txtIndex);
            }
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // viewId holds whichever of previewImg or txtIndex was checked last, which is the one that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
