/*
 * Landscape binding for the draw screen: it fills the base class's view fields and keeps them in
 * step with a DrawScreenViewModel. setModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. The library then calls executeBindings, which reads only the LiveData whose bits are
 * set, moves observers onto them and pushes their values into the tool buttons and the grid and
 * onion switches. When an observed LiveData changes, onFieldChange marks its bit, so every view
 * update goes through executeBindings. Bits: 0x1 showOnion, 0x2 drawMode, 0x4 showGrid, 0x8 model,
 * 0x10 full invalidation.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalvabex.stickmandrawanimation.R;

public class FragmentDrawScreenBindingLandImpl extends FragmentDrawScreenBinding {

    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 47 of the array that mapBindings fills. Slots 0 to 8 have no
     * entry in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.btnProjectSettings, 36);
        sViewsWithIds.put(R.id.textProjectSettings, 37);
        sViewsWithIds.put(R.id.icProjectSettings, 38);
        sViewsWithIds.put(R.id.arrowProjectSettings, 39);
        sViewsWithIds.put(R.id.divider3, 40);
        sViewsWithIds.put(R.id.btnTutorial, 41);
        sViewsWithIds.put(R.id.textTutorial, 42);
        sViewsWithIds.put(R.id.icTutorial, 43);
        sViewsWithIds.put(R.id.arrowTutorial, 44);
        sViewsWithIds.put(R.id.space, 45);
        sViewsWithIds.put(R.id.layoutSave, 46);
        sViewsWithIds.put(R.id.saveProgress, 47);
    }

    public FragmentDrawScreenBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 48 so that slots 0 to 47 all exist. A view absent from the landscape
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentDrawScreenBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching the three cases in onFieldChange.
        // Each array slot follows the parameter order of the base constructor. A view of another
        // type in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[40]
            , (com.dalvabex.stickmandrawanimation.draw.CanvasEditorView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[43]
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Clears the tags on the views that carry binding expressions, once mapBindings has
        // located them.
        this.btnAlpha.setTag(null);
        this.btnBrush.setTag(null);
        this.btnColor.setTag(null);
        this.btnEraser.setTag(null);
        this.btnFloodFill.setTag(null);
        this.btnThickness.setTag(null);
        this.layoutRoot.setTag(null);
        this.switchGrid.setTag(null);
        this.switchOnion.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full bind, so the views show model state only after executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c and 0x1f) includes it, so this one bit
                // refreshes all bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The result stays true after setModel or a LiveData change until
            // executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to setModel. Any other id returns false so the caller learns
        // this binding has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setModel((com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings. So a new model, including null,
            // re-reads all three LiveData and moves the observers to its instances.
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners that variable id 2 changed, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showOnion, 1 for
        // drawMode, 2 for showGrid. Any other slot reports no change.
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
    private boolean onChangeModelShowOnion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowOnion, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true tells the library a rebind is needed, while
        // false leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDrawMode(androidx.lifecycle.MutableLiveData<com.dalvabex.stickmandrawanimation.ui.DrawMode> ModelDrawMode, int fieldId) {
        // Same rule for drawMode, whose bit 0x2 refreshes the tool button backgrounds and
        // visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowGrid(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowGrid, int fieldId) {
        // Same rule for showGrid, whose bit 0x4 refreshes only switchGrid.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and is handled by the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a LiveData is null, so that case still produces
        // defined view states below.
        java.lang.Boolean modelShowOnionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowOnion = null;
        androidx.lifecycle.MutableLiveData<com.dalvabex.stickmandrawanimation.ui.DrawMode> modelDrawMode = null;
        int modelDrawModeThicknessVisibility = 0;
        com.dalvabex.stickmandrawanimation.ui.DrawMode modelDrawModeGetValue = null;
        boolean modelDrawMode2ThicknessVisibility = false;
        int modelDrawModeFloodFillColor = 0;
        int modelDrawModeColorVisibility = 0;
        boolean modelDrawMode3ColorVisibility = false;
        int modelDrawModeEraserColor = 0;
        com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel model = mModel;
        boolean modelShowGridGetValue = false;
        int modelDrawModeAlphaVisibility = 0;
        java.lang.Boolean modelShowGridGetValue1 = null;
        boolean modelDrawModeAlphaVisibility1 = false;
        boolean modelDrawMode2BrushColor = false;
        int modelDrawModeBrushColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowGrid = null;

        // 0x1f is the union of all five bits, so with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so showOnion is re-read on full invalidation, on a new
            // model or on its own change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.showOnion
                        modelShowOnion = model.getShowOnion();
                    }
                    // Moves slot 0's observer to the current showOnion, or drops it when the model
                    // is null. Changes from a replaced model's LiveData then no longer reach this
                    // binding.
                    updateLiveDataRegistration(0, modelShowOnion);


                    if (modelShowOnion != null) {
                        // read model.showOnion.getValue()
                        modelShowOnionGetValue = modelShowOnion.getValue();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, selecting drawMode the same way.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.drawMode
                        modelDrawMode = model.getDrawMode();
                    }
                    // Keeps slot 1 observing the current model's drawMode, so its later changes
                    // come back through onFieldChange case 1.
                    updateLiveDataRegistration(1, modelDrawMode);


                    // With no model or no value, modelDrawModeGetValue stays null. Then every ==
                    // test below is false and the != ERASER test is true.
                    if (modelDrawMode != null) {
                        // read model.drawMode.getValue()
                        modelDrawModeGetValue = modelDrawMode.getValue();
                    }


                    // read model.drawMode.getValue() == DrawMode.FLOOD_FILL
                    modelDrawMode2ThicknessVisibility = (modelDrawModeGetValue) == (com.dalvabex.stickmandrawanimation.ui.DrawMode.FLOOD_FILL);
                    // read model.drawMode.getValue() == DrawMode.BRUSH
                    modelDrawMode2BrushColor = (modelDrawModeGetValue) == (com.dalvabex.stickmandrawanimation.ui.DrawMode.BRUSH);
                    // read model.drawMode.getValue() != DrawMode.ERASER
                    modelDrawMode3ColorVisibility = (modelDrawModeGetValue) != (com.dalvabex.stickmandrawanimation.ui.DrawMode.ERASER);
                    // read model.drawMode.getValue() == DrawMode.ERASER
                    modelDrawModeAlphaVisibility1 = (modelDrawModeGetValue) == (com.dalvabex.stickmandrawanimation.ui.DrawMode.ERASER);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawMode2ThicknessVisibility) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawMode2BrushColor) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawMode3ColorVisibility) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelDrawModeAlphaVisibility1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.drawMode.getValue() == DrawMode.FLOOD_FILL ? View.GONE : View.VISIBLE
                    modelDrawModeThicknessVisibility = ((modelDrawMode2ThicknessVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.drawMode.getValue() == DrawMode.FLOOD_FILL ? @color/background : @color/white
                    modelDrawModeFloodFillColor = ((modelDrawMode2ThicknessVisibility) ? (getColorFromResource(btnFloodFill, R.color.background)) : (getColorFromResource(btnFloodFill, R.color.white)));
                    // read model.drawMode.getValue() == DrawMode.BRUSH ? @color/background : @color/white
                    modelDrawModeBrushColor = ((modelDrawMode2BrushColor) ? (getColorFromResource(btnBrush, R.color.background)) : (getColorFromResource(btnBrush, R.color.white)));
                    // read model.drawMode.getValue() != DrawMode.ERASER ? View.VISIBLE : View.GONE
                    modelDrawModeColorVisibility = ((modelDrawMode3ColorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.drawMode.getValue() == DrawMode.ERASER ? @color/background : @color/white
                    modelDrawModeEraserColor = ((modelDrawModeAlphaVisibility1) ? (getColorFromResource(btnEraser, R.color.background)) : (getColorFromResource(btnEraser, R.color.white)));
                    // read model.drawMode.getValue() == DrawMode.ERASER ? View.VISIBLE : View.GONE
                    modelDrawModeAlphaVisibility = ((modelDrawModeAlphaVisibility1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x10 | 0x8 | 0x4, selecting showGrid.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.showGrid
                        modelShowGrid = model.getShowGrid();
                    }
                    // Moves slot 2's observer as with slot 0. Passing null drops it.
                    updateLiveDataRegistration(2, modelShowGrid);


                    if (modelShowGrid != null) {
                        // read model.showGrid.getValue()
                        modelShowGridGetValue1 = modelShowGrid.getValue();
                    }


                    // read model.showGrid.getValue()
                    modelShowGridGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowGridGetValue1);
            }
        }
        // Example: drawMode becomes ERASER and sets 0x2. btnAlpha turns VISIBLE, btnColor turns
        // GONE and btnEraser gets @color/background. btnBrush and btnFloodFill get @color/white,
        // and btnThickness stays VISIBLE because it hides only for FLOOD_FILL. With a null mode,
        // btnColor and btnThickness are VISIBLE, btnAlpha is GONE and all three backgrounds are
        // white.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnAlpha.setVisibility(modelDrawModeAlphaVisibility);
            ViewBindingAdapter.setBackground(this.btnBrush, Converters.convertColorToDrawable(modelDrawModeBrushColor));
            this.btnColor.setVisibility(modelDrawModeColorVisibility);
            ViewBindingAdapter.setBackground(this.btnEraser, Converters.convertColorToDrawable(modelDrawModeEraserColor));
            ViewBindingAdapter.setBackground(this.btnFloodFill, Converters.convertColorToDrawable(modelDrawModeFloodFillColor));
            this.btnThickness.setVisibility(modelDrawModeThicknessVisibility);
        }
        // A missing model or null showGrid value has already become false, leaving switchGrid
        // unchecked.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchGrid, modelShowGridGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // getValue may have replaced the false default with null, so safeUnbox maps null to
            // false before setChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOnion, androidx.databinding.ViewDataBinding.safeUnbox(modelShowOnionGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
