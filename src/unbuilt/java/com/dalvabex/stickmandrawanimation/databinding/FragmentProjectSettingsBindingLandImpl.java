/*
 * Binds the project-settings form to a ProjectViewModel's frameRate LiveData, showing its name and
 * fps and writing the edited name back. The constructor requests a first pass with 0x4,
 * setViewModel adds 0x2, and onFieldChange adds 0x1 when the LiveData changes. executeBindings
 * takes those bits under the lock, moves the observer to the current LiveData and updates
 * nameInput and txtFpsValue. nameAttrChanged sends text edits back into the held FrameRateInfo.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.y_2;

import com.dalvabex.stickmandrawanimation.R;

import adapters.TextBindingAdapter;
import project.FrameRateInfo;
import project.ProjectViewModel;

public class FragmentProjectSettingsBindingLandImpl extends FragmentProjectSettingsBinding {

    // region Fields
    public static final SparseIntArray sViewsWithIds;

    static {
        // Referenced-only views take slots 3 to 13; slot 0 is the root, 1 nameInput and 2
        // txtFpsValue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanelBg, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.btnExit, 5);
        sViewsWithIds.put(R.id.txtNameTips, 6);
        sViewsWithIds.put(R.id.txtNameNotEmpty, 7);
        sViewsWithIds.put(R.id.txtBackgroundTips, 8);
        sViewsWithIds.put(R.id.btnBackground, 9);
        sViewsWithIds.put(R.id.imgBackground, 10);
        sViewsWithIds.put(R.id.txtFpsTips, 11);
        sViewsWithIds.put(R.id.btnFps, 12);
        sViewsWithIds.put(R.id.btnSubbmit, 13);
    }

    /**
     * Copies each edit of nameInput into the name of the FrameRateInfo held by
     * viewModel.frameRate, changing that object in place. Nothing happens if any link in the chain
     * is null.
     */
    public InverseBindingListener nameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited name back into the view model's current value
            String name = TextBindingAdapter.getTextString(FragmentProjectSettingsBindingLandImpl.this.nameInput);
            ProjectViewModel viewModel = FragmentProjectSettingsBindingLandImpl.this.mViewModel;
            if (viewModel != null) {
                LiveData frameRateData = viewModel.frameRate;
                if (frameRateData != null) {
                    FrameRateInfo frameRate = (FrameRateInfo) frameRateData.getValue();
                    if (frameRate != null) {
                        frameRate.setName(name);
                    }
                }
            }
        }
    };
    /**
     * Initially all bits are set, until the constructor stores 0x4.
     */
    public long mDirtyFlags = -1L;
    // endregion

    // region Constructors
    public FragmentProjectSettingsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 14 covers indices 0 to 13.
        this(bindingComponent, root,
                ViewDataBinding.m(bindingComponent, root, 14, sViewsWithIds));
    }

    private FragmentProjectSettingsBindingLandImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[2] is passed as txtFpsValue and gets the fps text; local field 0 is the
        // frameRate LiveData.
        super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[9],
                (android.widget.ImageView) bindings[5], (androidx.cardview.widget.CardView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatEditText) bindings[1],
                (android.widget.ImageView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.widget.ImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Clears the tags on the root and the two text-bound views after they are captured.
        this.nameInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.txtFpsValue.setTag(null);
        // The root holds this binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first pass, marked by 0x4, sets both texts and attaches the watcher.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    // endregion

    // region Overriding methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means bindings are pending.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 3 goes to setViewModel and returns true; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the view model variable
        if (3 == variableId) {
            setViewModel((ProjectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProjectViewModel viewModel) {
        // Written before 0x2 so the next pass reads it. With null, the observer is removed and a
        // null name and "0 fps" are bound.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about variable 3 and schedules the pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // local field 0 is viewModel.frameRate
        if (localFieldId != 0) {
            return false;
        }
        y_2 frameRateData = (y_2) object;
        // Only field id 0 marks 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        java.lang.String viewModelFrameRateFpsJavaLangObjectNullViewModelFrameRateFpsJavaLangStringFps = null;
        java.lang.String viewModelFrameRateName = null;
        FrameRateInfo viewModelFrameRate = null;
        LiveData viewModelFrameRate1 = null;
        int viewModelFrameRateFps1 = 0;

        synchronized (this) {
            // A change that arrives during the pass sets new bits instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectViewModel viewModel = mViewModel;
        // Bits 0x1 or 0x2 alone refresh the texts without re-adding the watcher, because 0x4 stays
        // clear.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.frameRate
                viewModelFrameRate1 = viewModel.frameRate;
            }
            // Keeps the observer on the current view model's LiveData, dropping it when frameRate
            // is null.
            updateLiveDataRegistration(0, viewModelFrameRate1);

            if (viewModelFrameRate1 != null) {
                // read viewModel.frameRate.getValue()
                viewModelFrameRate = (FrameRateInfo) viewModelFrameRate1.getValue();
            }

            // Without a value, the defaults of a null name and 0 fps stay.
            if (viewModelFrameRate != null) {
                // read viewModel.frameRate.getValue().name
                viewModelFrameRateName = viewModelFrameRate.name;
                // read viewModel.frameRate.getValue().fps
                viewModelFrameRateFps1 = viewModelFrameRate.fps;
            }

            // read viewModel.frameRate.getValue().fps + " fps"
            viewModelFrameRateFpsJavaLangObjectNullViewModelFrameRateFpsJavaLangStringFps = ((viewModelFrameRateFps1) + (" fps"));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.nameInput, viewModelFrameRateName);
            // fps 60, for example, is shown as "60 fps".
            TextBindingAdapter.setText(this.txtFpsValue, viewModelFrameRateFpsJavaLangObjectNullViewModelFrameRateFpsJavaLangStringFps);
        }
        // Reached only on the constructor's first pass, so one watcher is attached per instance.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameAttrChanged);
        }
    }
    // endregion
}
