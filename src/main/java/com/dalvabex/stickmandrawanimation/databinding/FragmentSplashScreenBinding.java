/*
 * Gives typed access to the splash layout's image and progress bar. inflate inflates
 * fragment_splash_screen, optionally adds it to a parent, and passes the root to bind, which finds
 * both children by id and keeps them with the root view.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvabex.stickmandrawanimation.R;

public final class FragmentSplashScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentSplashScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate itself never attaches the layout, so the returned view is the layout root; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root cast fails with
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new FragmentSplashScreenBinding((ConstraintLayout) rootView, imageView,
                    progressBar);
        }
        // Turns the failing integer id into its full resource name for the message; a missing
        // progress bar, for example, is reported under progressBar because id was set just before
        // that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
