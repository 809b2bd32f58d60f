/*
 * Binds the share-movie layout's views to typed fields so callers avoid repeated id lookups.
 * Either inflate overload inflates fragment_share_movie and hands the root to bind. bind can also
 * wrap a view inflated elsewhere: it finds the exit image, the share text and the preview image by
 * id and keeps them with the root. The root must be a ConstraintLayout, and all three children
 * must be present or bind throws.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentShareMovieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final AppCompatTextView btnShare;

    @NonNull
    public final ImageView imgPreview;

    private FragmentShareMovieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
            @NonNull AppCompatTextView btnShare, @NonNull ImageView imgPreview) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnShare = btnShare;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params, while false makes inflate return the layout
        // root rather than the parent; the root is then added by hand. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_share_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareMovieBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btnExit;
            ImageView btnExit = rootView.findViewById(R.id.btnExit);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatTextView btnShare = rootView.findViewById(R.id.btnShare);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            ImageView imgPreview = rootView.findViewById(R.id.imgPreview);
            if (imgPreview == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new FragmentShareMovieBinding((ConstraintLayout) rootView, btnExit, btnShare,
                    imgPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
