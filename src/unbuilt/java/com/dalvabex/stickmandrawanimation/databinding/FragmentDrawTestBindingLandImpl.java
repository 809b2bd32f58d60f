/*
 * Binds a DrawViewModel's eight Boolean and DrawTool LiveData fields to the views of the draw
 * screen layout: tool button colours, brush, colour and thickness visibility, play and stop
 * buttons, lock overlays, frame list visibility and the grid and onion switches. The constructor
 * collects the views, marks the first bind as pending and asks for a rebind. Changes arrive
 * through setViewModel, which sets bit 0x100, or through onFieldChange, which sets one bit from
 * 0x1 to 0x80 per LiveData. d() then takes and clears those bits, reads only the LiveData the bits
 * name, derives colours, alpha and visibility, and writes only the matching views. mDirtyFlags is
 * the state shared by all these paths, and every read or write of it in this class is inside
 * synchronized(this).
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.y_2;

import com.dalvabex.stickmandrawanimation.BR;
import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.draw.CanvasEditorView;
import com.dalvabex.stickmandrawanimation.ui.DrawTool;

import viewmodel.DrawViewModel;

import adapters.BindingAdapters;

public class FragmentDrawTestBindingLandImpl extends FragmentDrawTestBinding  {

    /**
     * Maps each view id that has no binding expression to its slot in the bindingComponents array.
     * Slots 0 to 20 are left for the views the constructor clears tags on and that d() updates.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 21 to 80 without gaps. A view added here needs a free slot and a matching
        // cast in the private constructor's super call.
        sViewsWithIds.put(R.id.drawCanvas, 21);
        sViewsWithIds.put(R.id.btnBack, 22);
        sViewsWithIds.put(R.id.btnNewFrame, 23);
        sViewsWithIds.put(R.id.imageView5, 24);
        sViewsWithIds.put(R.id.txtNewFrameTimer, 25);
        sViewsWithIds.put(R.id.textDefZoom, 26);
        sViewsWithIds.put(R.id.icPlay, 27);
        sViewsWithIds.put(R.id.icZoom, 28);
        sViewsWithIds.put(R.id.btnSettings, 29);
        sViewsWithIds.put(R.id.steps, 30);
        sViewsWithIds.put(R.id.btnStepBack, 31);
        sViewsWithIds.put(R.id.btnStepForward, 32);
        sViewsWithIds.put(R.id.icThickness, 33);
        sViewsWithIds.put(R.id.txtThickness, 34);
        sViewsWithIds.put(R.id.panelBrush, 35);
        sViewsWithIds.put(R.id.icShapes, 36);
        sViewsWithIds.put(R.id.btnStickers, 37);
        sViewsWithIds.put(R.id.icSticker, 38);
        sViewsWithIds.put(R.id.icGif, 39);
        sViewsWithIds.put(R.id.listOfGif, 40);
        sViewsWithIds.put(R.id.listOfStickersGroup, 41);
        sViewsWithIds.put(R.id.listOfStickers, 42);
        sViewsWithIds.put(R.id.btnOval, 43);
        sViewsWithIds.put(R.id.btnRect, 44);
        sViewsWithIds.put(R.id.btnLine, 45);
        sViewsWithIds.put(R.id.btnSave, 46);
        sViewsWithIds.put(R.id.textView3, 47);
        sViewsWithIds.put(R.id.listFrame, 48);
        sViewsWithIds.put(R.id.frameDecoration, 49);
        sViewsWithIds.put(R.id.layoutSettings, 50);
        sViewsWithIds.put(R.id.backgroundSettings, 51);
        sViewsWithIds.put(R.id.windowSettings, 52);
        sViewsWithIds.put(R.id.bgSettings, 53);
        sViewsWithIds.put(R.id.btnBackSettings, 54);
        sViewsWithIds.put(R.id.btnOnion, 55);
        sViewsWithIds.put(R.id.textOnion, 56);
        sViewsWithIds.put(R.id.icOnion, 57);
        sViewsWithIds.put(R.id.divider, 58);
        sViewsWithIds.put(R.id.btnGrid, 59);
        sViewsWithIds.put(R.id.textGrid, 60);
        sViewsWithIds.put(R.id.icGrid, 61);
        sViewsWithIds.put(R.id.divider2, 62);
        sViewsWithIds.put(R.id.btnProjectSettings, 63);
        sViewsWithIds.put(R.id.textProjectSettings, 64);
        sViewsWithIds.put(R.id.icProjectSettings, 65);
        sViewsWithIds.put(R.id.arrowProjectSettings, 66);
        sViewsWithIds.put(R.id.divider3, 67);
        sViewsWithIds.put(R.id.btnTutorial, 68);
        sViewsWithIds.put(R.id.textTutorial, 69);
        sViewsWithIds.put(R.id.icTutorial, 70);
        sViewsWithIds.put(R.id.arrowTutorial, 71);
        sViewsWithIds.put(R.id.divider4, 72);
        sViewsWithIds.put(R.id.btnVip, 73);
        sViewsWithIds.put(R.id.textVip, 74);
        sViewsWithIds.put(R.id.icVip, 75);
        sViewsWithIds.put(R.id.arrowVip, 76);
        sViewsWithIds.put(R.id.btnTurnOffAds, 77);
        sViewsWithIds.put(R.id.space, 78);
        sViewsWithIds.put(R.id.layoutSave, 79);
        sViewsWithIds.put(R.id.saveProgress, 80);
    }

    /**
     * Builds the view array with 81 slots, one more than the highest slot (80) in sViewsWithIds,
     * and hands it to the private constructor.
     */
    public FragmentDrawTestBindingLandImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.m(bindings, root, 81, sViewsWithIds));
    }
    /**
     * Passes each view to the parent binding by casting its array slot. The argument order must
     * match the parent constructor's parameter order, and each cast must match the view type in
     * the layout, or construction fails with a ClassCastException.
     */
    private FragmentDrawTestBindingLandImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 8
            , (android.widget.ImageView) bindingComponents[66]
            , (android.widget.ImageView) bindingComponents[71]
            , (android.widget.ImageView) bindingComponents[76]
            , (android.widget.ImageView) bindingComponents[51]
            , (android.widget.ImageView) bindingComponents[53]
            , (android.widget.LinearLayout) bindingComponents[5]
            , (android.widget.ImageView) bindingComponents[22]
            , (android.widget.ImageView) bindingComponents[54]
            , (android.widget.ImageView) bindingComponents[8]
            , (android.widget.ImageView) bindingComponents[6]
            , (androidx.cardview.widget.CardView) bindingComponents[1]
            , (android.widget.ImageView) bindingComponents[9]
            , (android.widget.ImageView) bindingComponents[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[59]
            , (android.widget.ImageView) bindingComponents[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[55]
            , (android.widget.ImageView) bindingComponents[43]
            , (androidx.cardview.widget.CardView) bindingComponents[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[63]
            , (android.widget.ImageView) bindingComponents[44]
            , (androidx.cardview.widget.CardView) bindingComponents[46]
            , (android.widget.ImageView) bindingComponents[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[11]
            , (android.widget.ImageView) bindingComponents[31]
            , (android.widget.ImageView) bindingComponents[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[73]
            , (androidx.cardview.widget.CardView) bindingComponents[3]
            , (android.view.View) bindingComponents[58]
            , (android.view.View) bindingComponents[62]
            , (android.view.View) bindingComponents[67]
            , (android.view.View) bindingComponents[72]
            , (CanvasEditorView) bindingComponents[21]
            , (android.widget.ImageView) bindingComponents[49]
            , (android.widget.ImageView) bindingComponents[15]
            , (android.widget.ImageView) bindingComponents[39]
            , (android.widget.ImageView) bindingComponents[61]
            , (android.widget.ImageView) bindingComponents[57]
            , (android.widget.ImageView) bindingComponents[27]
            , (android.widget.ImageView) bindingComponents[65]
            , (android.widget.ImageView) bindingComponents[36]
            , (android.widget.ImageView) bindingComponents[38]
            , (android.widget.ImageView) bindingComponents[33]
            , (android.widget.ImageView) bindingComponents[70]
            , (android.widget.ImageView) bindingComponents[75]
            , (android.widget.ImageView) bindingComponents[28]
            , (android.widget.ImageView) bindingComponents[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[50]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[48]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[40]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[42]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[41]
            , (androidx.cardview.widget.CardView) bindingComponents[35]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[17]
            , (android.widget.ProgressBar) bindingComponents[80]
            , (android.widget.ImageView) bindingComponents[12]
            , (android.widget.Space) bindingComponents[78]
            , (android.widget.LinearLayout) bindingComponents[30]
            , (android.widget.ImageView) bindingComponents[13]
            , (androidx.appcompat.widget.SwitchCompat) bindingComponents[20]
            , (androidx.appcompat.widget.SwitchCompat) bindingComponents[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[69]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[25]
            , (android.widget.TextView) bindingComponents[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[52]
            );
        // Clears the tag on each view that d() writes to. The root is then tagged with this
        // binding under R.id.dataBinding.
        this.brushOptions.setTag(null);
        this.btnBrush.setTag(null);
        this.btnColor.setTag(null);
        this.btnStop.setTag(null);
        this.btnEraser.setTag(null);
        this.btnFloodFill.setTag(null);
        this.btnGif.setTag(null);
        this.btnPlay.setTag(null);
        this.btnShapes.setTag(null);
        this.btnThickness.setTag(null);
        this.btnZoom.setTag(null);
        this.icFloodFill.setTag(null);
        this.layoutFrames.setTag(null);
        this.layoutMain.setTag(null);
        this.lockFloodFill.setTag(null);
        this.lockShapes.setTag(null);
        this.lockStickers.setTag(null);
        this.shapesIcon.setTag(null);
        this.stickersIcon.setTag(null);
        this.switchGrid.setTag(null);
        this.switchOnion.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x200 is the initial-bind bit, and every section mask in d() (0x301, 0x302, 0x304,
        // 0x308, 0x30c, 0x310, 0x320, 0x340, 0x380) contains it. The first pass therefore computes
        // and writes every bound view even before a view model is set. It also replaces the -1
        // from the field initializer.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // Schedules the first pass of d() so the views reflect the state set above.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of property 2 before asking for the rebind, so observers of the
        // variable see the change even though the views update only when d() runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFloodFillLocked((y_2) object, fieldId);
            case 1 :
                return onChangeSelectedTool((y_2) object, fieldId);
            case 2 :
                return onChangeIsPlaying((y_2) object, fieldId);
            case 3 :
                return onChangeControlsHidden((y_2) object, fieldId);
            case 4 :
                return onChangeOnionEnabled((y_2) object, fieldId);
            case 5 :
                return onChangeShapesLocked((y_2) object, fieldId);
            case 6 :
                return onChangeGridEnabled((y_2) object, fieldId);
            case 7 :
                return onChangeStickersLocked((y_2) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, here 0x1, and returns true only when fieldId is
     * BR._all. Other field ids leave the flags unchanged and return false.
     */
    private boolean onChangeFloodFillLocked(y_2 floodFillLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives every tool-dependent value in d(): the five button colours and the brush,
     * colour and thickness visibility.
     */
    private boolean onChangeSelectedTool(y_2 selectedTool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers the play and stop buttons and, through mask 0x30c, the frames layout as
     * well.
     */
    private boolean onChangeIsPlaying(y_2 isPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers the zoom button and, through mask 0x30c, the frames layout.
     */
    private boolean onChangeControlsHidden(y_2 controlsHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnionEnabled(y_2 onionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShapesLocked(y_2 shapesLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridEnabled(y_2 gridEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickersLocked(y_2 stickersLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void d() {
        DrawTool stickerTool = DrawTool.STICKER;
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets its bit again and causes another pass instead of being lost. The local
        // copy then also collects derived bits that later steps read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DrawViewModel viewModel = mViewModel;
        boolean isPlayingValue;
        Boolean isPlayingRaw;
        int stickersLockVisibility;
        float stickersAlpha;
        int eraserColor;
        boolean controlsHiddenValue;
        float shapesAlpha;
        boolean onionEnabledValue;
        boolean gridEnabledValue;
        float floodFillAlpha;
        DrawTool tool;
        boolean isFloodFill;
        int stopVisibility;
        int gifColor;
        int floodFillLockVisibility;
        int floodFillColor;
        int brushColor;
        boolean isGif;
        boolean isNotEraser;
        int shapeColor;
        boolean isSticker;
        int shapesLockVisibility;
        int zoomVisibility;
        LiveData isPlayingData;
        int playVisibility;

        if ((dirtyFlags & 0x3ffL) != 0L) {
            long floodFillLockedDirty = dirtyFlags & 0x301L;
            if (floodFillLockedDirty != 0L) {
                LiveData floodFillLocked;
                if (viewModel != null) {
                    floodFillLocked = viewModel.floodFillLocked;
                } else {
                    floodFillLocked = null;
                }
                // Re-registers the current LiveData under id 0 on every pass of this section, so a
                // replaced view model's LiveData becomes the one whose changes reach onFieldChange
                // case 0.
                updateLiveDataRegistration(0, floodFillLocked);
                // safeUnbox turns a null Boolean into false. With no view model, or a LiveData
                // that has no value yet, the tool counts as unlocked, giving alpha 1.0 and a GONE
                // lock overlay.
                boolean locked = ViewDataBinding.safeUnbox(floodFillLocked != null ? (Boolean) floodFillLocked.getValue() : null);
                if (floodFillLockedDirty != 0L) {
                    if (locked) {
                        dirtyFlags |= 0x2000000L | 2251799813685248L;
                    } else {
                        dirtyFlags |= 0x1000000L | 1125899906842624L;
                    }
                }
                // A locked tool gets a half-transparent icon (0.5) and a visible lock overlay. An
                // unlocked one gets full alpha and a GONE overlay.
                floodFillAlpha = locked ? 0.5F : 1.0F;
                floodFillLockVisibility = locked ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the views that use them are written
                // only under the same 0x301 mask.
                floodFillAlpha = 0.0F;
                floodFillLockVisibility = 0;
            }

            // With tool null, every == test below is false and isNotEraser is true. The pass then
            // shows all five buttons in white and keeps the brush options, the thickness and
            // colour buttons visible.
            long selectedToolDirty = dirtyFlags & 0x302L;
            if (selectedToolDirty != 0L) {
                LiveData selectedTool;
                if (viewModel != null) {
                    selectedTool = viewModel.selectedTool;
                } else {
                    selectedTool = null;
                }
                updateLiveDataRegistration(1, selectedTool);
                if (selectedTool != null) {
                    tool = (DrawTool) selectedTool.getValue();
                } else {
                    tool = null;
                }
                boolean isBrush = tool == DrawTool.BRUSH;
                isFloodFill = tool == DrawTool.FLOOD_FILL;
                boolean isShape = tool == DrawTool.SHAPE;
                isGif = tool == DrawTool.GIF;
                isNotEraser = tool != DrawTool.ERASER;
                boolean isEraser = tool == DrawTool.ERASER;
                isSticker = tool == stickerTool;
                if (selectedToolDirty != 0L) {
                    dirtyFlags |= isBrush ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    if (isFloodFill) {
                        dirtyFlags |= 0x200000000L | 34359738368L;
                    } else {
                        dirtyFlags |= 0x100000000L | 17179869184L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= isShape ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= isGif ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= isNotEraser ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= isEraser ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= isSticker ? 2048L : 1024L;
                }
                // the active tool's button gets the background colour, the others white
                brushColor = isBrush ? ViewDataBinding.getColorFromResource(this.btnBrush, R.color.background)
                        : ViewDataBinding.getColorFromResource(this.btnBrush, R.color.white);
                floodFillColor = isFloodFill ? ViewDataBinding.getColorFromResource(this.btnFloodFill, R.color.background)
                        : ViewDataBinding.getColorFromResource(this.btnFloodFill, R.color.white);
                shapeColor = isShape ? ViewDataBinding.getColorFromResource(this.btnShapes, R.color.background)
                        : ViewDataBinding.getColorFromResource(this.btnShapes, R.color.white);
                gifColor = isGif ? ViewDataBinding.getColorFromResource(this.btnGif, R.color.background)
                        : ViewDataBinding.getColorFromResource(this.btnGif, R.color.white);
                eraserColor = isEraser ? ViewDataBinding.getColorFromResource(this.btnEraser, R.color.background)
                        : ViewDataBinding.getColorFromResource(this.btnEraser, R.color.white);
            } else {
                // Tool-dependent values are reset here, but the views that use them are written
                // only under mask 0x302, so these zeros never reach a view.
                tool = null;
                eraserColor = 0;
                gifColor = 0;
                isNotEraser = false;
                brushColor = 0;
                isFloodFill = false;
                shapeColor = 0;
                isGif = false;
                floodFillColor = 0;
                isSticker = false;
            }

            long isPlayingDirty = dirtyFlags & 0x304L;
            if (isPlayingDirty != 0L) {
                if (viewModel != null) {
                    isPlayingData = viewModel.isPlaying;
                } else {
                    isPlayingData = null;
                }
                updateLiveDataRegistration(2, isPlayingData);
                if (isPlayingData != null) {
                    isPlayingRaw = (Boolean) isPlayingData.getValue();
                } else {
                    isPlayingRaw = null;
                }
                // A null or unset isPlaying counts as not playing. The play button is then VISIBLE
                // and the stop button GONE.
                isPlayingValue = ViewDataBinding.safeUnbox(isPlayingRaw);
                if (isPlayingDirty != 0L) {
                    if (isPlayingValue) {
                        dirtyFlags |= 0x8000L | 536870912L;
                    } else {
                        dirtyFlags |= 0x4000L | 268435456L;
                    }
                }
                // The play and stop buttons are always opposite: exactly one is VISIBLE and the
                // other GONE for any isPlaying value.
                playVisibility = isPlayingValue ? View.GONE : View.VISIBLE;
                stopVisibility = isPlayingValue ? View.VISIBLE : View.GONE;
            } else {
                isPlayingData = null;
                isPlayingRaw = null;
                playVisibility = 0;
                stopVisibility = 0;
                isPlayingValue = false;
            }

            // Mask 0x30c includes the isPlaying bit 0x4 because the frames layout depends on both
            // flags. controlsHidden is therefore read again when only isPlaying changed.
            if ((dirtyFlags & 0x30cL) != 0L) {
                LiveData controlsHidden;
                if (viewModel != null) {
                    controlsHidden = viewModel.controlsHidden;
                } else {
                    controlsHidden = null;
                }
                updateLiveDataRegistration(3, controlsHidden);
                controlsHiddenValue = ViewDataBinding.safeUnbox(controlsHidden != null ? (Boolean) controlsHidden.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0L) {
                    dirtyFlags |= controlsHiddenValue ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x30cL) != 0L) {
                    if (controlsHiddenValue) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x308L) != 0L && controlsHiddenValue) {
                    zoomVisibility = View.GONE;
                } else {
                    zoomVisibility = View.VISIBLE;
                }
            } else {
                controlsHiddenValue = false;
                zoomVisibility = 0;
            }

            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData onionEnabled;
                if (viewModel != null) {
                    onionEnabled = viewModel.onionEnabled;
                } else {
                    onionEnabled = null;
                }
                updateLiveDataRegistration(4, onionEnabled);
                // A null or unset onion value unboxes to false, so the switch is unchecked.
                onionEnabledValue = ViewDataBinding.safeUnbox(onionEnabled != null ? (Boolean) onionEnabled.getValue() : null);
            } else {
                onionEnabledValue = false;
            }

            long shapesLockedDirty = dirtyFlags & 0x320L;
            if (shapesLockedDirty != 0L) {
                LiveData shapesLocked;
                if (viewModel != null) {
                    shapesLocked = viewModel.shapesLocked;
                } else {
                    shapesLocked = null;
                }
                updateLiveDataRegistration(5, shapesLocked);
                // Uses the same locked rule as flood fill: locked gives alpha 0.5 and a VISIBLE
                // overlay, unlocked gives alpha 1.0 and a GONE overlay, and null counts as
                // unlocked.
                boolean locked = ViewDataBinding.safeUnbox(shapesLocked != null ? (Boolean) shapesLocked.getValue() : null);
                if (shapesLockedDirty != 0L) {
                    if (locked) {
                        dirtyFlags |= 0x800000000000L | 144115188075855872L;
                    } else {
                        dirtyFlags |= 0x400000000000L | 72057594037927936L;
                    }
                }
                shapesAlpha = locked ? 0.5F : 1.0F;
                shapesLockVisibility = locked ? View.VISIBLE : View.GONE;
            } else {
                shapesLockVisibility = 0;
                shapesAlpha = 0.0F;
            }

            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData gridEnabled;
                if (viewModel != null) {
                    gridEnabled = viewModel.gridEnabled;
                } else {
                    gridEnabled = null;
                }
                updateLiveDataRegistration(6, gridEnabled);
                // A missing grid LiveData or value gives false, so switchGrid is shown unchecked.
                gridEnabledValue = ViewDataBinding.safeUnbox(gridEnabled != null ? (Boolean) gridEnabled.getValue() : null);
            } else {
                gridEnabledValue = false;
            }

            long stickersLockedDirty = dirtyFlags & 0x380L;
            if (stickersLockedDirty != 0L) {
                LiveData stickersLocked;
                if (viewModel != null) {
                    stickersLocked = viewModel.stickersLocked;
                } else {
                    stickersLocked = null;
                }
                updateLiveDataRegistration(7, stickersLocked);
                boolean locked = ViewDataBinding.safeUnbox(stickersLocked != null ? (Boolean) stickersLocked.getValue() : null);
                if (stickersLockedDirty != 0L) {
                    if (locked) {
                        dirtyFlags |= 0x2000L | 2199023255552L;
                    } else {
                        dirtyFlags |= 0x1000L | 1099511627776L;
                    }
                }
                stickersLockVisibility = locked ? View.VISIBLE : View.GONE;
                stickersAlpha = locked ? 0.5F : 1.0F;
            } else {
                stickersLockVisibility = 0;
                stickersAlpha = 0.0F;
            }
        } else {
            // When no watched bit is set, everything takes a default. No view write below can
            // match in that case, because all write masks lie within 0x3ff.
            tool = null;
            isPlayingData = null;
            isPlayingRaw = null;
            controlsHiddenValue = false;
            eraserColor = 0;
            floodFillColor = 0;
            shapeColor = 0;
            gifColor = 0;
            zoomVisibility = 0;
            stopVisibility = 0;
            playVisibility = 0;
            isNotEraser = false;
            brushColor = 0;
            isFloodFill = false;
            onionEnabledValue = false;
            isGif = false;
            gridEnabledValue = false;
            stickersLockVisibility = 0;
            shapesLockVisibility = 0;
            isSticker = false;
            floodFillLockVisibility = 0;
            floodFillAlpha = 0.0F;
            isPlayingValue = false;
            shapesAlpha = 0.0F;
            stickersAlpha = 0.0F;
        }

        // brush options are hidden for the sticker and GIF tools
        long toolDirty = dirtyFlags & 0x302L;
        int brushOptionsVisibility;
        if (toolDirty != 0L) {
            boolean isStickerOrGif;
            if (isSticker) {
                isStickerOrGif = true;
            } else {
                isStickerOrGif = isGif;
            }
            // from here on isSticker also covers the flood fill tool
            if (isFloodFill) {
                isSticker = true;
            }
            if (toolDirty != 0L) {
                dirtyFlags |= isStickerOrGif ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                dirtyFlags |= isSticker ? 2097152L : 1048576L;
            }
            // INVISIBLE rather than GONE keeps the options' space in the layout while they are
            // hidden.
            brushOptionsVisibility = isStickerOrGif ? View.INVISIBLE : View.VISIBLE;
        } else {
            brushOptionsVisibility = 0;
            // Resetting isSticker here keeps the thickness step consistent when the tool did not
            // change, although its result is then not written.
            isSticker = false;
        }

        // isPlaying is read here only when controlsHidden is false
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (viewModel != null) {
                isPlayingData = viewModel.isPlaying;
            }
            updateLiveDataRegistration(2, isPlayingData);
            isPlayingValue = ViewDataBinding.safeUnbox(isPlayingData != null ? (Boolean) isPlayingData.getValue() : isPlayingRaw);
            if ((dirtyFlags & 0x304L) != 0L) {
                if (isPlayingValue) {
                    dirtyFlags |= 0x8000L | 536870912L;
                } else {
                    dirtyFlags |= 0x4000L | 268435456L;
                }
            }
        }

        boolean notEraserNorSticker = (dirtyFlags & 0x800000L) != 0L && tool != stickerTool;
        long toolDirtyForColor = dirtyFlags & 0x302L;
        if (toolDirtyForColor != 0L) {
            // The check on isNotEraser repeats the eraser test directly, so the result does not
            // depend only on the derived bit.
            if (!isNotEraser) {
                notEraserNorSticker = false;
            }
            if (toolDirtyForColor != 0L) {
                dirtyFlags |= notEraserNorSticker ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            notEraserNorSticker = false;
        }

        // the frames layout is gone when controlsHidden || isPlaying
        long framesDirty = dirtyFlags & 0x30cL;
        int framesVisibility;
        if (framesDirty != 0L) {
            // Folding controlsHidden into isPlayingValue makes this value mean "hidden or
            // playing". After this line it no longer holds the raw play state.
            if (controlsHiddenValue) {
                isPlayingValue = true;
            }
            if (framesDirty != 0L) {
                dirtyFlags |= isPlayingValue ? 524288L : 262144L;
            }
            // Example: hidden=false, playing=true gives GONE. Hidden=true gives GONE whatever the
            // play state. Only when both are false is the frames layout VISIBLE.
            framesVisibility = isPlayingValue ? View.GONE : View.VISIBLE;
        } else {
            framesVisibility = 0;
        }

        // thickness is hidden for the sticker, flood fill and GIF tools
        long toolDirtyForThickness = dirtyFlags & 0x302L;
        int thicknessVisibility;
        if (toolDirtyForThickness != 0L) {
            if (isSticker) {
                isGif = true;
            }
            if (toolDirtyForThickness != 0L) {
                dirtyFlags |= isGif ? 8796093022208L : 4398046511104L;
            }
            thicknessVisibility = isGif ? View.INVISIBLE : View.VISIBLE;
        } else {
            thicknessVisibility = 0;
        }

        // the colour button is shown unless the eraser, sticker or GIF tool is active
        boolean showColor = (0x80000000000000L & dirtyFlags) != 0L && tool != DrawTool.GIF;
        long toolDirtyForColorVisibility = dirtyFlags & 0x302L;
        int colorVisibility;
        if (toolDirtyForColorVisibility != 0L) {
            if (!notEraserNorSticker) {
                showColor = false;
            }
            if (toolDirtyForColorVisibility != 0L) {
                dirtyFlags |= showColor ? 2147483648L : 1073741824L;
            }
            colorVisibility = showColor ? View.VISIBLE : View.INVISIBLE;
        } else {
            colorVisibility = 0;
        }

        // Each pass under mask 0x302 wraps every colour in a new ColorDrawable and replaces all
        // five button backgrounds, not only those whose colour changed.
        if ((dirtyFlags & 0x302L) != 0L) {
            this.brushOptions.setVisibility(brushOptionsVisibility);
            this.btnBrush.setBackground(new ColorDrawable(brushColor));
            this.btnColor.setVisibility(colorVisibility);
            this.btnEraser.setBackground(new ColorDrawable(eraserColor));
            this.btnFloodFill.setBackground(new ColorDrawable(floodFillColor));
            this.btnGif.setBackground(new ColorDrawable(gifColor));
            this.btnShapes.setBackground(new ColorDrawable(shapeColor));
            this.btnThickness.setVisibility(thicknessVisibility);
        }
        // Both buttons are written together, so they never show a mix of old and new play state.
        if ((dirtyFlags & 0x304L) != 0L) {
            this.btnStop.setVisibility(stopVisibility);
            this.btnPlay.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.btnZoom.setVisibility(zoomVisibility);
        }
        // The flood fill icon's alpha and its lock overlay are updated together under the same
        // mask that computed them. The alpha write is further gated by the check on
        // ViewDataBinding.p below.
        if ((dirtyFlags & 0x301L) != 0L) {
            if (ViewDataBinding.p >= 11) {
                this.icFloodFill.setAlpha(floodFillAlpha);
            }
            this.lockFloodFill.setVisibility(floodFillLockVisibility);
        }
        // Uses mask 0x30c, so either a controlsHidden or an isPlaying change updates the frames
        // layout.
        if ((dirtyFlags & 0x30cL) != 0L) {
            this.layoutFrames.setVisibility(framesVisibility);
        }
        // Updates the shapes lock overlay and the alpha of the shapes icon, with the alpha write
        // gated like the flood fill one.
        if ((dirtyFlags & 0x320L) != 0L) {
            this.lockShapes.setVisibility(shapesLockVisibility);
            if (ViewDataBinding.p >= 11) {
                this.shapesIcon.setAlpha(shapesAlpha);
            }
        }
        // Updates the stickers lock overlay and the alpha of the stickers icon, with the alpha
        // write gated like the flood fill one.
        if ((dirtyFlags & 0x380L) != 0L) {
            this.lockStickers.setVisibility(stickersLockVisibility);
            if (ViewDataBinding.p >= 11) {
                this.stickersIcon.setAlpha(stickersAlpha);
            }
        }
        // The checked state goes to the switch through BindingAdapters.setChecked rather than a
        // direct call, only when the grid bit 0x40 or the model or initial bit is set.
        if ((dirtyFlags & 0x340L) != 0L) {
            BindingAdapters.setChecked(this.switchGrid, gridEnabledValue);
        }
        // Same as the grid switch, for the onion flag on bit 0x10.
        if ((dirtyFlags & 0x310L) != 0L) {
            BindingAdapters.setChecked(this.switchOnion, onionEnabledValue);
        }
    }

    // bits 0x1-0x80: the view model's LiveData fields, 0x100: the view model itself,
    // higher bits: derived expressions
    public long mDirtyFlags = -1L;
}
