/*
 * Binds the last_color_list_item layout: bind requires non-null results for the color and frame
 * image views in that order, then casts the root to ConstraintLayout. A null becomes a
 * NullPointerException that names the view, and the constructor keeps none of the views.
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

public final class LastColorListItemBinding implements a_2 {

    public LastColorListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView color, @NonNull ImageView frame) {
    }

    @NonNull
    public static LastColorListItemBinding inflate(@NonNull  LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the returned root.
        return bind(inflater.inflate(R.layout.last_color_list_item, null, false));
    }

    @NonNull
    public static LastColorListItemBinding bind(@NonNull  View rootView) {
        int viewId;

        // Locate the color.
        viewId = R.id.color;
        ImageView color = c_2.j(rootView, R.id.color);
        if (color != null) {

            // Locate the frame.
            viewId = R.id.frame;
            ImageView frame = c_2.j(rootView, R.id.frame);
            // The root is cast only once both views are found, so a wrong root type shows up as
            // ClassCastException only when both results are non-null.
            if (frame != null) {
                // Return a new LastColorListItemBinding instance.
                return new LastColorListItemBinding((ConstraintLayout) rootView, color, frame);
            }
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // viewId names color if it was null, otherwise frame.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
