/*
 * Binds the sticker_group_item layout: lock and then previewImg must give non-null results, after
 * which the root is cast to ConstraintLayout. The constructor keeps none of the views, so the call
 * serves to check that both views are present.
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

public final class StickerGroupItemBinding implements a_2 {
    public StickerGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lock, @NonNull ImageView previewImg) {
    }

    @NonNull
    public static StickerGroupItemBinding inflate(@NonNull  LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root.
        return bind(inflater.inflate(R.layout.sticker_group_item, null, false));
    }

    @NonNull
    public static StickerGroupItemBinding bind(@NonNull  View rootView) {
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
                // Return a new StickerGroupItemBinding instance.
                return new StickerGroupItemBinding((ConstraintLayout) rootView, lock, previewImg);
            }
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // viewId names whichever id failed; for example, previewImg when lock was found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
