/*
 * Keeps the drawing screen's tool buttons, zoom cards, overlays and switches in step with the
 * seven LiveData fields of a DrawViewModel. The constructor casts the looked-up views by index,
 * marks everything dirty and requests a rebind. setViewModel and the per-LiveData change handlers
 * set bits in mDirtyFlags, all under a lock on this object. executeBindings snapshots and clears
 * those bits, reads and re-observes only the LiveData whose bits are set, and writes only the
 * views that depend on them. Bits 0x1 to 0x40 stand for LiveData slots 0 to 6, 0x80 for the view
 * model and 0x100 for a full refresh; higher bits live only in the local copy during one pass.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalvabex.stickmandrawanimation.BR;
import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.DrawTool;

import viewmodel.DrawViewModel;

import adapters.BindingAdapters;

/**
 * Binding with one variable, the view model (id 2), whose brush, defZoom, grid, isOnion,
 * isPlaying, isTool and isUndoRedo LiveData values drive visibility, background colour, alpha and
 * checked state of seventeen views.
 */
public class FragmentDrawTrainingBindingLandImpl extends FragmentDrawTrainingBinding {

    /**
     * Maps view ids of untagged views to their slot in the bindings array, filled once per class
     * load; slots 17 to 81 come from here, 65 entries in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 16 are absent from this map; those are the seventeen views whose tags the
        // private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawCanvas, 17);
        sViewsWithIds.put(R.id.btnOpenTraining, 18);
        sViewsWithIds.put(R.id.trainingFrame, 19);
        sViewsWithIds.put(R.id.trainingImg, 20);
        sViewsWithIds.put(R.id.btnCloseTraining, 21);
        sViewsWithIds.put(R.id.trainingPopup, 22);
        sViewsWithIds.put(R.id.txtPopup, 23);
        sViewsWithIds.put(R.id.btnBack, 24);
        sViewsWithIds.put(R.id.btnNewFrame, 25);
        sViewsWithIds.put(R.id.imageView5, 26);
        sViewsWithIds.put(R.id.txtNewFrameTimer, 27);
        sViewsWithIds.put(R.id.textDefZoom, 28);
        sViewsWithIds.put(R.id.icPlay, 29);
        sViewsWithIds.put(R.id.btnZoom, 30);
        sViewsWithIds.put(R.id.icZoom, 31);
        sViewsWithIds.put(R.id.btnSettings, 32);
        sViewsWithIds.put(R.id.steps, 33);
        sViewsWithIds.put(R.id.btnStepBack, 34);
        sViewsWithIds.put(R.id.btnStepForward, 35);
        sViewsWithIds.put(R.id.panelBrush, 36);
        sViewsWithIds.put(R.id.icShapes, 37);
        sViewsWithIds.put(R.id.btnStickers, 38);
        sViewsWithIds.put(R.id.icSticker, 39);
        sViewsWithIds.put(R.id.icThickness, 40);
        sViewsWithIds.put(R.id.txtThickness, 41);
        sViewsWithIds.put(R.id.listOfStickersGroup, 42);
        sViewsWithIds.put(R.id.listOfStickers, 43);
        sViewsWithIds.put(R.id.btnOval, 44);
        sViewsWithIds.put(R.id.btnRect, 45);
        sViewsWithIds.put(R.id.btnLine, 46);
        sViewsWithIds.put(R.id.btnSave, 47);
        sViewsWithIds.put(R.id.textView3, 48);
        sViewsWithIds.put(R.id.listFrame, 49);
        sViewsWithIds.put(R.id.frameDecoration, 50);
        sViewsWithIds.put(R.id.layoutSettings, 51);
        sViewsWithIds.put(R.id.backgroundSettings, 52);
        sViewsWithIds.put(R.id.windowSettings, 53);
        sViewsWithIds.put(R.id.bgSettings, 54);
        sViewsWithIds.put(R.id.btnBackSettings, 55);
        sViewsWithIds.put(R.id.btnOnion, 56);
        sViewsWithIds.put(R.id.textOnion, 57);
        sViewsWithIds.put(R.id.icOnion, 58);
        sViewsWithIds.put(R.id.divider, 59);
        sViewsWithIds.put(R.id.btnGrid, 60);
        sViewsWithIds.put(R.id.textGrid, 61);
        sViewsWithIds.put(R.id.icGrid, 62);
        sViewsWithIds.put(R.id.divider2, 63);
        sViewsWithIds.put(R.id.btnProjectSettings, 64);
        sViewsWithIds.put(R.id.textProjectSettings, 65);
        sViewsWithIds.put(R.id.icProjectSettings, 66);
        sViewsWithIds.put(R.id.arrowProjectSettings, 67);
        sViewsWithIds.put(R.id.divider3, 68);
        sViewsWithIds.put(R.id.btnTutorial, 69);
        sViewsWithIds.put(R.id.textTutorial, 70);
        sViewsWithIds.put(R.id.icTutorial, 71);
        sViewsWithIds.put(R.id.arrowTutorial, 72);
        sViewsWithIds.put(R.id.divider4, 73);
        sViewsWithIds.put(R.id.btnVip, 74);
        sViewsWithIds.put(R.id.textVip, 75);
        sViewsWithIds.put(R.id.icVip, 76);
        sViewsWithIds.put(R.id.arrowVip, 77);
        sViewsWithIds.put(R.id.btnTurnOffAds, 78);
        sViewsWithIds.put(R.id.space, 79);
        sViewsWithIds.put(R.id.layoutSave, 80);
        sViewsWithIds.put(R.id.saveProgress, 81);
    }

    public FragmentDrawTrainingBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 82 is one past the highest slot the id map and the private constructor use (81), so
        // every cast in the private constructor reads an existing array entry.
        this(bindingComponent, root, m(bindingComponent, root, 82, sViewsWithIds));
    }
    /**
     * Casts each bindings entry to the type the parent expects; a wrong slot number here would
     * throw ClassCastException at inflation.
     */
    private FragmentDrawTrainingBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots, matching localFieldId 0 to 6 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.ImageView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[73]
            , (com.dalvabex.stickmandrawanimation.draw.CanvasEditorView) bindings[17]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[36]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[81]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Space) bindings[79]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            );
        // Clears the tags on the seventeen views that executeBindings writes to.
        this.btnBrush.setTag(null);
        this.btnColor.setTag(null);
        this.cardDefZoom.setTag(null);
        this.btnEraser.setTag(null);
        this.btnFloodFill.setTag(null);
        this.cardZoom.setTag(null);
        this.btnShape.setTag(null);
        this.btnThickness.setTag(null);
        this.layoutTools.setTag(null);
        this.layoutRoot.setTag(null);
        this.playingOverlay.setTag(null);
        this.undoRedoOverlay.setTag(null);
        this.gridHiddenLayout.setTag(null);
        this.imgPlayingFade.setTag(null);
        this.imgUndoRedoFade.setTag(null);
        this.switchTool.setTag(null);
        this.switchOnion.setTag(null);
        // Storing this binding under R.id.dataBinding lets code holding only the root view find
        // this binding again.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x100 is part of every mask tested in executeBindings (0x181, 0x182, 0x184, 0x186,
            // 0x188, 0x190, 0x1a0, 0x1c0), so the first pass computes and writes every bound view.
            // The plain assignment replaces the field's all-ones initial value, which is applied
            // before this body runs.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several changes before the next
        // frame cost a single pass.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not a DrawViewModel or null throws ClassCastException here.
            setViewModel((DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask, so switching view models re-reads all seven LiveData fields
            // and moves each observer registration to the new model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        // Property id 2 is the same id setVariable accepts, so listeners on this binding hear
        // about the new view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrush((androidx.lifecycle.y_2) object, fieldId);
            case 1 :
                return onChangeViewModelDefZoom((androidx.lifecycle.y_2) object, fieldId);
            case 2 :
                return onChangeViewModelGrid((androidx.lifecycle.y_2) object, fieldId);
            case 3 :
                return onChangeViewModelIsOnion((androidx.lifecycle.y_2) object, fieldId);
            case 4 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.y_2) object, fieldId);
            case 5 :
                return onChangeViewModelIsTool((androidx.lifecycle.y_2) object, fieldId);
            case 6 :
                return onChangeViewModelIsUndoRedo((androidx.lifecycle.y_2) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId BR._all; bit 0x1 falls in mask 0x181, so the next pass recomputes the
     * four tool button backgrounds and the colour and thickness button visibility.
     */
    private boolean onChangeViewModelBrush(androidx.lifecycle.y_2 ViewModelBrush, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls in masks 0x182 and 0x186, so the zoom cards and the tools layout are
     * recomputed, but not gridHiddenLayout, whose mask 0x184 lacks this bit.
     */
    private boolean onChangeViewModelDefZoom(androidx.lifecycle.y_2 ViewModelDefZoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in masks 0x184 and 0x186, refreshing gridHiddenLayout and the tools layout.
     */
    private boolean onChangeViewModelGrid(androidx.lifecycle.y_2 ViewModelGrid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in mask 0x188, which drives switchOnion alone.
     */
    private boolean onChangeViewModelIsOnion(androidx.lifecycle.y_2 ViewModelIsOnion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only in mask 0x190, covering the playing overlay and the fade image alpha.
     */
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.y_2 ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls only in mask 0x1a0, which drives switchTool alone.
     */
    private boolean onChangeViewModelIsTool(androidx.lifecycle.y_2 ViewModelIsTool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls only in mask 0x1c0, covering the undo/redo overlay and its fade image alpha.
     */
    private boolean onChangeViewModelIsUndoRedo(androidx.lifecycle.y_2 ViewModelIsUndoRedo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that lands during this pass sets fresh
        // bits and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawViewModel viewModel = mViewModel;
        DrawTool viewModelBrushValue = null;
        boolean viewModelBrushFloodFill = false;
        boolean viewModelBrushNotEraser = false;
        int viewModelBrushBackground = 0;
        int viewModelEraserBackground = 0;
        int viewModelFloodFillBackground = 0;
        int viewModelShapeBackground = 0;
        LiveData viewModelDefZoom = null;
        Boolean viewModelDefZoomValue = null;
        boolean viewModelDefZoomS = false;
        int viewModelDefZoomVisibility = 0;
        int viewModelNotDefZoomVisibility = 0;
        boolean viewModelGridS = false;
        int viewModelGridVisibility = 0;
        boolean viewModelIsOnionS = false;
        int viewModelIsPlayingVisibility = 0;
        float viewModelIsPlayingAlpha = 0f;
        boolean viewModelIsToolS = false;
        int viewModelIsUndoRedoVisibility = 0;
        float viewModelIsUndoRedoAlpha = 0f;

        // 0x1ff covers all nine low bits; with none set, no LiveData is read and every
        // view-writing block below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is brush (0x1) plus view model (0x80) plus full refresh (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData viewModelBrush = null;
                if (viewModel != null) {
                    // read vm.brush
                    viewModelBrush = viewModel.brush;
                }
                // Registering even when the LiveData is null keeps slot 0 pointed at the current
                // model's brush, so later brush changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelBrush);
                if (viewModelBrush != null) {
                    // With no model or no brush value the tool stays null, so every equality test
                    // below is false and viewModelBrushNotEraser is true.
                    viewModelBrushValue = (DrawTool) viewModelBrush.getValue();
                }
                boolean viewModelBrushBrush = viewModelBrushValue == DrawTool.BRUSH;
                viewModelBrushFloodFill = viewModelBrushValue == DrawTool.FLOOD_FILL;
                boolean viewModelBrushShape = viewModelBrushValue == DrawTool.SHAPE;
                viewModelBrushNotEraser = viewModelBrushValue != DrawTool.ERASER;
                boolean viewModelBrushEraser = viewModelBrushValue == DrawTool.ERASER;
                // The high bits set from here on record which side of each test was taken; they
                // stay in the local copy, and 0x100000 and 0x8000000 are read again after this
                // block.
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= viewModelBrushBrush ? 0x4000000000L : 0x2000000000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if(viewModelBrushFloodFill) {
                            // 0x8000000 is set only when the tool is not FLOOD_FILL; the sticker
                            // test further down depends on it.
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= viewModelBrushShape ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // 0x100000 is set only when the tool is not ERASER; the colour-button test
                    // further down depends on it.
                    dirtyFlags |= viewModelBrushNotEraser ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= viewModelBrushEraser ? 0x100000000L : 0x80000000L;
                }
                // The selected tool's button gets R.color.background and the others white; for
                // example ERASER gives btnEraser the background colour and btnBrush, btnFloodFill
                // and btnShape white, and a null tool leaves all four white.
                if (viewModelBrushBrush) {
                    viewModelBrushBackground = ViewDataBinding.getColorFromResource(this.btnBrush, R.color.background);
                }
                else {
                    viewModelBrushBackground = ViewDataBinding.getColorFromResource(this.btnBrush, R.color.white);
                }
                if (viewModelBrushFloodFill) {
                    viewModelFloodFillBackground = ViewDataBinding.getColorFromResource(this.btnFloodFill, R.color.background);
                }
                else {
                    viewModelFloodFillBackground = ViewDataBinding.getColorFromResource(this.btnFloodFill, R.color.white);
                }
                if (viewModelBrushShape) {
                    viewModelShapeBackground = ViewDataBinding.getColorFromResource(this.btnShape, R.color.background);
                }
                else {
                    viewModelShapeBackground = ViewDataBinding.getColorFromResource(this.btnShape, R.color.white);
                }
                if (viewModelBrushEraser) {
                    viewModelEraserBackground = ViewDataBinding.getColorFromResource(this.btnEraser, R.color.background);
                }
                else {
                    viewModelEraserBackground = ViewDataBinding.getColorFromResource(this.btnEraser, R.color.white);
                }
            }

            // 0x182 is defZoom (0x2) plus view model and full refresh.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read vm.defZoom
                    viewModelDefZoom = viewModel.defZoom;
                }
                updateLiveDataRegistration(1, viewModelDefZoom);
                if (viewModelDefZoom != null) {
                    viewModelDefZoomValue = (Boolean) viewModelDefZoom.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a model without a defZoom value
                // shows cardZoom and hides cardDefZoom.
                viewModelDefZoomS = ViewDataBinding.safeUnbox(viewModelDefZoomValue);
                if ((dirtyFlags & 0x182L) != 0) {
                    if(viewModelDefZoomS) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read vm.defZoom ? View.GONE : View.VISIBLE
                    viewModelNotDefZoomVisibility = ((viewModelDefZoomS) ? (View.GONE) : (View.VISIBLE));
                    // read vm.defZoom ? View.VISIBLE : View.GONE
                    viewModelDefZoomVisibility = ((viewModelDefZoomS) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x186 adds the defZoom bit to grid's mask because the tools layout depends on both,
            // so grid is re-read even when only defZoom changed.
            if ((dirtyFlags & 0x186L) != 0) {
                LiveData viewModelGrid = null;
                if (viewModel != null) {
                    // read vm.grid
                    viewModelGrid = viewModel.grid;
                }
                updateLiveDataRegistration(2, viewModelGrid);
                viewModelGridS = ViewDataBinding.safeUnbox(viewModelGrid != null ? (Boolean) viewModelGrid.getValue() : null);
                // 0x184 leaves out the defZoom bit since gridHiddenLayout depends on grid alone.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelGridS) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x186L) != 0) {
                    if(viewModelGridS) {
                            // When grid is false, 0x8000000000 is set instead and later makes
                            // defZoom be read again for the tools layout.
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read vm.grid ? View.GONE : View.VISIBLE
                    if ((dirtyFlags & 0x184L) != 0 && viewModelGridS) {
                        viewModelGridVisibility = View.GONE;
                    }
                    else {
                        viewModelGridVisibility = View.VISIBLE;
                    }
            }

            // 0x188 is isOnion (0x8) plus view model and full refresh; the result only feeds
            // switchOnion.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData viewModelIsOnion = null;
                if (viewModel != null) {
                    // read vm.isOnion
                    viewModelIsOnion = viewModel.isOnion;
                }
                updateLiveDataRegistration(3, viewModelIsOnion);
                viewModelIsOnionS = ViewDataBinding.safeUnbox(viewModelIsOnion != null ? (Boolean) viewModelIsOnion.getValue() : null);
            }

            // 0x190 is isPlaying (0x10) plus view model and full refresh.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData viewModelIsPlaying = null;
                if (viewModel != null) {
                    // read vm.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying;
                }
                updateLiveDataRegistration(4, viewModelIsPlaying);
                boolean viewModelIsPlayingS = ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? (Boolean) viewModelIsPlaying.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsPlayingS) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    // read vm.isPlaying ? 0.5f : 1.0f
                    viewModelIsPlayingAlpha = ((viewModelIsPlayingS) ? (0.5f) : (1.0f));
                    // read vm.isPlaying ? View.VISIBLE : View.GONE
                    viewModelIsPlayingVisibility = ((viewModelIsPlayingS) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x1a0 is isTool (0x20) plus view model and full refresh; the result only feeds
            // switchTool.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData viewModelIsTool = null;
                if (viewModel != null) {
                    // read vm.isTool
                    viewModelIsTool = viewModel.isTool;
                }
                updateLiveDataRegistration(5, viewModelIsTool);
                viewModelIsToolS = ViewDataBinding.safeUnbox(viewModelIsTool != null ? (Boolean) viewModelIsTool.getValue() : null);
            }

            // 0x1c0 is isUndoRedo (0x40) plus view model and full refresh; it mirrors the
            // isPlaying block for the undo/redo overlay and its fade image.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData viewModelIsUndoRedo = null;
                if (viewModel != null) {
                    // read vm.isUndoRedo
                    viewModelIsUndoRedo = viewModel.isUndoRedo;
                }
                updateLiveDataRegistration(6, viewModelIsUndoRedo);
                boolean viewModelIsUndoRedoS = ViewDataBinding.safeUnbox(viewModelIsUndoRedo != null ? (Boolean) viewModelIsUndoRedo.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelIsUndoRedoS) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read vm.isUndoRedo ? 0.5f : 1.0f
                    viewModelIsUndoRedoAlpha = ((viewModelIsUndoRedoS) ? (0.5f) : (1.0f));
                    // read vm.isUndoRedo ? View.VISIBLE : View.GONE
                    viewModelIsUndoRedoVisibility = ((viewModelIsUndoRedoS) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // the tools layout also depends on vm.defZoom when vm.grid is false
        if ((dirtyFlags & 0x8000000000L) != 0) {
            // Needed when only grid changed (0x4): the 0x182 block was skipped, so without this
            // read defZoom would default to false and the tools layout could show while zoom is
            // active.
            if (viewModel != null) {
                viewModelDefZoom = viewModel.defZoom;
            }
            // Re-registering slot 1 with the same LiveData keeps the defZoom observer in place.
            updateLiveDataRegistration(1, viewModelDefZoom);
            // When the LiveData is null this falls back to the value from the earlier defZoom
            // read, which is also null when that block did not run.
            viewModelDefZoomS = ViewDataBinding.safeUnbox(viewModelDefZoom != null ? (Boolean) viewModelDefZoom.getValue() : viewModelDefZoomValue);
            if ((dirtyFlags & 0x182L) != 0) {
                if(viewModelDefZoomS) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                }
            }
        }

        // Starts true when this pass recorded the tool as not ERASER (0x100000) and it is not
        // STICKER; flag bits from the brush block gate it so stale values are not used.
        boolean viewModelBrushNotEraserNorSticker = (dirtyFlags & 0x100000L) != 0 && viewModelBrushValue != DrawTool.STICKER;
        // Starts true only for STICKER, because that case also sets 0x8000000 (not FLOOD_FILL);
        // the FLOOD_FILL case is added just below.
        boolean viewModelBrushFloodFillOrSticker = (dirtyFlags & 0x8000000L) != 0 && viewModelBrushValue == DrawTool.STICKER;
        int viewModelColorVisibility = 0;
        int viewModelThicknessVisibility = 0;
        if ((dirtyFlags & 0x181L) != 0) {
            // Example with STICKER: not eraser but is sticker, so the colour button goes
            // INVISIBLE; 0x8000000 is set and the tool is STICKER, so thickness goes INVISIBLE
            // too.
            if (!viewModelBrushNotEraser) {
                viewModelBrushNotEraserNorSticker = false;
            }
            // Example with FLOOD_FILL: 0x8000000 is clear, so the value starts false and is forced
            // true here, hiding the thickness button while the colour button stays VISIBLE.
            if (viewModelBrushFloodFill) {
                viewModelBrushFloodFillOrSticker = true;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                dirtyFlags |= viewModelBrushNotEraserNorSticker ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                dirtyFlags |= viewModelBrushFloodFillOrSticker ? 0x10000L : 0x8000L;
            }
            // INVISIBLE rather than GONE keeps the button's space, so neighbouring tool buttons do
            // not shift as tools change.
            viewModelColorVisibility = viewModelBrushNotEraserNorSticker ? View.VISIBLE : View.INVISIBLE;
            viewModelThicknessVisibility = viewModelBrushFloodFillOrSticker ? View.INVISIBLE : View.VISIBLE;
        }

        int viewModelToolsVisibility = 0;
        if ((dirtyFlags & 0x186L) != 0) {
            // Reusing viewModelDefZoomS as "grid or defZoom" is safe only because the zoom card
            // visibilities were already computed from the real defZoom above.
            if (viewModelGridS) {
                viewModelDefZoomS = true;
            }
            if ((dirtyFlags & 0x186L) != 0) {
                dirtyFlags |= viewModelDefZoomS ? 0x40000L : 0x20000L;
            }
            // read vm.grid || vm.defZoom ? View.GONE : View.VISIBLE
            viewModelToolsVisibility = !viewModelDefZoomS ? View.VISIBLE : View.GONE;
        }

        // Each view write below is gated by the same mask that computed its value, so a change in
        // one LiveData rewrites only its own views.
        if ((dirtyFlags & 0x181L) != 0) {
            // A new ColorDrawable is built on every brush-related pass.
            this.btnBrush.setBackground(new ColorDrawable(viewModelBrushBackground));
            this.btnColor.setVisibility(viewModelColorVisibility);
            this.btnEraser.setBackground(new ColorDrawable(viewModelEraserBackground));
            this.btnFloodFill.setBackground(new ColorDrawable(viewModelFloodFillBackground));
            this.btnShape.setBackground(new ColorDrawable(viewModelShapeBackground));
            this.btnThickness.setVisibility(viewModelThicknessVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.cardDefZoom.setVisibility(viewModelDefZoomVisibility);
            this.cardZoom.setVisibility(viewModelNotDefZoomVisibility);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            this.layoutTools.setVisibility(viewModelToolsVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.playingOverlay.setVisibility(viewModelIsPlayingVisibility);
            // View.setAlpha exists from API level 11, hence the version check around both alpha
            // writes.
            if(getBuildSdkInt() >= 11) {

                this.imgPlayingFade.setAlpha(viewModelIsPlayingAlpha);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.undoRedoOverlay.setVisibility(viewModelIsUndoRedoVisibility);
            if(getBuildSdkInt() >= 11) {

                this.imgUndoRedoFade.setAlpha(viewModelIsUndoRedoAlpha);
            }
        }
        // Gated by 0x184 rather than 0x186, so the possibly unset grid value from a defZoom-only
        // pass is never applied.
        if ((dirtyFlags & 0x184L) != 0) {
            this.gridHiddenLayout.setVisibility(viewModelGridVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The checked state is handed to BindingAdapters.setChecked instead of being set on
            // the switch directly.
            BindingAdapters.setChecked(this.switchTool, viewModelIsToolS);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Uses the isOnion value, which stays false when the model or its LiveData value is
            // null.
            BindingAdapters.setChecked(this.switchOnion, viewModelIsOnionS);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
