/*
 * Binds the sticker_item layout by requiring a non-null result for previewImg and then casting the
 * root to ConstraintLayout; the constructor keeps no views.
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

public final class StickerItemBinding implements a_2 {
    public StickerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImg) {
    }

    @NonNull
    public static StickerItemBinding inflate(@NonNull  LayoutInflater inflater) {
        // Inflated detached, with no parent.
        return bind(inflater.inflate(R.layout.sticker_item, null, false));
    }

    @NonNull
    public static StickerItemBinding bind(@NonNull  View rootView) {
        int viewId;

        // Locate the previewImg.
        viewId = R.id.previewImg;
        ImageView previewImg = c_2.j(rootView, R.id.previewImg);
        // The root is cast only after previewImg is found, so a null previewImg is reported before
        // a wrong root type.
        if (previewImg != null) {
            // Return a new StickerItemBinding instance.
            return new StickerItemBinding((ConstraintLayout) rootView, previewImg);
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // previewImg is the only checked id, so the message always names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
