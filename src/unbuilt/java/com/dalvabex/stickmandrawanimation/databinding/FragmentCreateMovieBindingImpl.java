/*
 * Binds the create-movie layout to two view models: the name text field is filled from
 * CreateMovieViewModel.name, and edits go back through editTextTextAttrChanged; the fps label
 * shows FpsViewModel.fpsInfo's value followed by " fps". All pending work sits in one bit mask,
 * mDirtyFlags. Setters and change callbacks only set bits under the object lock, and d() later
 * takes and clears the mask, then updates just the views whose bits were set. The constructor
 * seeds the initial-bind bit so the first pass fills every bound view and hands over the text
 * listener.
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

public class FragmentCreateMovieBindingImpl extends FragmentCreateMovieBinding  {

    /**
     * Maps view ids to slots 3 to 12 of the 13-entry bindings array; the constructor reads slots 0
     * to 2 as the root layout, editText and txtFps, which are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited text back into the view model's name
    public l.l.f editTextTextAttrChanged = new l.l.f() {
        // With no view model or a null name the typed text is dropped, so edits made before
        // setViewModel are stored nowhere.
        @Override
        public void a() {
            String text = l.i.b.g.R(FragmentCreateMovieBindingImpl.this.editText);
            CreateMovieViewModel viewModel = FragmentCreateMovieBindingImpl.this.mViewModel;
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
     * The root layout, taken from slot 0.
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

    public FragmentCreateMovieBindingImpl(d bindingComponent, View root) {
        // Resolves all 13 view slots from root, using sViewsWithIds for slots 3 to 12, then
        // continues in the private constructor.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 13, sViewsWithIds));
    }

    private FragmentCreateMovieBindingImpl(d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[3], (CardView) bindings[8],
                (AppCompatTextView) bindings[10], (AppCompatEditText) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[2], (ProgressBar) bindings[12],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        // Clears the tags on editText, the root layout and txtFps once they are looked up; the
        // root view then carries this binding under R.id.dataBinding.
        this.editText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.txtFps.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the initial-bind bit is set, so the first d() takes all three update branches,
        // because both 0x15 and 0x1a include 0x10.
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
        // 0x15 joins name changed, view model replaced and initial bind.
        long nameFlags = 0x15L & dirtyFlags;
        String viewModelNameGet;
        if (nameFlags != 0L) {
            LiveData viewModelName = (viewModel != null) ? viewModel.name : null;

            // Slot id 0 is the localFieldId that l routes to onChangeViewModelName.
            s(0, viewModelName);

            viewModelNameGet = (viewModelName != null) ? (String) viewModelName.d() : null;
        } else {
            viewModelNameGet = null;
        }
        long fpsFlags = 0x1aL & dirtyFlags;
        String fpsText;
        if (fpsFlags != 0L) {
            LiveData fpsInfo = (fpsViewModel != null) ? fpsViewModel.fpsInfo : null;

            s(1, fpsInfo);

            FpsInfo fpsInfoGet = (fpsInfo != null) ? (FpsInfo) fpsInfo.d() : null;
            // A missing model, field or value gives "0 fps"; an fps of 24 gives "24 fps".
            fpsText = (fpsInfoGet != null ? fpsInfoGet.fps : 0) + " fps";
        } else {
            fpsText = null;
        }

        if (nameFlags != 0L) {
            l.i.b.g.x0(this.editText, viewModelNameGet);
        }
        // No path but the constructor leaves 0x10 set, so the listener is handed to editText once
        // per binding.
        if ((dirtyFlags & 0x10L) != 0L) {
            l.i.b.g.z0(this.editText, null, null, null, editTextTextAttrChanged);
        }
        if (fpsFlags != 0L) {
            l.i.b.g.x0(this.txtFps, fpsText);
        }
    }

    @Override
    public boolean g() {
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
        // 0x4 falls inside the 0x15 mask, so the next d() re-reads name from the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(3);
        o();
    }

    @Override
    public void setFpsViewModel(FpsViewModel fpsViewModel) {
        // 0x8 falls inside 0x1a only, so just the fps text is recomputed.
        this.mFpsViewModel = fpsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(4);
        o();
    }

    public final boolean onChangeViewModelName(int fieldId) {
        // Only field id 0 marks the name dirty; any other id leaves the mask unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFpsInfo(int fieldId) {
        // Only field id 0 marks fpsInfo dirty; other ids return false without touching the mask.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
