/*
 * Connects the create-movie layout with a CreateMovieViewModel and an FpsViewModel: the name text
 * field takes its text from the model's name, and user edits flow back through
 * editTextTextAttrChanged, while txtFps shows the fps value with " fps" appended. A single mask,
 * mDirtyFlags, records what must be recomputed. Setters and change callbacks set bits while
 * holding the object lock, and d() swaps the mask to zero and refreshes only the views tied to the
 * bits it saw. Construction sets only the initial-bind bit, so the first pass fills every bound
 * view and installs the text listener.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import stickman.app.main.screens.CreateMovieViewModel;
import stickman.app.main.movie.fps.FpsInfo;
import stickman.app.main.movie.fps.FpsViewModel;

import com.dalvabex.stickmandrawanimation.R;

import l.l.d;
import l.r.w;

public class FragmentCreateMovieBindingLandImpl extends FragmentCreateMovieBinding  {

    /**
     * Gives each view id its slot in the 13-entry bindings array, from 3 to 12; slots 0, 1 and 2
     * are read directly as the root, editText and txtFps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited text back into the view model's name
    public l.l.f editTextTextAttrChanged = new l.l.f() {
        // Skips the write when either the model or its name is null, so text typed before a model
        // is set is not kept.
        @Override
        public void a() {
            String text = l.i.b.g.R(FragmentCreateMovieBindingLandImpl.this.editText);
            CreateMovieViewModel viewModel = FragmentCreateMovieBindingLandImpl.this.mViewModel;
            if (viewModel != null) {
                w<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.i(text);
                }
            }
        }
    };

    // dirty flags: 0x1 viewModel.name, 0x2 fpsViewModel.fpsInfo, 0x4 viewModel, 0x8 fpsViewModel, 0x10 initial bind
    public long mDirtyFlags = -1L;

    /**
     * Root layout held at slot 0.
     */
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btnExit, 3);
        sViewsWithIds.put(R.id.imgPreview, 4);
        sViewsWithIds.put(R.id.txtNameTips, 5);
        sViewsWithIds.put(R.id.txtNameNotEmpty, 6);
        sViewsWithIds.put(R.id.txtFpsTips, 7);
        sViewsWithIds.put(R.id.btnFps, 8);
        sViewsWithIds.put(R.id.txtCountFrames, 9);
        sViewsWithIds.put(R.id.btnSubbmit, 10);
        sViewsWithIds.put(R.id.layoutSave, 11);
        sViewsWithIds.put(R.id.saveProgress, 12);
    }

    public FragmentCreateMovieBindingLandImpl(d bindingComponent, View root) {
        // Fills 13 view slots from root, with slots 3 to 12 found via sViewsWithIds, before the
        // private constructor assigns fields.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 13, sViewsWithIds));
    }

    private FragmentCreateMovieBindingLandImpl(d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[3], (CardView) bindings[8],
                (AppCompatTextView) bindings[10], (AppCompatEditText) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[2], (ProgressBar) bindings[12],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        // Tags on the three directly bound views are cleared after lookup, and the root then
        // stores this binding under R.id.dataBinding.
        this.editText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.txtFps.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaving only 0x10 set makes the first d() run every branch, since 0x10 is part of both
        // 0x15 and 0x1a.
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        o();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreateMovieViewModel viewModel = mViewModel;
        FpsViewModel fpsViewModel = mFpsViewModel;
        // Bits for name change, model swap and first bind.
        long nameFlags = 0x15L & dirtyFlags;
        String viewModelNameGet;
        if (nameFlags != 0L) {
            LiveData viewModelName = (viewModel != null) ? viewModel.name : null;

            s(0, viewModelName);

            viewModelNameGet = (viewModelName != null) ? (String) viewModelName.d() : null;
        } else {
            viewModelNameGet = null;
        }
        long fpsFlags = 0x1aL & dirtyFlags;
        String fpsText;
        if (fpsFlags != 0L) {
            LiveData fpsInfo = (fpsViewModel != null) ? fpsViewModel.fpsInfo : null;

            // Slot id 1 is the localFieldId that l sends to onChangeFpsInfo.
            s(1, fpsInfo);

            FpsInfo fpsInfoGet = (fpsInfo != null) ? (FpsInfo) fpsInfo.d() : null;
            // Falls back to 0 when the model, field or value is missing, giving "0 fps"; fps 30
            // gives "30 fps".
            fpsText = (fpsInfoGet != null ? fpsInfoGet.fps : 0) + " fps";
        } else {
            fpsText = null;
        }

        if (nameFlags != 0L) {
            l.i.b.g.x0(this.editText, viewModelNameGet);
        }
        // Only the constructor leaves 0x10 set, so this runs on the first pass alone.
        if ((dirtyFlags & 0x10L) != 0L) {
            l.i.b.g.z0(this.editText, null, null, null, editTextTextAttrChanged);
        }
        if (fpsFlags != 0L) {
            l.i.b.g.x0(this.txtFps, fpsText);
        }
    }

    @Override
    public boolean g() {
        // Stays true until d() takes the mask, and again once any bit is set afterwards.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName(fieldId);
            case 1 :
                return onChangeFpsInfo(fieldId);
        }
        return false;
    }

    @Override
    public boolean r(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CreateMovieViewModel) variable);
        }
        else if (4 == variableId) {
            setFpsViewModel((FpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateMovieViewModel viewModel) {
        // Setting 0x4 makes the next d() read name from the new model, since 0x4 is in 0x15.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(3);
        o();
    }

    @Override
    public void setFpsViewModel(FpsViewModel fpsViewModel) {
        // 0x8 is covered by the 0x1a mask alone, so the name field is not recomputed.
        this.mFpsViewModel = fpsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(4);
        o();
    }

    public final boolean onChangeViewModelName(int fieldId) {
        // A field id other than 0 is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFpsInfo(int fieldId) {
        // Same rule for fpsInfo: just field id 0 sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
