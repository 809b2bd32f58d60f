/*
 * Holds typed references to the project-settings form views and the ProjectViewModel slot that
 * subclasses read when binding and when writing edits back. Callers obtain an instance through
 * inflate or bind, then call setViewModel; the subclass implementation stores mViewModel and
 * schedules a rebind. Subclasses fill the final fields through the constructor here. Every view
 * field is marked non-null, and both subclasses pass a real view for each one.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.dalvabex.stickmandrawanimation.R;

import project.ProjectViewModel;

public abstract class FragmentProjectSettingsBinding extends ViewDataBinding {

    // region Fields
    @NonNull
    public final CardView btnBackground;
    @NonNull
    public final ImageView btnExit;
    @NonNull
    public final CardView btnFps;
    @NonNull
    public final AppCompatTextView btnSubmit;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final AppCompatTextView txtFpsValue;
    @NonNull
    public final AppCompatTextView txtNameNotEmpty;
    /**
     * Null until setViewModel runs; while null, subclasses bind empty values and ignore name
     * edits.
     */
    public ProjectViewModel mViewModel;
    // endregion

    // region Constructors
    public FragmentProjectSettingsBinding(Object bindingComponent, View root, int localFieldCount,
            CardView btnBackground, ImageView btnExit, CardView btnFps,
            AppCompatTextView btnSubmit, AppCompatEditText nameInput, ImageView imgBackground,
            AppCompatTextView txtFpsValue, ImageView topPanelBg, AppCompatTextView txtBackgroundTips,
            AppCompatTextView txtFpsTips, AppCompatTextView txtNameNotEmpty, AppCompatTextView txtNameTips,
            AppCompatTextView txtTitle) {
        // Both subclasses pass 1 as the local field count, for the frameRate LiveData they
        // observe.
        super(bindingComponent, root, localFieldCount);
        this.btnBackground = btnBackground;
        this.btnExit = btnExit;
        this.btnFps = btnFps;
        this.btnSubmit = btnSubmit;
        this.nameInput = nameInput;
        this.imgBackground = imgBackground;
        this.txtFpsValue = txtFpsValue;
        this.txtNameNotEmpty = txtNameNotEmpty;
    }
    // endregion

    // region Methods
    @NonNull
    public static FragmentProjectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // the value is unused; only the static read itself remains
        androidx.databinding.e_2 sharedState = g_2.a;
        // No parent and not attached, so the caller must place the binding's root itself; the null
        // argument means no binding component.
        return (FragmentProjectSettingsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_project_settings, null, false, null);
    }

    @NonNull
    public static FragmentProjectSettingsBinding bind(@NonNull View view) {
        // the value is unused; only the static read itself remains
        androidx.databinding.e_2 sharedState = g_2.a;
        // Wraps a view already inflated from fragment_project_settings, with no binding component.
        return (FragmentProjectSettingsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_project_settings);
    }

    public abstract void setViewModel(@Nullable ProjectViewModel viewModel);
    // endregion
}
