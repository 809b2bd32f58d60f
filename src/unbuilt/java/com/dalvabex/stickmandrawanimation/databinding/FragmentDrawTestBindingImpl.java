/*
 * Binds a DrawViewModel's eight observable values to the views of the drawing screen layout. The
 * values are five Boolean switches, history availability, the tooltip flag and the current
 * DrawTool. Each change source sets its own bit in mDirtyFlags under the instance lock and asks
 * for a rebind: a LiveData change through onFieldChange, a new view model through setViewModel, or
 * invalidateAll. executeBindings later takes and clears those bits, re-reads only the LiveData
 * sections whose bits are set, and writes background colours, visibilities, alphas and active
 * states to the affected views. Every section mask also includes bit 8 and bit 9, so swapping the
 * view model or invalidating refreshes every view.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.y_2;

import com.dalvabex.stickmandrawanimation.ui.DrawTool;

import viewmodel.DrawViewModel;

import adapters.BindingAdapters;

public class FragmentDrawTestBindingImpl extends FragmentDrawTestBinding  {

    /**
     * Maps each untagged view id to its slot in the array built by mapBindings; slots run from 22
     * to 81, and slots 0–21 hold the tagged views that the constructor casts and clears below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.drawCanvas, 22);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnBack, 23);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnSettings, 24);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnNewFrame, 25);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.imageView5, 26);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.txtNewFrameTimer, 27);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.steps, 28);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnStepBack, 29);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnStepForward, 30);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icThickness, 31);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.txtThickness, 32);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.panelDraw, 33);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnOval, 34);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnRect, 35);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnLine, 36);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listOfStickersGroup, 37);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listOfStickers, 38);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listOfGif, 39);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.panelBrush, 40);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icShapes, 41);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icSticker, 42);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icGif, 43);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnSave, 44);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textView2, 45);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.listFrame, 46);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.frameDecoration, 47);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icPlay, 48);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textDefZoom, 49);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icZoom, 50);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.layoutSettings, 51);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.backgroundSettings, 52);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.windowSettings, 53);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.bgSettings, 54);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnBackSettings, 55);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnOnion, 56);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textOnion, 57);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icOnion, 58);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider, 59);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnGrid, 60);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textGrid, 61);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icGrid, 62);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider2, 63);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnProjectSettings, 64);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textProjectSettings, 65);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icProjectSettings, 66);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.arrowProjectSettings, 67);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider3, 68);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnTutorial, 69);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textTutorial, 70);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icTutorial, 71);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.arrowTutorial, 72);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.divider4, 73);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnVip, 74);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.textVip, 75);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.icVip, 76);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.arrowVip, 77);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.btnTurnOffAds, 78);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.space, 79);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.layoutSave, 80);
        sViewsWithIds.put(com.dalvabex.stickmandrawanimation.R.id.saveProgress, 81);
    }

    public FragmentDrawTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an 82-entry array, enough for the
        // highest slot 81 in sViewsWithIds; the private constructor then casts entries out of it
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, null, sViewsWithIds));
    }
    private FragmentDrawTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many local observable slots exist, matching registration
        // ids 0–7 and the eight cases in onFieldChange; the rest hand each view from its array
        // slot to the matching field.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.ImageView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.ImageView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[73]
            , (com.dalvabex.stickmandrawanimation.draw.CanvasEditorView) bindings[22]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[81]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[79]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            );
        // mapBindings has already used the tags on these 22 views to find them, so each is reset
        // to null and no longer holds that binding tag.
        this.btnPlay.setTag(null);
        this.btnStopAnim.setTag(null);
        this.btnStopPlay.setTag(null);
        this.button.setTag(null);
        this.buttonBrush.setTag(null);
        this.buttonEraser.setTag(null);
        this.buttonFill.setTag(null);
        this.buttonGIF.setTag(null);
        this.iVip.setTag(null);
        this.iVipWhite.setTag(null);
        this.imPlayThumb.setTag(null);
        this.imStopAnimThumb.setTag(null);
        this.layoutList.setTag(null);
        this.imageButton4.setTag(null);
        this.imageButton7.setTag(null);
        this.imageButton8.setTag(null);
        this.layoutAds.setTag(null);
        this.loadingAds.setTag(null);
        this.swAds.setTag(null);
        this.swOnion.setTag(null);
        this.view.setTag(null);
        this.toggleView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills every bound view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 9 alone is enough, since every section mask in
                // executeBindings contains 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single LiveData bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 2, the view model, is bound here; any other id leaves the binding
            // unchanged and reports false.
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
        // The field is written before the dirty bit, so a rebind that sees bit 8 reads the new
        // model, which may be null; null makes every section fall back to null LiveData and false
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in every section mask, so a new view model recomputes every view and
            // re-registers all eight LiveData observers against it.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot n here must stay the same LiveData as registration n there; returning true asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseShowGhost((y_2) object, fieldId);
            case 1 :
                return onChangeViewModelUseBRUSH((y_2) object, fieldId);
            case 2 :
                return onChangeViewModelUseGrid((y_2) object, fieldId);
            case 3 :
                return onChangeViewModelIsHistoryAvailable((y_2) object, fieldId);
            case 4 :
                return onChangeViewModelUseAutoSnap((y_2) object, fieldId);
            case 5 :
                return onChangeViewModelIsSteps((y_2) object, fieldId);
            case 6 :
                return onChangeViewModelShowFloodFillTooltip((y_2) object, fieldId);
            case 7 :
                return onChangeViewModelIsLocked((y_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseShowGhost(y_2 ViewModelUseShowGhost, int fieldId) {
        // Only a whole-object change counts; slot 0 then marks bit 0 (0x1), which makes the ghost
        // section in executeBindings recompute. Any other field id is ignored and false means no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseBRUSH(y_2 ViewModelUseBRUSH, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 1 is the tool value; bit 0x2 drives every tool-dependent colour and
                    // visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseGrid(y_2 ViewModelUseGrid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds both the grid section and, through mask 0x30c, the combined
                    // history-or-grid visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHistoryAvailable(y_2 ViewModelIsHistoryAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 covers history availability, read under masks 0x308 and 0x30c.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseAutoSnap(y_2 ViewModelUseAutoSnap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 only affects the active state of toggleView.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSteps(y_2 ViewModelIsSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 affects layoutAds visibility and swAds alpha.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFloodFillTooltip(y_2 ViewModelShowFloodFillTooltip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 only affects the active state of view.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocked(y_2 ViewModelIsLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 affects loadingAds visibility and swOnion alpha.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        DrawTool sticker = DrawTool.STICKER;
        long dirtyFlags;
        // The flags are copied and cleared inside the lock, so changes that arrive while views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DrawViewModel viewModel = mViewModel;
        // Null fallback for the lock value when isLocked is missing; safeUnbox turns null into
        // false.
        Boolean noValue = null;
        boolean gridOn;
        Boolean gridValue;
        int lockedVisibility;
        int floodFillSelected;
        int gifSelected;
        float lockedAlpha;
        int floodFillColor;
        int stickerColor;
        boolean historyAvailable;
        int stepsVisibility;
        float stepsAlpha;
        boolean autoSnapOn;
        int notEraser;
        int historyVisibility;
        int gifColor;
        boolean tooltipShown;
        float ghostAlpha;
        DrawTool tool;
        int ghostVisibility;
        int shapeColor;
        int eraserColor;
        int brushColor;
        int stickerSelected;
        int gridOffVisibility;
        LiveData useGrid;
        int gridOnVisibility;
        // 0x3ff covers bits 0–9, so with no source bit set every derived value takes its else
        // default. The view writes below use the same masks and are then skipped.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Each section mask is 0x300 plus its own bit; for example, a ghost change (0x1) or a
            // new view model (0x100) both pass 0x301.
            long ghostFlags = dirtyFlags & 0x301L;
            if (ghostFlags != 0L) {
                LiveData useShowGhost;
                if (viewModel != null) {
                    useShowGhost = viewModel.useShowGhost;
                } else {
                    useShowGhost = null;
                }
                // Attaches the observer for slot 0 to this LiveData, or to nothing when the model
                // is null, so later changes come back as onFieldChange case 0.
                updateLiveDataRegistration(0, useShowGhost);
                // A null LiveData or a null value both unbox to false.
                boolean showGhost = ViewDataBinding.safeUnbox(useShowGhost != null ? (Boolean) useShowGhost.getValue() : null);
                if (ghostFlags != 0L) {
                    if (showGhost) {
                        // Bits above bit 9 record which branch was taken; they exist only in the
                        // local copy, and of them only bits 23, 54 and 57 are read back later in
                        // this method.
                        dirtyFlags = dirtyFlags | 0x2000000L | 9007199254740992L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 4503599627370496L;
                    }
                }
                // Ghost on gives alpha 0.5 and VISIBLE (0); off gives alpha 1.0 and GONE (8).
                ghostAlpha = showGhost ? 0.5F : 1.0F;
                ghostVisibility = showGhost ? 0 : 8;
            } else {
                // These placeholders are never written to views, because the ghost view writes
                // share mask 0x301.
                ghostAlpha = 0.0F;
                ghostVisibility = 0;
            }
            long toolFlags = dirtyFlags & 0x302L;
            if (toolFlags != 0L) {
                LiveData useBRUSH;
                if (viewModel != null) {
                    useBRUSH = viewModel.useBRUSH;
                } else {
                    useBRUSH = null;
                }
                updateLiveDataRegistration(1, useBRUSH);
                if (useBRUSH != null) {
                    // The tool is null when the model or its value is missing; every equality test
                    // below is then false, while notEraser becomes 1.
                    tool = (DrawTool) useBRUSH.getValue();
                } else {
                    tool = null;
                }
                // Each flag is 1 for exactly the matching tool, so at most one of the six
                // selection flags is set at a time.
                int brushSelected = tool == DrawTool.BRUSH ? 1 : 0;
                floodFillSelected = tool == DrawTool.FLOOD_FILL ? 1 : 0;
                int shapeSelected = tool == DrawTool.SHAPE ? 1 : 0;
                gifSelected = tool == DrawTool.GIF ? 1 : 0;
                DrawTool eraser = DrawTool.ERASER;
                notEraser = tool != eraser ? 1 : 0;
                int eraserSelected = tool == eraser ? 1 : 0;
                stickerSelected = tool == sticker ? 1 : 0;
                if (toolFlags != 0L) {
                    dirtyFlags |= brushSelected != 0 ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    if (floodFillSelected != 0) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 34359738368L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 17179869184L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= shapeSelected != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= gifSelected != 0 ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= notEraser != 0 ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= eraserSelected != 0 ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    if (stickerSelected != 0) {
                        dirtyFlags = dirtyFlags | 0x800L | 562949953421312L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 281474976710656L;
                    }
                }
                // Each tool button gets the background colour resource when its tool is selected
                // and white otherwise: brush on btnStopAnim, flood fill on buttonEraser, shape on
                // iVip, GIF on buttonFill, eraser on buttonBrush and sticker on iVipWhite.
                brushColor = brushSelected != 0
                        ? getColorFromResource(this.btnStopAnim, com.dalvabex.stickmandrawanimation.R.color.background)
                        : getColorFromResource(this.btnStopAnim, com.dalvabex.stickmandrawanimation.R.color.white);
                floodFillColor = floodFillSelected != 0
                        ? getColorFromResource(this.buttonEraser, com.dalvabex.stickmandrawanimation.R.color.background)
                        : getColorFromResource(this.buttonEraser, com.dalvabex.stickmandrawanimation.R.color.white);
                shapeColor = shapeSelected != 0
                        ? getColorFromResource(this.iVip, com.dalvabex.stickmandrawanimation.R.color.background)
                        : getColorFromResource(this.iVip, com.dalvabex.stickmandrawanimation.R.color.white);
                gifColor = gifSelected != 0
                        ? getColorFromResource(this.buttonFill, com.dalvabex.stickmandrawanimation.R.color.background)
                        : getColorFromResource(this.buttonFill, com.dalvabex.stickmandrawanimation.R.color.white);
                eraserColor = eraserSelected != 0
                        ? getColorFromResource(this.buttonBrush, com.dalvabex.stickmandrawanimation.R.color.background)
                        : getColorFromResource(this.buttonBrush, com.dalvabex.stickmandrawanimation.R.color.white);
                stickerColor = stickerSelected != 0
                        ? getColorFromResource(this.iVipWhite, com.dalvabex.stickmandrawanimation.R.color.background)
                        : getColorFromResource(this.iVipWhite, com.dalvabex.stickmandrawanimation.R.color.white);
            } else {
                // Zero colours and flags here are placeholders; the tool-driven view writes are
                // guarded by the same 0x302 mask.
                tool = null;
                stickerColor = 0;
                gifColor = 0;
                eraserColor = 0;
                notEraser = 0;
                brushColor = 0;
                floodFillSelected = 0;
                shapeColor = 0;
                gifSelected = 0;
                floodFillColor = 0;
                stickerSelected = 0;
            }
            long gridFlags = dirtyFlags & 0x304L;
            if (gridFlags != 0L) {
                if (viewModel != null) {
                    useGrid = viewModel.useGrid;
                } else {
                    useGrid = null;
                }
                // Registers slot 2 here; the history section may read this LiveData again later
                // under the same slot.
                updateLiveDataRegistration(2, useGrid);
                if (useGrid != null) {
                    gridValue = (Boolean) useGrid.getValue();
                } else {
                    gridValue = null;
                }
                // gridValue is kept as the fallback for the second grid read further down.
                gridOn = ViewDataBinding.safeUnbox(gridValue);
                if (gridFlags != 0L) {
                    if (gridOn) {
                        dirtyFlags = dirtyFlags | 0x8000L | 536870912L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 268435456L;
                    }
                }
                // The two values are opposites: grid on gives button VISIBLE and buttonGIF GONE;
                // grid off swaps them.
                gridOffVisibility = gridOn ? 8 : 0;
                gridOnVisibility = gridOn ? 0 : 8;
            } else {
                useGrid = null;
                gridValue = null;
                gridOffVisibility = 0;
                gridOnVisibility = 0;
                gridOn = false;
            }
            // Mask 0x30c includes the grid bit too, because history and grid are combined into one
            // visibility below.
            if ((dirtyFlags & 0x30cL) != 0L) {
                LiveData isHistoryAvailable;
                if (viewModel != null) {
                    isHistoryAvailable = viewModel.isHistoryAvailable;
                } else {
                    isHistoryAvailable = null;
                }
                updateLiveDataRegistration(3, isHistoryAvailable);
                historyAvailable = ViewDataBinding.safeUnbox(isHistoryAvailable != null ? (Boolean) isHistoryAvailable.getValue() : null);
                // Bits 26 and 27 are only recorded; no later test in this method reads them.
                if ((dirtyFlags & 0x308L) != 0L) {
                    dirtyFlags |= historyAvailable ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x30cL) != 0L) {
                    // Bit 54 is set only when history is unavailable, and it makes the code
                    // re-read the grid value before the combined history-or-grid visibility is
                    // computed.
                    dirtyFlags |= historyAvailable ? 0x80000000000000L : 0x40000000000000L;
                }
                // imStopAnimThumb is GONE only when history is available and bit 3, 8 or 9 is
                // dirty; every other case yields VISIBLE.
                if ((dirtyFlags & 0x308L) != 0L && historyAvailable) {
                    historyVisibility = 8;
                } else {
                    historyVisibility = 0;
                }
            } else {
                historyAvailable = false;
                historyVisibility = 0;
            }
            // Auto-snap only needs the unboxed value; it is passed straight to the active-state
            // adapter for toggleView.
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData useAutoSnap;
                if (viewModel != null) {
                    useAutoSnap = viewModel.useAutoSnap;
                } else {
                    useAutoSnap = null;
                }
                updateLiveDataRegistration(4, useAutoSnap);
                autoSnapOn = ViewDataBinding.safeUnbox(useAutoSnap != null ? (Boolean) useAutoSnap.getValue() : null);
            } else {
                autoSnapOn = false;
            }
            long stepsFlags = dirtyFlags & 0x320L;
            if (stepsFlags != 0L) {
                LiveData isSteps;
                if (viewModel != null) {
                    isSteps = viewModel.isSteps;
                } else {
                    isSteps = null;
                }
                updateLiveDataRegistration(5, isSteps);
                boolean stepsOn = ViewDataBinding.safeUnbox(isSteps != null ? (Boolean) isSteps.getValue() : null);
                if (stepsFlags != 0L) {
                    if (stepsOn) {
                        dirtyFlags = dirtyFlags | 0x800000000000L | 576460752303423488L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000000000L | 288230376151711744L;
                    }
                }
                // Steps on gives alpha 0.5 and VISIBLE; off gives alpha 1.0 and GONE.
                stepsAlpha = stepsOn ? 0.5F : 1.0F;
                stepsVisibility = stepsOn ? 0 : 8;
            } else {
                stepsVisibility = 0;
                stepsAlpha = 0.0F;
            }
            // A missing tooltip LiveData or value reads as false, which deactivates view.
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData showFloodFillTooltip;
                if (viewModel != null) {
                    showFloodFillTooltip = viewModel.showFloodFillTooltip;
                } else {
                    showFloodFillTooltip = null;
                }
                updateLiveDataRegistration(6, showFloodFillTooltip);
                tooltipShown = ViewDataBinding.safeUnbox(showFloodFillTooltip != null ? (Boolean) showFloodFillTooltip.getValue() : null);
            } else {
                tooltipShown = false;
            }
            long lockedFlags = dirtyFlags & 0x380L;
            if (lockedFlags != 0L) {
                LiveData isLocked;
                if (viewModel != null) {
                    isLocked = viewModel.isLocked;
                } else {
                    isLocked = null;
                }
                updateLiveDataRegistration(7, isLocked);
                // Locked on gives loadingAds VISIBLE and swOnion alpha 0.5; off gives GONE and
                // alpha 1.0.
                boolean lockedOn = ViewDataBinding.safeUnbox(isLocked != null ? (Boolean) isLocked.getValue() : noValue);
                if (lockedFlags != 0L) {
                    if (lockedOn) {
                        dirtyFlags = dirtyFlags | 0x2000L | 2199023255552L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 1099511627776L;
                    }
                }
                lockedVisibility = lockedOn ? 0 : 8;
                lockedAlpha = lockedOn ? 0.5F : 1.0F;
            } else {
                lockedVisibility = 0;
                lockedAlpha = 0.0F;
            }
        } else {
            // Nothing in bits 0–9 was dirty, so every section below sees zero or false, and all
            // view writes are skipped by their masks.
            tool = null;
            useGrid = null;
            gridValue = null;
            historyAvailable = false;
            stickerColor = 0;
            shapeColor = 0;
            brushColor = 0;
            gifColor = 0;
            gridOnVisibility = 0;
            gridOffVisibility = 0;
            floodFillColor = 0;
            eraserColor = 0;
            notEraser = 0;
            autoSnapOn = false;
            floodFillSelected = 0;
            tooltipShown = false;
            gifSelected = 0;
            lockedVisibility = 0;
            stepsVisibility = 0;
            ghostVisibility = 0;
            stickerSelected = 0;
            ghostAlpha = 0.0F;
            historyVisibility = 0;
            gridOn = false;
            stepsAlpha = 0.0F;
            lockedAlpha = 0.0F;
        }
        // The following steps combine tool flags; they run under the same 0x302 mask as the tool
        // section, so their inputs are the real values computed there.
        long pickerFlags = dirtyFlags & 0x302L;
        int pickerVisibility;
        if (pickerFlags != 0L) {
            int stickerOrGif;
            // stickerOrGif is the OR of sticker and GIF; for example, tool GIF gives 0 then
            // gifSelected 1, so btnPlay becomes INVISIBLE (4).
            if (stickerSelected != 0) {
                stickerOrGif = 1;
            } else {
                stickerOrGif = gifSelected;
            }
            // from here on stickerSelected also covers the flood fill tool
            if (floodFillSelected != 0) {
                stickerSelected = 1;
            }
            if (pickerFlags != 0L) {
                // Bits 38 and 39 and bits 20 and 21 are recorded only; nothing below tests them.
                dirtyFlags |= stickerOrGif != 0 ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                dirtyFlags |= stickerSelected != 0 ? 2097152L : 1048576L;
            }
            pickerVisibility = stickerOrGif != 0 ? 4 : 0;
        } else {
            pickerVisibility = 0;
            // Reset so the thumbnail step cannot see a value left over from the tool section.
            stickerSelected = 0;
        }
        // Bit 54 means history was unavailable. Grid is re-read here because the grid section may
        // not have run; for example, a history-only change (bit 3) leaves gridOn false from its
        // default.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            if (viewModel != null) {
                useGrid = viewModel.useGrid;
            }
            updateLiveDataRegistration(2, useGrid);
            // If the LiveData is null, the earlier gridValue is used instead; it is null as well
            // when the grid section did not run, and that unboxes to false.
            gridOn = ViewDataBinding.safeUnbox(useGrid != null ? (Boolean) useGrid.getValue() : gridValue);
            if ((dirtyFlags & 0x304L) != 0L) {
                if (gridOn) {
                    dirtyFlags = dirtyFlags | 0x8000L | 536870912L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 268435456L;
                }
            }
        }
        int notEraserOrSticker;
        // Bit 23 is set only when the tool is not the eraser, so this yields 1 when the tool is
        // neither eraser nor sticker; tool BRUSH or null gives 1.
        if ((dirtyFlags & 0x800000L) != 0L && tool != sticker) {
            notEraserOrSticker = 1;
        } else {
            notEraserOrSticker = 0;
        }
        long eraserFlags = dirtyFlags & 0x302L;
        if (eraserFlags != 0L) {
            // This repeats the eraser test directly; with the tool section not dirty the value is
            // forced to 0, and stopVisibility is then not written.
            if (notEraser == 0) {
                notEraserOrSticker = 0;
            }
            if (eraserFlags != 0L) {
                dirtyFlags |= notEraserOrSticker != 0 ? 144115188075855872L : 72057594037927936L;
            }
        } else {
            notEraserOrSticker = 0;
        }
        // imageButton4 is GONE when history is available or grid is on, and VISIBLE only when both
        // are false.
        long historyFlags = dirtyFlags & 0x30cL;
        int historyOrGridVisibility;
        if (historyFlags != 0L) {
            // gridOn is reused here as the OR of history availability and grid.
            if (historyAvailable) {
                gridOn = true;
            }
            if (historyFlags != 0L) {
                dirtyFlags |= gridOn ? 524288L : 262144L;
            }
            historyOrGridVisibility = gridOn ? 8 : 0;
        } else {
            historyOrGridVisibility = 0;
        }
        // imPlayThumb is INVISIBLE for sticker, flood fill or GIF, since stickerSelected already
        // includes flood fill and this step adds it into gifSelected.
        long thumbFlags = dirtyFlags & 0x302L;
        int thumbVisibility;
        if (thumbFlags != 0L) {
            if (stickerSelected != 0) {
                gifSelected = 1;
            }
            if (thumbFlags != 0L) {
                dirtyFlags |= gifSelected != 0 ? 8796093022208L : 4398046511104L;
            }
            thumbVisibility = gifSelected != 0 ? 4 : 0;
        } else {
            thumbVisibility = 0;
        }
        int plainTool;
        // Bit 57 is set only when notEraserOrSticker was 1, so plainTool is 1 only when the tool
        // is none of eraser, sticker or GIF.
        if ((dirtyFlags & 0x200000000000000L) != 0L && tool != DrawTool.GIF) {
            plainTool = 1;
        } else {
            plainTool = 0;
        }
        long stopFlags = dirtyFlags & 0x302L;
        int stopVisibility;
        if (stopFlags != 0L) {
            // btnStopPlay is VISIBLE for brush, flood fill, shape or no tool, and INVISIBLE for
            // eraser, sticker or GIF; for example, tool SHAPE passes all three tests and gives 0.
            if (notEraserOrSticker == 0) {
                plainTool = 0;
            }
            if (stopFlags != 0L) {
                dirtyFlags |= plainTool != 0 ? 2147483648L : 1073741824L;
            }
            stopVisibility = plainTool != 0 ? 0 : 4;
        } else {
            stopVisibility = 0;
        }
        // Tool-driven writes: each call creates a new ColorDrawable from a colour computed above,
        // so a new drawable is set on every tool or model change.
        if ((dirtyFlags & 0x302L) != 0L) {
            this.btnPlay.setVisibility(pickerVisibility);
            this.btnStopAnim.setBackground(new ColorDrawable(brushColor));
            this.btnStopPlay.setVisibility(stopVisibility);
            this.buttonBrush.setBackground(new ColorDrawable(eraserColor));
            this.buttonEraser.setBackground(new ColorDrawable(floodFillColor));
            this.buttonFill.setBackground(new ColorDrawable(gifColor));
            this.iVip.setBackground(new ColorDrawable(shapeColor));
            this.iVipWhite.setBackground(new ColorDrawable(stickerColor));
            this.imPlayThumb.setVisibility(thumbVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // button shows while grid is on, buttonGIF shows while it is off.
            this.button.setVisibility(gridOnVisibility);
            this.buttonGIF.setVisibility(gridOffVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.imStopAnimThumb.setVisibility(historyVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // View.setAlpha exists only from API level 11, so older devices keep the view's
            // current alpha.
            if (getBuildSdkInt() >= 11) {
                this.layoutList.setAlpha(ghostAlpha);
            }
            this.imageButton8.setVisibility(ghostVisibility);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            // Written when history, grid, the model or a full rebind is dirty, matching the 0x30c
            // mask used to compute it.
            this.imageButton4.setVisibility(historyOrGridVisibility);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            // layoutAds follows the steps value, and swAds is dimmed to half alpha while it is on.
            this.layoutAds.setVisibility(stepsVisibility);
            if (getBuildSdkInt() >= 11) {
                this.swAds.setAlpha(stepsAlpha);
            }
        }
        if ((0x380L & dirtyFlags) != 0L) {
            // loadingAds follows the lock value, and swOnion is dimmed to half alpha while it is
            // locked.
            this.loadingAds.setVisibility(lockedVisibility);
            if (getBuildSdkInt() >= 11) {
                this.swOnion.setAlpha(lockedAlpha);
            }
        }
        if ((0x340L & dirtyFlags) != 0L) {
            // Passes the unboxed tooltip value to the shared adapter; false covers a null model or
            // value.
            BindingAdapters.setActive(this.view, tooltipShown);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // Auto-snap drives the active state of toggleView through the same adapter.
            BindingAdapters.setActive(this.toggleView, autoSnapOn);
        }
    }
    // bits 0-7: view model LiveData fields, bit 8: view model, bit 9: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
