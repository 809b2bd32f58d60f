/*
 * Binds a DrawViewModel to the drawing-training screen: a fixed table maps view ids to slots, the
 * constructor takes each view out of the resulting array, and seven LiveData values of the view
 * model drive tool-button highlights, panel visibility, overlay alpha and switch state. Changes
 * arrive through onFieldChange or setViewModel, which only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, reads
 * only the LiveData whose bits are set, re-registers observers on them and writes only the views
 * that depend on them. The constructor calls invalidateAll once, so the first pass refreshes every
 * view.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.y_2;

import com.dalvabex.stickmandrawanimation.BR;
import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.DrawTool;

import viewmodel.DrawViewModel;

import adapters.BindingAdapters;

public class FragmentDrawTrainingBindingImpl extends FragmentDrawTrainingBinding  {

    /**
     * Maps each layout view id to its fixed slot in the 83-slot array that the constructor casts
     * from; this table supplies slots 18 to 82, and the slot numbers must match the indices used
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawCanvas, 18);
        sViewsWithIds.put(R.id.btnOpenTraining, 19);
        sViewsWithIds.put(R.id.trainingFrame, 20);
        sViewsWithIds.put(R.id.trainingImg, 21);
        sViewsWithIds.put(R.id.btnCloseTraining, 22);
        sViewsWithIds.put(R.id.trainingPopup, 23);
        sViewsWithIds.put(R.id.txtPopup, 24);
        sViewsWithIds.put(R.id.btnBack, 25);
        sViewsWithIds.put(R.id.btnSettings, 26);
        sViewsWithIds.put(R.id.btnNewFrame, 27);
        sViewsWithIds.put(R.id.imageView5, 28);
        sViewsWithIds.put(R.id.txtNewFrameTimer, 29);
        sViewsWithIds.put(R.id.steps, 30);
        sViewsWithIds.put(R.id.btnStepBack, 31);
        sViewsWithIds.put(R.id.btnStepForward, 32);
        sViewsWithIds.put(R.id.panelDraw, 33);
        sViewsWithIds.put(R.id.btnOval, 34);
        sViewsWithIds.put(R.id.btnRect, 35);
        sViewsWithIds.put(R.id.btnLine, 36);
        sViewsWithIds.put(R.id.listOfStickersGroup, 37);
        sViewsWithIds.put(R.id.listOfStickers, 38);
        sViewsWithIds.put(R.id.icThickness, 39);
        sViewsWithIds.put(R.id.txtThickness, 40);
        sViewsWithIds.put(R.id.panelBrush, 41);
        sViewsWithIds.put(R.id.icShapes, 42);
        sViewsWithIds.put(R.id.icSticker, 43);
        sViewsWithIds.put(R.id.btnSave, 44);
        sViewsWithIds.put(R.id.textView2, 45);
        sViewsWithIds.put(R.id.listFrame, 46);
        sViewsWithIds.put(R.id.frameDecoration, 47);
        sViewsWithIds.put(R.id.icPlay, 48);
        sViewsWithIds.put(R.id.textDefZoom, 49);
        sViewsWithIds.put(R.id.btnZoom, 50);
        sViewsWithIds.put(R.id.icZoom, 51);
        sViewsWithIds.put(R.id.layoutSettings, 52);
        sViewsWithIds.put(R.id.backgroundSettings, 53);
        sViewsWithIds.put(R.id.windowSettings, 54);
        sViewsWithIds.put(R.id.bgSettings, 55);
        sViewsWithIds.put(R.id.btnBackSettings, 56);
        sViewsWithIds.put(R.id.btnOnion, 57);
        sViewsWithIds.put(R.id.textOnion, 58);
        sViewsWithIds.put(R.id.icOnion, 59);
        sViewsWithIds.put(R.id.divider, 60);
        sViewsWithIds.put(R.id.btnGrid, 61);
        sViewsWithIds.put(R.id.textGrid, 62);
        sViewsWithIds.put(R.id.icGrid, 63);
        sViewsWithIds.put(R.id.divider2, 64);
        sViewsWithIds.put(R.id.btnProjectSettings, 65);
        sViewsWithIds.put(R.id.textProjectSettings, 66);
        sViewsWithIds.put(R.id.icProjectSettings, 67);
        sViewsWithIds.put(R.id.arrowProjectSettings, 68);
        sViewsWithIds.put(R.id.divider3, 69);
        sViewsWithIds.put(R.id.btnTutorial, 70);
        sViewsWithIds.put(R.id.textTutorial, 71);
        sViewsWithIds.put(R.id.icTutorial, 72);
        sViewsWithIds.put(R.id.arrowTutorial, 73);
        sViewsWithIds.put(R.id.divider4, 74);
        sViewsWithIds.put(R.id.btnVip, 75);
        sViewsWithIds.put(R.id.textVip, 76);
        sViewsWithIds.put(R.id.icVip, 77);
        sViewsWithIds.put(R.id.arrowVip, 78);
        sViewsWithIds.put(R.id.btnTurnOffAds, 79);
        sViewsWithIds.put(R.id.space, 80);
        sViewsWithIds.put(R.id.layoutSave, 81);
        sViewsWithIds.put(R.id.saveProgress, 82);
    }

    /**
     * Builds the slot array for all 83 views from the root, using sViewsWithIds to place the views
     * that have ids, and hands it to the private constructor.
     */
    public FragmentDrawTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 83, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of observed local fields, matching the cases 0
     * to 6 handled in onFieldChange; each cast assumes the layout puts that exact view type in
     * that slot.
     */
    private FragmentDrawTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.ImageView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[74]
            , (com.dalvabex.stickmandrawanimation.draw.CanvasEditorView) bindings[18]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[82]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Space) bindings[80]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            );
        // Tags are cleared on the views this binding writes to, so they no longer carry layout tag
        // values once the binding owns them.
        this.controlsLayout.setTag(null);
        this.btnShapes.setTag(null);
        this.btnSticker.setTag(null);
        this.panelThickness.setTag(null);
        this.framesPanel.setTag(null);
        this.rootLayout.setTag(null);
        this.playOverlay.setTag(null);
        this.stepBackOverlay.setTag(null);
        this.toolsPanel.setTag(null);
        this.playContent.setTag(null);
        this.stepBackContent.setTag(null);
        this.stepForwardSwitch.setTag(null);
        this.onionSwitch.setTag(null);
        this.btnBrush.setTag(null);
        this.btnColor.setTag(null);
        this.timerLayout.setTag(null);
        this.btnEraser.setTag(null);
        this.btnFill.setTag(null);
        // Ties the root view to this binding; invalidateAll then queues the first full pass,
        // because executeBindings does nothing until some flag bit is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in, which is enough because every view-writing mask in
     * executeBindings includes 0x100, so the next pass recomputes all views and reads all seven
     * LiveData values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, so this stays true from construction until the first
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every mask in executeBindings, so a new view model, or null, makes the
     * next pass read all seven LiveData fields again and move each observer registration to the
     * new object's LiveData. The field is assigned before the lock is taken, and only the flag
     * update is synchronized.
     */
    @Override
    public void setViewModel(DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
     * currentTool, 1 timer, 2 panel, 3 onion, 4 playing, 5 step forward, 6 step back. Returning
     * true means a bit was set and a rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTool((y_2) object, fieldId);
            case 1 :
                return onChangeViewModelIsTimerVisible((y_2) object, fieldId);
            case 2 :
                return onChangeViewModelIsPanelHidden((y_2) object, fieldId);
            case 3 :
                return onChangeViewModelIsOnionEnabled((y_2) object, fieldId);
            case 4 :
                return onChangeViewModelIsPlaying((y_2) object, fieldId);
            case 5 :
                return onChangeViewModelIsStepForwardEnabled((y_2) object, fieldId);
            case 6 :
                return onChangeViewModelIsStepBackEnabled((y_2) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which LiveData changes report, and sets one bit: 0x1
     * for the tool, through 0x40 for step back. Any other fieldId leaves the flags untouched and
     * returns false.
     */
    private boolean onChangeViewModelCurrentTool(y_2 ViewModelCurrentTool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the timer and controls layouts and, through mask 0x186, the frames panel.
     */
    private boolean onChangeViewModelIsTimerVisible(y_2 ViewModelIsTimerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the tools panel and the frames panel.
     */
    private boolean onChangeViewModelIsPanelHidden(y_2 ViewModelIsPanelHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOnionEnabled(y_2 ViewModelIsOnionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(y_2 ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStepForwardEnabled(y_2 ViewModelIsStepForwardEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStepBackEnabled(y_2 ViewModelIsStepBackEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request and turns the dirty bits into view updates; each block reads a
     * LiveData only when its mask includes its own bit, 0x80 (view model) or 0x100 (invalidate
     * all).
     */
    @Override
    public void executeBindings() {
        DrawTool stickerTool = DrawTool.STICKER;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawViewModel viewModel = mViewModel;
        Boolean noValue = null;
        Boolean timerVisibleValue;
        boolean timerVisible;
        float stepBackAlpha;
        boolean onionEnabled;
        boolean panelHidden;
        int panelHiddenVisibility;
        float playingAlpha;
        int playingVisibility;
        boolean stepForwardEnabled;
        int stepBackVisibility;
        int fillColor;
        int eraserColor;
        int stickerColor;
        int brushColor;
        int shapeColor;
        DrawTool tool;
        boolean notEraser;
        boolean isFill;
        int timerShownVisibility;
        boolean isSticker;
        int timerHiddenVisibility;
        LiveData timerVisibleData;

        // 0x1ff covers bits 0x1 to 0x100; if none is set, no apply block below can match, so the
        // default values in the final else branch never reach any view.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 means tool changed, view model replaced, or everything invalidated; for
            // example, a change of currentTool alone gives dirtyFlags 0x1 and toolFlags 0x1.
            long toolFlags = dirtyFlags & 0x181L;
            if (toolFlags != 0) {
                LiveData currentTool;
                if (viewModel != null) {
                    currentTool = viewModel.currentTool;
                } else {
                    currentTool = null;
                }
                // Registers under local id 0 so later changes of currentTool reach onFieldChange
                // case 0; a null LiveData leaves nothing observed for that id.
                updateLiveDataRegistration(0, currentTool);
                if (currentTool != null) {
                    // A null view model or LiveData gives a null tool, which matches no DrawTool,
                    // so every tool test below is false.
                    tool = (DrawTool) currentTool.getValue();
                } else {
                    tool = null;
                }
                boolean isBrush = tool == DrawTool.BRUSH;
                isFill = tool == DrawTool.FLOOD_FILL;
                boolean isShape = tool == DrawTool.SHAPE;
                DrawTool eraserTool = DrawTool.ERASER;
                notEraser = tool != eraserTool;
                boolean isEraser = tool == eraserTool;
                isSticker = tool == stickerTool;
                // The high bits set from here on change only the local copy of the flags, never
                // mDirtyFlags; of them, only 0x100000 (tool is not the eraser) is read again, when
                // the colour button's visibility is decided.
                if (toolFlags != 0) {
                    dirtyFlags |= isBrush ? 0x10000000000L : 0x8000000000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (isFill) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= isShape ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (notEraser) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= isEraser ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= isSticker ? 0x4000000000L : 0x2000000000L;
                }
                // the selected tool's button is highlighted
                if (isBrush) {
                    // The selected tool's button gets R.color.background and the others get
                    // R.color.white; with tool ERASER only btnEraser gets the background colour,
                    // and with a null tool all five stay white.
                    brushColor = ViewDataBinding.getColorFromResource(btnBrush, R.color.background);
                } else {
                    brushColor = ViewDataBinding.getColorFromResource(btnBrush, R.color.white);
                }
                if (isFill) {
                    fillColor = ViewDataBinding.getColorFromResource(btnFill, R.color.background);
                } else {
                    fillColor = ViewDataBinding.getColorFromResource(btnFill, R.color.white);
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
                if (isSticker) {
                    stickerColor = ViewDataBinding.getColorFromResource(btnSticker, R.color.background);
                } else {
                    stickerColor = ViewDataBinding.getColorFromResource(btnSticker, R.color.white);
                }
            } else {
                // These defaults are never shown: every later use of them is guarded by the same
                // 0x181 mask that skipped this block.
                tool = null;
                stickerColor = 0;
                isFill = false;
                shapeColor = 0;
                eraserColor = 0;
                notEraser = false;
                brushColor = 0;
                fillColor = 0;
                isSticker = false;
            }
            // 0x182 selects this block when the timer value, the view model or everything changed.
            long timerFlags = dirtyFlags & 0x182L;
            if (timerFlags != 0) {
                if (viewModel != null) {
                    timerVisibleData = viewModel.isTimerVisible;
                } else {
                    timerVisibleData = null;
                }
                updateLiveDataRegistration(1, timerVisibleData);
                if (timerVisibleData != null) {
                    timerVisibleValue = (Boolean) timerVisibleData.getValue();
                } else {
                    timerVisibleValue = null;
                }
                // safeUnbox turns a missing value into false, so with no view model the controls
                // are shown and the timer layout is hidden.
                timerVisible = ViewDataBinding.safeUnbox(timerVisibleValue);
                if (timerFlags != 0) {
                    if (timerVisible) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000000L;
                    }
                }
                // With timerVisible true, controlsLayout becomes GONE and timerLayout VISIBLE;
                // with false the two swap.
                timerHiddenVisibility = timerVisible ? View.GONE : View.VISIBLE;
                timerShownVisibility = !timerVisible ? View.GONE : View.VISIBLE;
            } else {
                timerVisibleValue = null;
                timerVisibleData = null;
                timerVisible = false;
                timerHiddenVisibility = 0;
                timerShownVisibility = 0;
            }
            // Mask 0x186 includes the timer bit as well, because the frames panel depends on both
            // values and needs panelHidden whenever either one changes.
            if ((dirtyFlags & 0x186L) != 0) {
                LiveData panelHiddenData;
                if (viewModel != null) {
                    panelHiddenData = viewModel.isPanelHidden;
                } else {
                    panelHiddenData = null;
                }
                updateLiveDataRegistration(2, panelHiddenData);
                panelHidden = ViewDataBinding.safeUnbox(panelHiddenData != null ? (Boolean) panelHiddenData.getValue() : null);
                // Only a tools-panel change (mask 0x184) lets panelHidden produce GONE; when only
                // the timer bit is set, the VISIBLE computed here is never applied, since
                // toolsPanel is written under 0x184.
                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= panelHidden ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x186L) != 0) {
                    if (panelHidden) {
                        // The bit for a visible panel, 0x20000000000, is read after this block to
                        // fetch the timer state when this pass did not read it.
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x184L) != 0 && panelHidden) {
                    panelHiddenVisibility = View.GONE;
                } else {
                    panelHiddenVisibility = View.VISIBLE;
                }
            } else {
                panelHidden = false;
                panelHiddenVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData onionData;
                if (viewModel != null) {
                    onionData = viewModel.isOnionEnabled;
                } else {
                    onionData = null;
                }
                updateLiveDataRegistration(3, onionData);
                onionEnabled = ViewDataBinding.safeUnbox(onionData != null ? (Boolean) onionData.getValue() : null);
            } else {
                onionEnabled = false;
            }
            long playingFlags = dirtyFlags & 0x190L;
            if (playingFlags != 0) {
                LiveData playingData;
                if (viewModel != null) {
                    playingData = viewModel.isPlaying;
                } else {
                    playingData = null;
                }
                updateLiveDataRegistration(4, playingData);
                boolean playing = ViewDataBinding.safeUnbox(playingData != null ? (Boolean) playingData.getValue() : null);
                if (playingFlags != 0) {
                    if (playing) {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x80000000000L;
                    }
                }
                // While playing, playOverlay is VISIBLE and playContent is dimmed to 0.5;
                // otherwise the overlay is GONE and the content is fully opaque.
                playingAlpha = playing ? 0.5f : 1.0f;
                playingVisibility = playing ? View.VISIBLE : View.GONE;
            } else {
                playingVisibility = 0;
                playingAlpha = 0.0f;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData stepForwardData;
                if (viewModel != null) {
                    stepForwardData = viewModel.isStepForwardEnabled;
                } else {
                    stepForwardData = null;
                }
                updateLiveDataRegistration(5, stepForwardData);
                stepForwardEnabled = ViewDataBinding.safeUnbox(stepForwardData != null ? (Boolean) stepForwardData.getValue() : null);
            } else {
                stepForwardEnabled = false;
            }
            long stepBackFlags = dirtyFlags & 0x1c0L;
            if (stepBackFlags != 0) {
                LiveData stepBackData;
                if (viewModel != null) {
                    stepBackData = viewModel.isStepBackEnabled;
                } else {
                    stepBackData = null;
                }
                updateLiveDataRegistration(6, stepBackData);
                // noValue is always null here, so a missing step-back value unboxes to false,
                // giving a GONE overlay and alpha 1.0.
                boolean stepBack = ViewDataBinding.safeUnbox(stepBackData != null ? (Boolean) stepBackData.getValue() : noValue);
                if (stepBackFlags != 0) {
                    if (stepBack) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x400000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x200000000L;
                    }
                }
                // Same rule as playing: step back enabled shows stepBackOverlay and sets
                // stepBackContent to 0.5.
                stepBackAlpha = stepBack ? 0.5f : 1.0f;
                stepBackVisibility = stepBack ? View.VISIBLE : View.GONE;
            } else {
                stepBackAlpha = 0.0f;
                stepBackVisibility = 0;
            }
        } else {
            tool = null;
            timerVisibleData = null;
            timerVisibleValue = null;
            panelHidden = false;
            fillColor = 0;
            brushColor = 0;
            timerShownVisibility = 0;
            timerHiddenVisibility = 0;
            stickerColor = 0;
            isFill = false;
            shapeColor = 0;
            eraserColor = 0;
            notEraser = false;
            onionEnabled = false;
            stepForwardEnabled = false;
            panelHiddenVisibility = 0;
            stepBackVisibility = 0;
            isSticker = false;
            timerVisible = false;
            playingAlpha = 0.0f;
            playingVisibility = 0;
            stepBackAlpha = 0.0f;
        }
        // the timer state is only read here when the panel is not hidden
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (viewModel != null) {
                timerVisibleData = viewModel.isTimerVisible;
            }
            updateLiveDataRegistration(1, timerVisibleData);
            timerVisible = ViewDataBinding.safeUnbox(timerVisibleData != null ? (Boolean) timerVisibleData.getValue() : timerVisibleValue);
            // Only the local copy changes here, and with a panel-only change this mask is not met,
            // so no bits are set.
            if ((dirtyFlags & 0x182L) != 0) {
                if (timerVisible) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000000L;
                }
            }
        }
        long thicknessFlags = dirtyFlags & 0x181L;
        int thicknessVisibility;
        if (thicknessFlags != 0) {
            // fill and sticker tools both hide the thickness panel
            if (isFill) {
                // isSticker is reused from here on to mean the thickness panel should be hidden.
                // With FLOOD_FILL or STICKER, panelThickness becomes INVISIBLE, which keeps its
                // layout space; with BRUSH, SHAPE or ERASER it stays VISIBLE.
                isSticker = true;
            }
            if (thicknessFlags != 0) {
                dirtyFlags |= isSticker ? 0x10000L : 0x8000L;
            }
            thicknessVisibility = isSticker ? View.INVISIBLE : View.VISIBLE;
        } else {
            thicknessVisibility = 0;
        }
        // The colour button shows only when the tool is neither the eraser nor the sticker. BRUSH
        // sets bit 0x100000 and is not STICKER, so the button is VISIBLE; ERASER sets 0x80000
        // instead, so it is INVISIBLE, and the check on notEraser below gives the same result for
        // the eraser.
        boolean colorVisible = (dirtyFlags & 0x100000L) != 0 && tool != stickerTool;
        long colorFlags = dirtyFlags & 0x181L;
        int colorVisibility;
        if (colorFlags != 0) {
            if (!notEraser) {
                colorVisible = false;
            }
            if (colorFlags != 0) {
                dirtyFlags |= colorVisible ? 0x400000L : 0x200000L;
            }
            colorVisibility = colorVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            colorVisibility = 0;
        }
        long framesFlags = dirtyFlags & 0x186L;
        int framesVisibility;
        if (framesFlags != 0) {
            // timerVisible is reused to mean the frames panel should be hidden. A hidden tools
            // panel forces GONE without reading the timer; otherwise the timer value decides, so
            // panel shown and timer false is the only case that gives VISIBLE.
            if (panelHidden) {
                timerVisible = true;
            }
            if (framesFlags != 0) {
                dirtyFlags |= timerVisible ? 0x40000L : 0x20000L;
            }
            framesVisibility = timerVisible ? View.GONE : View.VISIBLE;
        } else {
            framesVisibility = 0;
        }
        // Each apply block uses the same mask as the block that computed its values, so only views
        // whose inputs changed are written.
        if ((dirtyFlags & 0x181L) != 0) {
            // A new ColorDrawable is created for each button on every tool change, replacing
            // whatever background the button had.
            this.btnBrush.setBackground(new ColorDrawable(brushColor));
            this.btnColor.setVisibility(colorVisibility);
            this.btnEraser.setBackground(new ColorDrawable(eraserColor));
            this.btnFill.setBackground(new ColorDrawable(fillColor));
            this.btnShapes.setBackground(new ColorDrawable(shapeColor));
            this.btnSticker.setBackground(new ColorDrawable(stickerColor));
            this.panelThickness.setVisibility(thicknessVisibility);
        }
        // The timer and controls layouts are written together, so only one of them is visible at a
        // time.
        if ((dirtyFlags & 0x182L) != 0) {
            this.timerLayout.setVisibility(timerShownVisibility);
            this.controlsLayout.setVisibility(timerHiddenVisibility);
        }
        // Written when the panel, the timer, the view model or everything changed, because
        // framesVisibility depends on both LiveData values.
        if ((dirtyFlags & 0x186L) != 0) {
            this.framesPanel.setVisibility(framesVisibility);
        }
        // The overlay visibility and the content alpha come from the same playing value and are
        // updated together.
        if ((dirtyFlags & 0x190L) != 0) {
            this.playOverlay.setVisibility(playingVisibility);
            if (ViewDataBinding.p >= 11) {
                this.playContent.setAlpha(playingAlpha);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.stepBackOverlay.setVisibility(stepBackVisibility);
            if (ViewDataBinding.p >= 11) {
                this.stepBackContent.setAlpha(stepBackAlpha);
            }
        }
        // toolsPanel is GONE while the panel is hidden and VISIBLE otherwise, including when there
        // is no view model.
        if ((dirtyFlags & 0x184L) != 0) {
            this.toolsPanel.setVisibility(panelHiddenVisibility);
        }
        // Both switches are set through BindingAdapters.setChecked, and only when their own
        // LiveData, the view model or everything changed.
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.setChecked(this.stepForwardSwitch, stepForwardEnabled);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setChecked(this.onionSwitch, onionEnabled);
        }
    }
    /**
     * Bits 0x1 to 0x40 are the seven LiveData values in onFieldChange order, 0x80 is the view
     * model and 0x100 is invalidate all; larger bits exist only in the local copy inside
     * executeBindings. All accesses other than this initial value go through the object's lock,
     * and the constructor replaces the all-ones start value with 0x100.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
