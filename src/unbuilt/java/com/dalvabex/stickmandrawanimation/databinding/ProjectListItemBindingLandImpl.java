/*
 * Binds one DrawProject to a list item view, writing its name and an fps label into two text
 * views. The constructor maps the layout's views into an 18-slot array and passes them to the
 * superclass fields. It then clears tags and schedules a first bind through invalidateAll.
 * setItemData sets a dirty bit and requests a rebind; executeBindings later reads and clears the
 * bits under a lock and updates the text only when a bit is set.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.stickmandrawanimation.R;

public class ProjectListItemBindingLandImpl extends ProjectListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are absent here, and
        // the constructor takes the root card from slot 0 and two text views from slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previewImg, 3);
        sViewsWithIds.put(R.id.layoutEdit, 4);
        sViewsWithIds.put(R.id.btnEdit, 5);
        sViewsWithIds.put(R.id.icEdit, 6);
        sViewsWithIds.put(R.id.textEdit, 7);
        sViewsWithIds.put(R.id.btnCopy, 8);
        sViewsWithIds.put(R.id.icCopy, 9);
        sViewsWithIds.put(R.id.textCopy, 10);
        sViewsWithIds.put(R.id.btnDelete, 11);
        sViewsWithIds.put(R.id.icDelete, 12);
        sViewsWithIds.put(R.id.textDelete, 13);
        sViewsWithIds.put(R.id.btnPlay, 14);
        sViewsWithIds.put(R.id.icPlay, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.btnSettings, 17);
    }

    public ProjectListItemBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, the highest slot used (17) plus one; a view added to the table
        // needs the size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProjectListItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared once mapping is done, and setRootTag records this binding on the root;
        // invalidateAll then sets the full-refresh bit so the first executeBindings fills the
        // text.
        this.cardView.setTag(null);
        this.txtFps.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending itemData bit is replaced; 0x2 alone still
                // passes the 0x3 test in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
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
        // variable id 1 is itemData
        if (1 == variableId) {
            setItemData((com.dalvabex.stickmandrawanimation.repository.DrawProject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.dalvabex.stickmandrawanimation.repository.DrawProject ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are tracked, so a change inside the current
        // DrawProject does not redraw until setItemData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItemData arriving during the update
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataFpsJavaLangObjectNull = null;
        java.lang.String itemDataName = null;
        int itemDataFps = 0;
        com.dalvabex.stickmandrawanimation.repository.DrawProject itemData = mItemData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, name stays null and fps stays 0, so the label reads "0 fps"; an
                // item with fps 24 gives "24 fps" by string concatenation.
                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getName();
                    // read itemData.fps
                    itemDataFps = itemData.getFps();
                }


                // read (itemData.fps) + (" fps")
                itemDataFpsJavaLangObjectNull = (itemDataFps) + (" fps");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFps, itemDataFpsJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemDataName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
