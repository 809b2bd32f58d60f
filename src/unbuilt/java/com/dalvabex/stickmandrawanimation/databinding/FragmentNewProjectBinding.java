/*
 * Holds typed references to the views of the new-project form and a ProjectViewModel slot. The
 * actual value binding is left to concrete subclasses. inflate and bind return an instance of this
 * abstract type, and each subclass fills the final view fields through the constructor here. A
 * caller then hands a view model to setViewModel, and the subclass copies the frame-rate data into
 * the text views. Subclasses read mViewModel both when binding and when writing user edits back.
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

public abstract class FragmentNewProjectBinding extends ViewDataBinding {

    // region Fields
    @NonNull
    public final CardView btnBackground;
    @NonNull
    public final ImageView btnExit;
    @NonNull
    public final CardView btnFormat;
    @NonNull
    public final CardView btnFps;
    @NonNull
    public final AppCompatTextView btnSubmit;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final ImageView icNew;
    @NonNull
    public final ImageView imgBackground;
    /**
     * Not marked non-null because FragmentNewProjectBindingImpl passes null for this view, so
     * check it before use.
     */
    public final AppCompatTextView txtBackgroundValue;
    @NonNull
    public final AppCompatTextView txtFormatLabel;
    /**
     * Also nullable: FragmentNewProjectBindingLandImpl passes null here, while
     * FragmentNewProjectBindingImpl binds the format string into it.
     */
    public final AppCompatTextView txtFormatValue;
    @NonNull
    public final AppCompatTextView txtFpsValue;
    /**
     * Stays null until a subclass setViewModel stores a value; while it is null, the subclasses
     * skip both the binding reads and the name write-back.
     */
    public ProjectViewModel mViewModel;
    // endregion

    // region Constructors
    public FragmentNewProjectBinding(Object bindingComponent, View root, int localFieldCount,
            CardView btnBackground, ImageView btnExit, CardView btnFormat, CardView btnFps,
            AppCompatTextView btnSubmit, AppCompatEditText nameInput, ImageView icNew,
            ImageView imgBackground, AppCompatTextView txtBackgroundValue,
            AppCompatTextView txtFormatLabel, AppCompatTextView txtFormatValue,
            ImageView topPanelBg, AppCompatTextView txtBackgroundTips, AppCompatTextView txtFormat,
            AppCompatTextView txtFpsTips, AppCompatTextView txtFpsValue,
            AppCompatTextView txtNameTips, AppCompatTextView txtTitle) {
        // Both subclasses pass a local field count of 1, for the single LiveData they observe,
        // viewModel.frameRate.
        super(bindingComponent, root, localFieldCount);
        this.btnBackground = btnBackground;
        this.btnExit = btnExit;
        this.btnFormat = btnFormat;
        this.btnFps = btnFps;
        this.btnSubmit = btnSubmit;
        this.nameInput = nameInput;
        this.icNew = icNew;
        this.imgBackground = imgBackground;
        this.txtBackgroundValue = txtBackgroundValue;
        this.txtFormatLabel = txtFormatLabel;
        this.txtFormatValue = txtFormatValue;
        this.txtFpsValue = txtFpsValue;
    }
    // endregion

    // region Methods
    public abstract void setViewModel(@Nullable ProjectViewModel viewModel);

    @NonNull
    public static FragmentNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // the value is unused; only the static read itself remains
        androidx.databinding.e_2 sharedState = g_2.a;
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // to its own container; the last null means no binding component.
        return (FragmentNewProjectBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_new_project, null, false, null);
    }

    @NonNull
    public static FragmentNewProjectBinding bind(@NonNull View view) {
        // the value is unused; only the static read itself remains
        androidx.databinding.e_2 sharedState = g_2.a;
        // Wraps a view already inflated from fragment_new_project, again with no binding
        // component.
        return (FragmentNewProjectBinding) ViewDataBinding.bind(null, view, R.layout.fragment_new_project);
    }
    // endregion
}
