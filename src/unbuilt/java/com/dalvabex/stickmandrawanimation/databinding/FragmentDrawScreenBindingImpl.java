/*
 * Connects the draw screen's views to a DrawScreenViewModel through its showOnion, drawMode and
 * showGrid LiveData. These drive the two switches' checked state, the backgrounds of the brush,
 * eraser and fill buttons, and the visibility of btnAlpha, btnColor and btnThickness. setModel and
 * the onChange handlers only set bits in mDirtyFlags and cause a rebind to be requested.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs are marked. The static id table and mapBindings fill the 48-slot view array
 * the constructor hands to the base class.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.stickmandrawanimation.R;

public class FragmentDrawScreenBindingImpl extends FragmentDrawScreenBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 47 of the bindings array. Slots 0 to 8 are not listed: they
        // are the root and the eight views with bound attributes, and they are found through their
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawCanvas, 9);
        sViewsWithIds.put(R.id.layoutDraw, 10);
        sViewsWithIds.put(R.id.btnBack, 11);
        sViewsWithIds.put(R.id.btnSettings, 12);
        sViewsWithIds.put(R.id.btnStepBack, 13);
        sViewsWithIds.put(R.id.btnStepForward, 14);
        sViewsWithIds.put(R.id.btnCopy, 15);
        sViewsWithIds.put(R.id.btnPaste, 16);
        sViewsWithIds.put(R.id.panelBrush, 17);
        sViewsWithIds.put(R.id.icThickness, 18);
        sViewsWithIds.put(R.id.btnSave, 19);
        sViewsWithIds.put(R.id.listFrame, 20);
        sViewsWithIds.put(R.id.frameDecoration, 21);
        sViewsWithIds.put(R.id.btnPlay, 22);
        sViewsWithIds.put(R.id.layoutSettings, 23);
        sViewsWithIds.put(R.id.backgroundSettings, 24);
        sViewsWithIds.put(R.id.windowSettings, 25);
        sViewsWithIds.put(R.id.bgSettings, 26);
        sViewsWithIds.put(R.id.btnBackSettings, 27);
        sViewsWithIds.put(R.id.btnOnion, 28);
        sViewsWithIds.put(R.id.textOnion, 29);
        sViewsWithIds.put(R.id.icOnion, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.btnGrid, 32);
        sViewsWithIds.put(R.id.textGrid, 33);
        sViewsWithIds.put(R.id.icGrid, 34);
        sViewsWithIds.put(R.id.divider2, 35);
        sViewsWithIds.put(R.id.btnTutorial, 36);
        sViewsWithIds.put(R.id.textTutorial, 37);
        sViewsWithIds.put(R.id.icTutorial, 38);
        sViewsWithIds.put(R.id.arrowTutorial, 39);
        sViewsWithIds.put(R.id.divider3, 40);
        sViewsWithIds.put(R.id.btnProjectSettings, 41);
        sViewsWithIds.put(R.id.textProjectSettings, 42);
        sViewsWithIds.put(R.id.icProjectSettings, 43);
        sViewsWithIds.put(R.id.arrowProjectSettings, 44);
        sViewsWithIds.put(R.id.space, 45);
        sViewsWithIds.put(R.id.layoutSave, 46);
        sViewsWithIds.put(R.id.saveProgress, 47);
    }

    public FragmentDrawScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size: slots 0 through 47, the highest being saveProgress at 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentDrawScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches LiveData slots 0 to 2 used by updateLiveDataRegistration and onFieldChange.
        // Each argument is cast from the slot chosen for that view. For example, btnBack comes
        // from slot 11, as in the table, and layoutRoot comes from slot 0.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[40]
            , (com.dalvabex.stickmandrawanimation.draw.CanvasEditorView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.Space) bindings[45]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Clears the lookup tags on exactly the nine views held in slots 0 to 8.
        this.btnAlpha.setTag(null);
        this.btnBrush.setTag(null);
        this.btnColor.setTag(null);
        this.btnEraser.setTag(null);
        this.btnFloodFill.setTag(null);
        this.btnThickness.setTag(null);
        this.layoutRoot.setTag(null);
        this.switchGrid.setTag(null);
        this.switchOnion.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view, even before a model
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) lies inside each mask executeBindings tests (0x19, 0x1a, 0x1c), so
                // all three groups recompute. Assigning instead of OR-ing loses nothing, because
                // this single bit already selects every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, that is, until the next executeBindings has
        // cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2 so the caller knows the variable was not taken. A
        // non-DrawScreenViewModel object for id 2 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel Model) {
        // Flag 3 (0x8) is in all three masks, so the next pass re-reads every LiveData from the
        // new model and moves the registrations to it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners for variable 2 first, then schedules the pass that applies
        // the new model to the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is showOnion, 1 is
        // drawMode, 2 is showGrid. Returning true lets the base class request a rebind; other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOnion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelDrawMode((androidx.lifecycle.MutableLiveData<com.dalvabex.stickmandrawanimation.ui.DrawMode>) object, fieldId);
            case 2 :
                return onChangeModelShowGrid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeModelShowOnion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowOnion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 is only in mask 0x19, so only the onion switch is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDrawMode(androidx.lifecycle.MutableLiveData<com.dalvabex.stickmandrawanimation.ui.DrawMode> ModelDrawMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 is only in mask 0x1a, so only the tool backgrounds and visibilities
                    // are recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowGrid(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 is only in mask 0x1c, so only the grid switch is recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShowOnionGetValue = false;
        com.dalvabex.stickmandrawanimation.ui.DrawMode modelDrawModeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dalvabex.stickmandrawanimation.ui.DrawMode> modelDrawMode = null;
        boolean modelDrawModeIsBRUSH = false;
        boolean modelDrawModeIsFLOODFILL = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowOnion = null;
        // Reads mModel once so the whole pass works against one model, even if setModel runs
        // concurrently.
        com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel model = mModel;
        boolean modelDrawModeIsERASER = false;
        boolean modelDrawModeNotERASER = false;
        int modelDrawModeIsFLOODFILLModelDrawModeGetValueFLOODFILLAndroidColorBackgroundAndroidColorWhite = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowGrid = null;
        boolean modelShowGridValue = false;
        int modelDrawModeNotERASERAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int modelDrawModeIsBRUSHAndroidColorBackgroundAndroidColorWhite = 0;
        int modelDrawModeIsERASERAndroidColorBackgroundAndroidColorWhite = 0;
        int modelDrawModeIsERASERAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int modelDrawModeIsFLOODFILLAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // 0x1f covers flags 0 to 4, so this outer test passes whenever any of the inner masks
        // would match.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: the onion value changed, the model changed, or everything
            // was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.showOnion
                        modelShowOnion = model.getShowOnion();
                    }
                    // Runs even when modelShowOnion is null, which removes the observer left on a
                    // previous model's LiveData in slot 0.
                    updateLiveDataRegistration(0, modelShowOnion);


                    // safeUnbox turns a null Boolean into false, so an unset value leaves the
                    // onion switch unchecked.
                    if (modelShowOnion != null) {
                        // read model.showOnion.getValue()
                        modelShowOnionGetValue = ViewDataBinding.safeUnbox(modelShowOnion.getValue());
                    }
            }
            // 0x1a is flags 1, 3 and 4: the draw mode changed, the model changed, or everything
            // was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.drawMode
                        modelDrawMode = model.getDrawMode();
                    }
                    // Registering slot 1 makes later drawMode changes reach onChangeModelDrawMode.
                    updateLiveDataRegistration(1, modelDrawMode);


                    // With no model or no value, modelDrawModeGetValue stays null. All three ==
                    // tests are then false and the != ERASER test is true, so all three tool
                    // buttons get the white background, btnColor and btnThickness stay visible,
                    // and btnAlpha is hidden.
                    if (modelDrawMode != null) {
                        // read model.drawMode.getValue()
                        modelDrawModeGetValue = modelDrawMode.getValue();
                    }


                    // read model.drawMode.getValue() == DrawMode.FLOOD_FILL
                    modelDrawModeIsFLOODFILL = (modelDrawModeGetValue) == (com.dalvabex.stickmandrawanimation.ui.DrawMode.FLOOD_FILL);
                    // read model.drawMode.getValue() == DrawMode.BRUSH
                    modelDrawModeIsBRUSH = (modelDrawModeGetValue) == (com.dalvabex.stickmandrawanimation.ui.DrawMode.BRUSH);
                    // read model.drawMode.getValue() != DrawMode.ERASER
                    modelDrawModeNotERASER = (modelDrawModeGetValue) != (com.dalvabex.stickmandrawanimation.ui.DrawMode.ERASER);
                    // read model.drawMode.getValue() == DrawMode.ERASER
                    modelDrawModeIsERASER = (modelDrawModeGetValue) == (com.dalvabex.stickmandrawanimation.ui.DrawMode.ERASER);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawModeIsFLOODFILL) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawModeIsBRUSH) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawModeNotERASER) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawModeIsERASER) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read model.drawMode.getValue() == DrawMode.FLOOD_FILL ? View.GONE : View.VISIBLE
                    modelDrawModeIsFLOODFILLAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelDrawModeIsFLOODFILL) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (model.drawMode.getValue() == DrawMode.FLOOD_FILL) ? @color/background : @color/white
                    modelDrawModeIsFLOODFILLModelDrawModeGetValueFLOODFILLAndroidColorBackgroundAndroidColorWhite = ((modelDrawModeIsFLOODFILL) ? (getColorFromResource(btnFloodFill, R.color.background)) : (getColorFromResource(btnFloodFill, R.color.white)));

                    // read (model.drawMode.getValue() == DrawMode.BRUSH) ? @color/background : @color/white
                    modelDrawModeIsBRUSHAndroidColorBackgroundAndroidColorWhite = ((modelDrawModeIsBRUSH) ? (getColorFromResource(btnBrush, R.color.background)) : (getColorFromResource(btnBrush, R.color.white)));

                    // read model.drawMode.getValue() != DrawMode.ERASER ? View.VISIBLE : View.GONE
                    modelDrawModeNotERASERAndroidViewViewVISIBLEAndroidViewViewGONE = ((modelDrawModeNotERASER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read (model.drawMode.getValue() == DrawMode.ERASER) ? @color/background : @color/white
                    modelDrawModeIsERASERAndroidColorBackgroundAndroidColorWhite = ((modelDrawModeIsERASER) ? (getColorFromResource(btnEraser, R.color.background)) : (getColorFromResource(btnEraser, R.color.white)));

                    // read model.drawMode.getValue() == DrawMode.ERASER ? View.VISIBLE : View.GONE
                    modelDrawModeIsERASERAndroidViewViewVISIBLEAndroidViewViewGONE = ((modelDrawModeIsERASER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is flags 2, 3 and 4: the grid value changed, the model changed, or everything
            // was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.showGrid
                        modelShowGrid = model.getShowGrid();
                    }
                    // Slot 2 takes a read-only LiveData; a null value here removes any earlier
                    // grid observer.
                    updateLiveDataRegistration(2, modelShowGrid);


                    // As with the onion value, a null Boolean becomes false through safeUnbox.
                    if (modelShowGrid != null) {
                        // read model.showGrid.getValue()
                        modelShowGridValue = ViewDataBinding.safeUnbox(modelShowGrid.getValue());
                    }
            }
        }
        // Applies the draw mode results. In ERASER mode: btnAlpha is visible, btnColor is gone,
        // btnEraser takes R.color.background, the brush and fill buttons are white, and
        // btnThickness is visible. In FLOOD_FILL mode: btnThickness is gone, btnFloodFill takes
        // the background colour, and btnColor is visible.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnAlpha.setVisibility(modelDrawModeIsERASERAndroidViewViewVISIBLEAndroidViewViewGONE);
            // convertColorToDrawable wraps the resolved colour int in a ColorDrawable before it is
            // set as the button background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBrush, androidx.databinding.adapters.Converters.convertColorToDrawable(modelDrawModeIsBRUSHAndroidColorBackgroundAndroidColorWhite));
            this.btnColor.setVisibility(modelDrawModeNotERASERAndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnEraser, androidx.databinding.adapters.Converters.convertColorToDrawable(modelDrawModeIsERASERAndroidColorBackgroundAndroidColorWhite));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnFloodFill, androidx.databinding.adapters.Converters.convertColorToDrawable(modelDrawModeIsFLOODFILLModelDrawModeGetValueFLOODFILLAndroidColorBackgroundAndroidColorWhite));
            this.btnThickness.setVisibility(modelDrawModeIsFLOODFILLAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter calls setChecked only when the state differs, so rebinding an unchanged
            // value fires no checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchGrid, modelShowGridValue);
        }
        // Mask 0x19 matches the group that computed modelShowOnionGetValue, so the value used here
        // is fresh whenever this branch runs.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOnion, modelShowOnionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showOnion
        flag 1 (0x2L): model.drawMode
        flag 2 (0x4L): model.showGrid
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
