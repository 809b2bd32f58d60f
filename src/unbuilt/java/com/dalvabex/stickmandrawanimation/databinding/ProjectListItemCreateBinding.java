/*
 * Binds the project_list_item_create card: bind casts the root to CardView and requires a non-null
 * result for imageView3, failing with a NullPointerException that names imageView3 otherwise; the
 * constructor keeps no views.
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

public final class ProjectListItemCreateBinding implements a_2 {
    public ProjectListItemCreateBinding(@NonNull CardView rootView, @NonNull CardView root, @NonNull ImageView imageView3) {
    }

    @NonNull
    public static ProjectListItemCreateBinding inflate(@NonNull  LayoutInflater inflater) {
        // Inflated without a parent and left unattached.
        return bind(inflater.inflate(R.layout.project_list_item_create, null, false));
    }

    @NonNull
    public static ProjectListItemCreateBinding bind(@NonNull  View rootView) {
        // The cast to CardView happens first, so a wrong root type fails with ClassCastException
        // before imageView3 is checked.
        int viewId;

        // Locate the root.
        CardView root = (CardView) rootView;

        // Locate the imageView3.
        viewId = R.id.imageView3;
        ImageView imageView3 = c_2.j(rootView, R.id.imageView3);
        if (imageView3 != null) {
            // Return a new ProjectListItemCreateBinding instance.
            return new ProjectListItemCreateBinding((CardView) rootView, root, imageView3);
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Only imageView3 is checked, so viewId always names it here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
