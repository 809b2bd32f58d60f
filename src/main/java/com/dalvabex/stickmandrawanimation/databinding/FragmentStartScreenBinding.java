/*
 * Holds typed references to the views of the start screen layout so callers can reach them without
 * their own lookups. inflate inflates fragment_start_screen and hands the root to bind, which
 * looks up each child by id in field order and builds the binding in one constructor call.
 * appCompatTextView is optional and may be null; every other lookup is required, and the first
 * absent one aborts bind. layoutRoot and the private root field hold the same view.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentStartScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nullable, unlike every other field: bind stores whatever findViewById returns for it without
     * checking, so callers must test it before use.
     */
    @Nullable
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final ImageView arrowPolicy;

    @NonNull
    public final ImageView arrowRate;

    @NonNull
    public final ImageView arrowVip;

    @NonNull
    public final ImageView backgroundSettings;

    @NonNull
    public final ImageView bgSettings;

    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as ConstraintLayout, as are btnRate and btnVip, so the view with this id must be a
     * ConstraintLayout or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnPolicy;

    @NonNull
    public final ConstraintLayout btnRate;

    @NonNull
    public final ImageView btnSettings;

    @NonNull
    public final ConstraintLayout btnVip;

    /**
     * Typed as plain View, so any widget with this id satisfies bind; only its presence is
     * checked.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;

    @NonNull
    public final CardView emptyProject;

    /**
     * Typed as the Material FloatingActionButton, so the widget at this id must be that class or a
     * subclass.
     */
    @NonNull
    public final FloatingActionButton fabNewProject;

    @NonNull
    public final ImageView icPolicy;

    @NonNull
    public final ImageView icRate;

    @NonNull
    public final ImageView icVip;

    @NonNull
    public final ImageView imageView3;

    /**
     * Same object as rootView: bind takes it from the root instead of looking it up, so it is
     * never null and its id is never checked.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutSettings;

    @NonNull
    public final RecyclerView listProjects;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView textPolicy;

    @NonNull
    public final AppCompatTextView textRate;

    @NonNull
    public final AppCompatTextView textVip;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final ConstraintLayout windowSettings;

    /**
     * Only bind calls this constructor; it checks nothing and relies on bind having rejected null
     * for every parameter except appCompatTextView.
     */
    private FragmentStartScreenBinding(@NonNull ConstraintLayout rootView,
            @Nullable AppCompatTextView appCompatTextView, @NonNull ImageView arrowPolicy,
            @NonNull ImageView arrowRate, @NonNull ImageView arrowVip,
            @NonNull ImageView backgroundSettings, @NonNull ImageView bgSettings,
            @NonNull ImageView btnBack, @NonNull ConstraintLayout btnPolicy,
            @NonNull ConstraintLayout btnRate, @NonNull ImageView btnSettings,
            @NonNull ConstraintLayout btnVip, @NonNull View divider, @NonNull View divider1,
            @NonNull CardView emptyProject, @NonNull FloatingActionButton fabNewProject,
            @NonNull ImageView icPolicy, @NonNull ImageView icRate, @NonNull ImageView icVip,
            @NonNull ImageView imageView3, @NonNull ConstraintLayout layoutRoot,
            @NonNull ConstraintLayout layoutSettings, @NonNull RecyclerView listProjects,
            @NonNull Space space, @NonNull AppCompatTextView textPolicy,
            @NonNull AppCompatTextView textRate, @NonNull AppCompatTextView textVip,
            @NonNull AppCompatTextView txtTitle, @NonNull ConstraintLayout windowSettings) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.arrowPolicy = arrowPolicy;
        this.arrowRate = arrowRate;
        this.arrowVip = arrowVip;
        this.backgroundSettings = backgroundSettings;
        this.bgSettings = bgSettings;
        this.btnBack = btnBack;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnSettings = btnSettings;
        this.btnVip = btnVip;
        this.divider = divider;
        this.divider1 = divider1;
        this.emptyProject = emptyProject;
        this.fabNewProject = fabNewProject;
        this.icPolicy = icPolicy;
        this.icRate = icRate;
        this.icVip = icVip;
        this.imageView3 = imageView3;
        this.layoutRoot = layoutRoot;
        this.layoutSettings = layoutSettings;
        this.listProjects = listProjects;
        this.space = space;
        this.textPolicy = textPolicy;
        this.textRate = textRate;
        this.textVip = textVip;
        this.txtTitle = txtTitle;
        this.windowSettings = windowSettings;
    }

    /**
     * Returns the view bind received, the same object stored in layoutRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the root is added separately so the binding
        // always wraps the inflated layout root. parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_start_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartScreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets any failed lookup break past the return to the throw below, with
        // id still holding the last id attempted.
        missingId: {
            // Optional view, present only in some layout variants.
            AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);

            // Lookups run in the same order as the fields; reordering them changes which id is
            // reported when several views are missing, but not whether bind fails.
            id = R.id.arrowPolicy;
            ImageView arrowPolicy = rootView.findViewById(R.id.arrowPolicy);
            if (arrowPolicy == null) {
                break missingId;
            }

            id = R.id.arrowRate;
            ImageView arrowRate = rootView.findViewById(R.id.arrowRate);
            if (arrowRate == null) {
                break missingId;
            }

            id = R.id.arrowVip;
            ImageView arrowVip = rootView.findViewById(R.id.arrowVip);
            if (arrowVip == null) {
                break missingId;
            }

            id = R.id.backgroundSettings;
            ImageView backgroundSettings = rootView.findViewById(R.id.backgroundSettings);
            if (backgroundSettings == null) {
                break missingId;
            }

            id = R.id.bgSettings;
            ImageView bgSettings = rootView.findViewById(R.id.bgSettings);
            if (bgSettings == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(R.id.btnBack);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnPolicy;
            ConstraintLayout btnPolicy = rootView.findViewById(R.id.btnPolicy);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            ConstraintLayout btnRate = rootView.findViewById(R.id.btnRate);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageView btnSettings = rootView.findViewById(R.id.btnSettings);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.btnVip;
            ConstraintLayout btnVip = rootView.findViewById(R.id.btnVip);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.divider;
            // findViewById searches the whole subtree under the root, so these ids may sit at any
            // depth; if an id repeats, the first match in traversal order is used.
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = rootView.findViewById(R.id.divider1);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.emptyProject;
            CardView emptyProject = rootView.findViewById(R.id.emptyProject);
            if (emptyProject == null) {
                break missingId;
            }

            id = R.id.fabNewProject;
            FloatingActionButton fabNewProject = rootView.findViewById(R.id.fabNewProject);
            if (fabNewProject == null) {
                break missingId;
            }

            id = R.id.icPolicy;
            ImageView icPolicy = rootView.findViewById(R.id.icPolicy);
            if (icPolicy == null) {
                break missingId;
            }

            id = R.id.icRate;
            ImageView icRate = rootView.findViewById(R.id.icRate);
            if (icRate == null) {
                break missingId;
            }

            id = R.id.icVip;
            ImageView icVip = rootView.findViewById(R.id.icVip);
            if (icVip == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(R.id.imageView3);
            if (imageView3 == null) {
                break missingId;
            }

            // The root is reused instead of looked up, so id is not changed here and layoutRoot
            // can never be the reported view; the cast throws ClassCastException for a root that
            // is not a ConstraintLayout.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layoutSettings;
            ConstraintLayout layoutSettings = rootView.findViewById(R.id.layoutSettings);
            if (layoutSettings == null) {
                break missingId;
            }

            id = R.id.listProjects;
            RecyclerView listProjects = rootView.findViewById(R.id.listProjects);
            if (listProjects == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(R.id.space);
            if (space == null) {
                break missingId;
            }

            id = R.id.textPolicy;
            AppCompatTextView textPolicy = rootView.findViewById(R.id.textPolicy);
            if (textPolicy == null) {
                break missingId;
            }

            id = R.id.textRate;
            AppCompatTextView textRate = rootView.findViewById(R.id.textRate);
            if (textRate == null) {
                break missingId;
            }

            id = R.id.textVip;
            AppCompatTextView textVip = rootView.findViewById(R.id.textVip);
            if (textVip == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = rootView.findViewById(R.id.txtTitle);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.windowSettings;
            ConstraintLayout windowSettings = rootView.findViewById(R.id.windowSettings);
            if (windowSettings == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; many neighbours share a
            // type, such as the ImageViews and ConstraintLayouts, so a swap would compile and
            // silently bind the wrong views.
            return new FragmentStartScreenBinding((ConstraintLayout) rootView, appCompatTextView,
                    arrowPolicy, arrowRate, arrowVip, backgroundSettings, bgSettings, btnBack,
                    btnPolicy, btnRate, btnSettings, btnVip, divider, divider1, emptyProject,
                    fabNewProject, icPolicy, icRate, icVip, imageView3, layoutRoot, layoutSettings,
                    listProjects, space, textPolicy, textRate, textVip, txtTitle, windowSettings);
        }
        // Worked case: if arrowVip is missing, arrowPolicy and arrowRate succeed, id becomes
        // R.id.arrowVip, the check breaks out, and the message ends with that id's resource name;
        // later views are never looked up. getResourceName throws Resources.NotFoundException for
        // an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
