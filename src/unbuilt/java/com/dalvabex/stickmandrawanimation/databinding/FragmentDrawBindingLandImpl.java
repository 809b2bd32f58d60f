/*
 * Binds a drawing screen's landscape layout to a DrawViewModel. The constructor gathers the
 * layout's views into a 74-slot array, passes them to the superclass, tags the root and requests a
 * first full bind. LiveData changes arrive through onFieldChange, and a new view model arrives
 * through setVariable; each ORs its own bit into mDirtyFlags. executeBindings then takes and
 * clears those bits under the lock, re-reads only the LiveData whose bits are set, derives colors,
 * visibilities, alphas and checked states, and writes them to the views under the same bit masks.
 * Bits 0x1 to 0x40 stand for the seven observed values, 0x80 for the view model and 0x100 for the
 * first bind.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.DrawTool;

import viewmodel.DrawViewModel;

import adapters.BindingAdapters;

public class FragmentDrawBindingLandImpl extends FragmentDrawBinding  {

    /**
     * Maps layout view ids to their slots in the binding array, from 17 (drawCanvas) to 73
     * (saveProgress). Slots 0 to 16 are not listed and hold the views that get values written to
     * them; the constructor clears those views' tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.drawCanvas, 17);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnBack, 18);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnNewFrame, 19);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.imageView5, 20);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.txtNewFrameTimer, 21);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textDefZoom, 22);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icPlay, 23);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icZoom, 24);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnSettings, 25);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.steps, 26);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnStepBack, 27);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnStepForward, 28);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.panelBrush, 29);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icShapes, 30);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnStickers, 31);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icSticker, 32);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icThickness, 33);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.txtThickness, 34);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listOfStickersGroup, 35);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listOfStickers, 36);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnOval, 37);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnRect, 38);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnLine, 39);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnSave, 40);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textView3, 41);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listFrame, 42);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.frameDecoration, 43);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.layoutSettings, 44);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.backgroundSettings, 45);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.windowSettings, 46);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.bgSettings, 47);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnBackSettings, 48);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnOnion, 49);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textOnion, 50);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icOnion, 51);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider, 52);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnGrid, 53);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textGrid, 54);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icGrid, 55);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider2, 56);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnProjectSettings, 57);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textProjectSettings, 58);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icProjectSettings, 59);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.arrowProjectSettings, 60);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider3, 61);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnTutorial, 62);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textTutorial, 63);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icTutorial, 64);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.arrowTutorial, 65);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider4, 66);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnVip, 67);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textVip, 68);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icVip, 69);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.arrowVip, 70);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.space, 71);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.layoutSave, 72);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.saveProgress, 73);
    }
    // bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    /**
     * The slot count 74 is one past the highest slot in sViewsWithIds, 73, so every mapped view
     * has a place in the array.
     */
    public FragmentDrawBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, m(bindingComponent, root, 74, sViewsWithIds));
    }
    private FragmentDrawBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData fields, local ids 0 to 6 in onFieldChange. Each
        // cast must sit at the argument position of the matching superclass field. The two null
        // arguments leave those superclass fields empty for this layout.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ImageView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.ImageView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[66]
            , (com.dalvabex.stickmandrawanimation.draw.CanvasEditorView) bindings[17]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[29]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[73]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Space) bindings[71]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            );
        // These are the 17 views taken from slots 0 to 16, each one written to in executeBindings;
        // their tags are cleared once they have been collected.
        this.btnBrush.setTag(null);
        this.btnColor.setTag(null);
        this.btnPause.setTag(null);
        this.btnEraser.setTag(null);
        this.btnFloodFill.setTag(null);
        this.btnPlay.setTag(null);
        this.btnShapes.setTag(null);
        this.btnThickness.setTag(null);
        this.cardTimer.setTag(null);
        this.layoutTools.setTag(null);
        this.layoutMain.setTag(null);
        this.layoutNoTimeLimit.setTag(null);
        this.layoutCanUndo.setTag(null);
        this.imgNoTimeLimit.setTag(null);
        this.imgCanUndo.setTag(null);
        this.switchButton.setTag(null);
        this.switchOnion.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can later be
        // found again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 256 is 0x100, a bit that every group mask in executeBindings contains, so the first
            // pass runs every block even before a view model has been set.
            mDirtyFlags = 256L;
        }
        // Schedules executeBindings, which consumes the 0x100 bit set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are written from LiveData callbacks and from setVariable, so reads take the
        // same lock; any set bit, including the initial 0x100, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument that executeBindings passes to
        // updateLiveDataRegistration. For example, activeTool is registered as 0, so its change
        // lands in case 0 and sets bit 0x1. A true result means the binding must run again;
        // unknown ids return false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActiveTool((androidx.lifecycle.y_2) object, fieldId);
            case 1 :
                return onChangeViewModelAllFramesVisible((androidx.lifecycle.y_2) object, fieldId);
            case 2 :
                return onChangeViewModelIsTimeExpired((androidx.lifecycle.y_2) object, fieldId);
            case 3 :
                return onChangeViewModelIsQuickSaving((androidx.lifecycle.y_2) object, fieldId);
            case 4 :
                return onChangeViewModelIsNoTimeLimit((androidx.lifecycle.y_2) object, fieldId);
            case 5 :
                return onChangeViewModelCanUndoStep((androidx.lifecycle.y_2) object, fieldId);
            case 6 :
                return onChangeViewModelCanUndo((androidx.lifecycle.y_2) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeViewModelActiveTool(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler sets 1 shifted left by its local id: 0x2 for id 1 up to 0x40 for id 6.
     * executeBindings relies on this mapping in its masks.
     */
    private boolean onChangeViewModelAllFramesVisible(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimeExpired(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsQuickSaving(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoTimeLimit(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanUndoStep(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanUndo(androidx.lifecycle.y_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the binding id of the view model variable
        if (2 == variableId) {
            // Any object that is not a DrawViewModel fails here with a ClassCastException; null is
            // accepted and makes every LiveData read below fall back to false or null.
            this.mViewModel = (DrawViewModel) variable;
            synchronized(this) {
                // 0x80 is part of every group mask (0x181, 0x182, 0x184, 0x186, 0x188, 0x190,
                // 0x1a0, 0x1c0), so swapping the view model re-reads all seven LiveData values and
                // moves every observer to the new ones.
                mDirtyFlags |= 0x80L;
            }
            // Tells property listeners that variable 2 changed, then schedules a pass that
            // consumes the new 0x80 bit.
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        DrawTool sticker = DrawTool.STICKER;
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and clearing them in one locked step means a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DrawViewModel viewModel = mViewModel;
        // Kept as a local so the tool layout visibility can use it near the end.
        int gone = View.GONE;
        Boolean noValue = null;
        Boolean allFramesVisibleValue;
        boolean isQuickSaving;
        float canUndoAlpha;
        boolean isTimeExpired;
        float noTimeLimitAlpha;
        boolean canUndoStep;
        boolean isFloodFill;
        int pauseVisibility;
        int canUndoVisibility;
        int floodFillColor;
        int brushColor;
        int eraserColor;
        int shapeColor;
        boolean isNotEraser;
        int timerVisibility;
        boolean allFramesVisible;
        int playVisibility;
        DrawTool activeTool;
        int noTimeLimitVisibility;
        LiveData allFramesVisibleData;

        // 0x1ff is the union of bits 0x1 through 0x100; when none is set, every derived value
        // takes a default and no view is touched further down.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x181 is the activeTool bit plus the view model and first-bind bits. For example, a
            // tool change sets only 0x1, so this block and the tool button writes run while the
            // frame, timer and undo blocks are skipped.
            long activeToolDirty = dirtyFlags & 0x181L;
            if (activeToolDirty != 0L) {
                LiveData activeToolData;
                if (viewModel != null) {
                    activeToolData = viewModel.activeTool;
                } else {
                    activeToolData = null;
                }
                // Registers the current activeTool LiveData under local id 0 so its changes reach
                // case 0 of onFieldChange; passing null stops observing.
                updateLiveDataRegistration(0, activeToolData);
                if (activeToolData != null) {
                    activeTool = (DrawTool) activeToolData.getValue();
                } else {
                    activeTool = null;
                }
                boolean isBrush = activeTool == DrawTool.BRUSH;
                isFloodFill = activeTool == DrawTool.FLOOD_FILL;
                boolean isShape = activeTool == DrawTool.SHAPE;
                DrawTool eraser = DrawTool.ERASER;
                isNotEraser = activeTool != eraser;
                boolean isEraser = activeTool == eraser;
                if (activeToolDirty != 0L) {
                    // Bits above 0x1ff record which side of each test was taken. Of those set in
                    // this block, only 0x100000 (not eraser) and 0x8000000 (not flood fill) are
                    // read again, when the color and thickness visibilities are decided.
                    dirtyFlags |= isBrush ? 0x4000000000L : 0x2000000000L;
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= isFloodFill ? (0x10000000L | 0x40000000L) : (0x8000000L | 0x20000000L);
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= isShape ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= isNotEraser ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= isEraser ? 0x100000000L : 0x80000000L;
                }
                // The active tool's button gets R.color.background and the other three get white.
                // For example, with ERASER active, btnEraser gets the background color while
                // brush, flood fill and shape stay white. With a null tool, all four are white.
                if (isBrush) {
                    brushColor = ViewDataBinding.getColorFromResource(this.btnBrush, R.color.background);
                } else {
                    brushColor = ViewDataBinding.getColorFromResource(this.btnBrush, R.color.white);
                }
                ImageView floodFillButton = btnFloodFill;
                if (isFloodFill) {
                    floodFillColor = ViewDataBinding.getColorFromResource(floodFillButton, R.color.background);
                } else {
                    floodFillColor = ViewDataBinding.getColorFromResource(floodFillButton, R.color.white);
                }
                if (isShape) {
                    shapeColor = ViewDataBinding.getColorFromResource(btnShapes, R.color.background);
                } else {
                    shapeColor = ViewDataBinding.getColorFromResource(btnShapes, R.color.white);
                }
                if (isEraser) {
                    eraserColor = ViewDataBinding.getColorFromResource(btnEraser, R.color.background);
                } else {
                    eraserColor = ViewDataBinding.getColorFromResource(btnEraser, R.color.white);
                }
            } else {
                // These defaults are never written to a view, because the view updates use the
                // same 0x181 mask as this block.
                activeTool = null;
                eraserColor = 0;
                isNotEraser = false;
                brushColor = 0;
                isFloodFill = false;
                shapeColor = 0;
                floodFillColor = 0;
            }
            // 0x182 adds the allFramesVisible bit 0x2 to the view model and first-bind bits.
            long allFramesVisibleDirty = dirtyFlags & 0x182L;
            if (allFramesVisibleDirty != 0L) {
                if (viewModel != null) {
                    allFramesVisibleData = viewModel.allFramesVisible;
                } else {
                    allFramesVisibleData = null;
                }
                updateLiveDataRegistration(1, allFramesVisibleData);
                if (allFramesVisibleData != null) {
                    allFramesVisibleValue = (Boolean) allFramesVisibleData.getValue();
                } else {
                    allFramesVisibleValue = null;
                }
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // play button shows and the pause button is gone.
                allFramesVisible = ViewDataBinding.safeUnbox(allFramesVisibleValue);
                if (allFramesVisibleDirty != 0L) {
                    dirtyFlags |= allFramesVisible ? (0x1000L | 0x4000000L) : (0x800L | 0x2000000L);
                }
                playVisibility = allFramesVisible ? View.GONE : View.VISIBLE;
                pauseVisibility = allFramesVisible ? View.VISIBLE : View.GONE;
            } else {
                allFramesVisibleData = null;
                allFramesVisibleValue = null;
                playVisibility = 0;
                pauseVisibility = 0;
                allFramesVisible = false;
            }
            // 0x186 also contains the allFramesVisible bit, because the tool layout visibility
            // computed later depends on both values.
            if ((dirtyFlags & 0x186L) != 0L) {
                LiveData isTimeExpiredData;
                if (viewModel != null) {
                    isTimeExpiredData = viewModel.isTimeExpired;
                } else {
                    isTimeExpiredData = null;
                }
                updateLiveDataRegistration(2, isTimeExpiredData);
                isTimeExpired = ViewDataBinding.safeUnbox(isTimeExpiredData != null ? (Boolean) isTimeExpiredData.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0L) {
                    dirtyFlags |= isTimeExpired ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x186L) != 0L) {
                    // 0x8000000000 marks that time has not expired; it triggers a later re-read of
                    // allFramesVisible when this block ran but the frames block did not.
                    dirtyFlags |= isTimeExpired ? 0x10000000000L : 0x8000000000L;
                }
                // The timer card is hidden only once time has expired; for example, a null or
                // false isTimeExpired leaves it VISIBLE.
                if ((dirtyFlags & 0x184L) != 0L && isTimeExpired) {
                    timerVisibility = View.GONE;
                } else {
                    timerVisibility = View.VISIBLE;
                }
            } else {
                isTimeExpired = false;
                timerVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData isQuickSavingData;
                if (viewModel != null) {
                    isQuickSavingData = viewModel.isQuickSaving;
                } else {
                    isQuickSavingData = null;
                }
                // Local id 3; the unboxed value becomes the checked state of switchOnion at the
                // end of the method.
                updateLiveDataRegistration(3, isQuickSavingData);
                isQuickSaving = ViewDataBinding.safeUnbox(isQuickSavingData != null ? (Boolean) isQuickSavingData.getValue() : null);
            } else {
                isQuickSaving = false;
            }
            long noTimeLimitDirty = dirtyFlags & 0x190L;
            if (noTimeLimitDirty != 0L) {
                LiveData isNoTimeLimitData;
                if (viewModel != null) {
                    isNoTimeLimitData = viewModel.isNoTimeLimit;
                } else {
                    isNoTimeLimitData = null;
                }
                updateLiveDataRegistration(4, isNoTimeLimitData);
                boolean isNoTimeLimit = ViewDataBinding.safeUnbox(isNoTimeLimitData != null ? (Boolean) isNoTimeLimitData.getValue() : null);
                if (noTimeLimitDirty != 0L) {
                    dirtyFlags |= isNoTimeLimit ? (0x1000000000L | 0x40000000000L) : (0x800000000L | 0x20000000000L);
                }
                // With no time limit, the layout is shown and its image drawn at half alpha;
                // otherwise the layout is GONE and the alpha is 1.0.
                noTimeLimitAlpha = isNoTimeLimit ? 0.5F : 1.0F;
                noTimeLimitVisibility = isNoTimeLimit ? View.VISIBLE : View.GONE;
            } else {
                noTimeLimitVisibility = 0;
                noTimeLimitAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData canUndoStepData;
                if (viewModel != null) {
                    canUndoStepData = viewModel.canUndoStep;
                } else {
                    canUndoStepData = null;
                }
                // Local id 5; the unboxed value drives switchButton's checked state at the end of
                // the method.
                updateLiveDataRegistration(5, canUndoStepData);
                canUndoStep = ViewDataBinding.safeUnbox(canUndoStepData != null ? (Boolean) canUndoStepData.getValue() : null);
            } else {
                canUndoStep = false;
            }
            long canUndoDirty = dirtyFlags & 0x1c0L;
            if (canUndoDirty != 0L) {
                LiveData canUndoData;
                if (viewModel != null) {
                    canUndoData = viewModel.canUndo;
                } else {
                    canUndoData = null;
                }
                updateLiveDataRegistration(6, canUndoData);
                // noValue is null, so a missing LiveData unboxes to false, the same as the other
                // reads.
                boolean canUndo = ViewDataBinding.safeUnbox(canUndoData != null ? (Boolean) canUndoData.getValue() : noValue);
                if (canUndoDirty != 0L) {
                    dirtyFlags |= canUndo ? (0x400L | 0x400000000L) : (0x200L | 0x200000000L);
                }
                // Same pattern as the no-time-limit block: true gives a VISIBLE layout with its
                // image at alpha 0.5, false gives GONE and alpha 1.0.
                canUndoAlpha = canUndo ? 0.5F : 1.0F;
                canUndoVisibility = canUndo ? View.VISIBLE : View.GONE;
            } else {
                canUndoAlpha = 0.0F;
                canUndoVisibility = 0;
            }
        } else {
            activeTool = null;
            allFramesVisibleData = null;
            allFramesVisibleValue = null;
            isTimeExpired = false;
            floodFillColor = 0;
            shapeColor = 0;
            noTimeLimitVisibility = 0;
            timerVisibility = 0;
            eraserColor = 0;
            playVisibility = 0;
            pauseVisibility = 0;
            isNotEraser = false;
            brushColor = 0;
            isFloodFill = false;
            isQuickSaving = false;
            canUndoStep = false;
            canUndoVisibility = 0;
            noTimeLimitAlpha = 0.0F;
            allFramesVisible = false;
            canUndoAlpha = 0.0F;
        }
        // the frames flag is still needed when the time has not expired
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (viewModel != null) {
                allFramesVisibleData = viewModel.allFramesVisible;
            }
            updateLiveDataRegistration(1, allFramesVisibleData);
            // Example: if only isTimeExpired changed (bit 0x4), the frames block was skipped and
            // allFramesVisible was left false. When time has not expired, this reads the real
            // value, so the tool layout visibility below uses it and not the default.
            allFramesVisible = ViewDataBinding.safeUnbox(allFramesVisibleData != null ? (Boolean) allFramesVisibleData.getValue() : allFramesVisibleValue);
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= allFramesVisible ? (0x1000L | 0x4000000L) : (0x800L | 0x2000000L);
            }
        }
        // Starts from the flags recorded earlier, then the checks below adjust them. Net result:
        // the color button is hidden for STICKER and ERASER, and the thickness button is hidden
        // for STICKER and FLOOD_FILL. For example, FLOOD_FILL keeps color VISIBLE and makes
        // thickness INVISIBLE, while ERASER hides color and keeps thickness VISIBLE.
        boolean showColor = (dirtyFlags & 0x100000L) != 0L && activeTool != sticker;
        boolean hideThickness = (dirtyFlags & 0x8000000L) != 0L && activeTool == sticker;
        long activeToolDirty = dirtyFlags & 0x181L;
        int colorVisibility;
        int thicknessVisibility;
        if (activeToolDirty != 0L) {
            if (!isNotEraser) {
                showColor = false;
            }
            if (isFloodFill) {
                hideThickness = true;
            }
            if (activeToolDirty != 0L) {
                dirtyFlags |= showColor ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                dirtyFlags |= hideThickness ? 0x10000L : 0x8000L;
            }
            // INVISIBLE, not GONE, keeps each button's space in the layout while it is hidden.
            colorVisibility = showColor ? View.VISIBLE : View.INVISIBLE;
            thicknessVisibility = hideThickness ? View.INVISIBLE : View.VISIBLE;
        } else {
            thicknessVisibility = 0;
            colorVisibility = 0;
        }
        long controlsDirty = dirtyFlags & 0x186L;
        int controlsVisibility;
        if (controlsDirty != 0L) {
            // Expired time forces the same result as all frames being visible, so the tool layout
            // is GONE whenever time has expired, whatever allFramesVisible holds.
            if (isTimeExpired) {
                allFramesVisible = true;
            }
            if (controlsDirty != 0L) {
                dirtyFlags |= allFramesVisible ? 0x40000L : 0x20000L;
            }
            controlsVisibility = !allFramesVisible ? View.VISIBLE : gone;
        } else {
            controlsVisibility = 0;
        }
        // Each view write is guarded by the same mask as the computation feeding it, so the zero
        // defaults set in skipped branches never reach a view. A new ColorDrawable is built on
        // every pass that touches the tool buttons.
        if ((dirtyFlags & 0x181L) != 0L) {
            this.btnBrush.setBackground(new ColorDrawable(brushColor));
            this.btnColor.setVisibility(colorVisibility);
            this.btnEraser.setBackground(new ColorDrawable(eraserColor));
            this.btnFloodFill.setBackground(new ColorDrawable(floodFillColor));
            this.btnShapes.setBackground(new ColorDrawable(shapeColor));
            this.btnThickness.setVisibility(thicknessVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.btnPause.setVisibility(pauseVisibility);
            this.btnPlay.setVisibility(playVisibility);
        }
        // timerVisibility was computed under 0x186, a superset of this mask, so it is always fresh
        // when this write runs.
        if ((dirtyFlags & 0x184L) != 0L) {
            this.cardTimer.setVisibility(timerVisibility);
        }
        if ((dirtyFlags & 0x186L) != 0L) {
            this.layoutTools.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.layoutNoTimeLimit.setVisibility(noTimeLimitVisibility);
            // View.setAlpha exists only from API level 11, so on older platforms the image keeps
            // its alpha and only the visibility changes.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.imgNoTimeLimit.setAlpha(noTimeLimitAlpha);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.layoutCanUndo.setVisibility(canUndoVisibility);
            if (ViewDataBinding.SDK_INT >= 11) {
                this.imgCanUndo.setAlpha(canUndoAlpha);
            }
        }
        // Runs only when canUndoStep (0x20), the view model or the first bind is dirty, so other
        // changes never reset the switch.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setChecked(this.switchButton, canUndoStep);
        }
        // Runs only when isQuickSaving (0x8), the view model or the first bind is dirty, so other
        // changes never reset the switch.
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdapters.setChecked(this.switchOnion, isQuickSaving);
        }
    }
}
