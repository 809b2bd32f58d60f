/*
 * Keeps a project list card's text in step with a FrameRateInfo through androidx data binding.
 * setVariable stores the object, sets bit 0x1 of dirtyFlags and calls requestRebind;
 * executeBindings then reads and clears the bits and passes an "N fps" label with txtFps and the
 * name with txtName to c_2.b. dirtyFlags is read and reset under the instance lock, so a setter
 * and the binding pass on different threads do not drop a pending bit.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dalvabex.stickmandrawanimation.R;

import model.FrameRateInfo;

import s0.c_2;

public class ProjectListItemBindingImpl extends ProjectListItemBinding  {

    /**
     * Maps layout ids to slots in the views array; for example, btnCopy sits in slot 11 and
     * btnSettings in slot 17. Slots 0, 1 and 2 have no entry here.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.previewImg, 3);
        viewsWithIds.put(R.id.layoutEdit, 4);
        viewsWithIds.put(R.id.btnEdit, 5);
        viewsWithIds.put(R.id.icEdit, 6);
        viewsWithIds.put(R.id.textEdit, 7);
        viewsWithIds.put(R.id.btnPlay, 8);
        viewsWithIds.put(R.id.icPlay, 9);
        viewsWithIds.put(R.id.textView, 10);
        viewsWithIds.put(R.id.btnCopy, 11);
        viewsWithIds.put(R.id.icCopy, 12);
        viewsWithIds.put(R.id.textCopy, 13);
        viewsWithIds.put(R.id.btnDelete, 14);
        viewsWithIds.put(R.id.icDelete, 15);
        viewsWithIds.put(R.id.textDelete, 16);
        viewsWithIds.put(R.id.btnSettings, 17);
    }

    /**
     * Bit 0x1 means frameRateInfo changed, bit 0x2 means the first full bind; the constructor
     * replaces the -1L start value with 0x2.
     */
    public long dirtyFlags = -1L;

    public ProjectListItemBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View view) {
        // 18 matches the slots 0 to 17 that the constructor below reads.
        this(bindingComponent, view, ViewDataBinding.m(bindingComponent, view, 18, viewsWithIds));
    }

    private ProjectListItemBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View view,
                                      @Nullable  Object[] views) {
        // Each cast must match the view type at that slot; for example, slot 11 is cast to
        // ConstraintLayout, so changing that view's type in the layout alone makes this cast throw
        // ClassCastException.
        super(bindingComponent, view, 0
            , (ConstraintLayout) views[11]
            , (ConstraintLayout) views[14]
            , (ConstraintLayout) views[5]
            , (ConstraintLayout) views[8]
            , (ImageView) views[17]
            , (CardView) views[0]
            , (ImageView) views[12]
            , (ImageView) views[15]
            , (ImageView) views[6]
            , (ImageView) views[9]
            , (ConstraintLayout) views[4]
            , (ImageView) views[3]
            , (AppCompatTextView) views[13]
            , (AppCompatTextView) views[16]
            , (AppCompatTextView) views[7]
            , (AppCompatTextView) views[10]
            , (AppCompatTextView) views[2]
            , (AppCompatTextView) views[1]
        );
        this.cardView.setTag(null);
        this.txtFps.setTag(null);
        this.txtName.setTag(null);
        // Stores this binding under R.id.dataBinding on the root, so it can be found again from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Setting 0x2 and requesting a rebind makes the first pass write the text even if
        // setVariable is never called.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken: it is stored in frameRateInfo, bit 0x1 is set, property 1
        // listeners are notified and a rebind is requested. Any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            frameRateInfo = (FrameRateInfo) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a reported field change never sets a dirty bit; the text changes only
        // after setVariable.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setVariable during the rest of
        // this pass sets its bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringMSlashS = null;
        FrameRateInfo xFpsInfo = frameRateInfo;
        int xFpsInfoI = 0;
        java.lang.String xFpsInfoIS = null;

        // Runs for bit 0x1 or 0x2. For example, fps 24 with name Slow gives "24 fps" and "Slow"; a
        // null frameRateInfo leaves fps 0 and name null, giving "0 fps" and a null name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (xFpsInfo != null) {
                    // read frameRateInfo.fps
                    xFpsInfoI = xFpsInfo.fps;
                    // read frameRateInfo.name
                    xFpsInfoIS = xFpsInfo.name;
                }


                // read (frameRateInfo.fps) + (" fps")
                javaLangStringMSlashS = xFpsInfoI + " fps";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written under the same 0x3 test, so they always update together.
            c_2.b(this.txtFps, javaLangStringMSlashS);
            c_2.b(this.txtName, xFpsInfoIS);
        }
    }
    /* flag mapping
        flag 0 (0x1L): frameRateInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
