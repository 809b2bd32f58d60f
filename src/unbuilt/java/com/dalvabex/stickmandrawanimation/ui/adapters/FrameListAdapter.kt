/*
 * Shows the animation's frames as list cells followed by one extra add-frame cell, and keeps its
 * own item count in size, which includes that extra cell. Frame cells load a preview image from
 * the project's previews folder by position, select on tap and, when canAddFrames is set, open an
 * add/delete/copy/paste popup on long press. Edits update size and send notify calls here, then
 * hand the real work to IFrameItemListener. The callbacks passed to onAddItem and onDeleteItem
 * refresh cells once the listener calls them.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.utils.getPathPreviews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class FrameListAdapter(
    private val projectFolder: String,
    private var size: Int,
    var posSelectedItem: Int,
    private val canAddFrames: Boolean,
    private val iFrameItemListener: IFrameItemListener,
) : RecyclerView.Adapter<FrameListAdapter.BaseViewHolder<*>>() {

    var unlimitedFrames: Boolean = false
        set(value) {
            field = value
            // Rebinds only the last position, the add cell, so its lock overlay shows or hides for
            // the new value.
            notifyItemChanged(size - 1)
        }

    abstract class BaseViewHolder<T>(root: View) : RecyclerView.ViewHolder(root) {
        abstract fun bind(index: T)
    }

    class FrameViewHolder private constructor(root: View) : BaseViewHolder<Int>(root) {

        companion object {
            fun from(parent: ViewGroup): FrameViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.frame_item, parent, false)
                return FrameViewHolder(view)
            }
        }

        private val txtIndex: TextView = root.findViewById(R.id.txtIndex)
        val previewImage: ImageView = root.findViewById(R.id.previewImg)

        override fun bind(index: Int) {
            // Numbers shown to the user start at 1, so position 0 shows "1".
            txtIndex.text = (index + 1).toString()
        }
    }

    class AddFrameViewHolder private constructor(root: View) : BaseViewHolder<Int>(root) {

        companion object {
            fun from(parent: ViewGroup): AddFrameViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.frame_item_add, parent, false)
                return AddFrameViewHolder(view)
            }
        }

        val lock: ConstraintLayout = root.findViewById(R.id.lock)

        override fun bind(index: Int) = Unit
    }

    interface IFrameItemListener {
        fun onAddItem(position: Int, callback: (() -> Unit)? = null)
        fun onDeleteItem(position: Int, callback: (() -> Unit)? = null)
        fun onCopyItem(position: Int)
        fun onPasteItem(position: Int)
        fun onItemSelected(position: Int)
        fun onClickLock()
    }

    private fun showPopupMenu(view: View, position: Int) {
        val menuBuilder = MenuBuilder(view.context)
        val inflater = MenuInflater(view.context)
        inflater.inflate(R.menu.frame_menu, menuBuilder)

        // With size 11 (ten frames plus the add cell) and limits on, both add items are dropped
        // and only delete, copy and paste remain; size 10 still allows adding.
        if (size > 10 && !unlimitedFrames) {
            menuBuilder.removeItem(R.id.add_frame_left)
            menuBuilder.removeItem(R.id.add_frame_right)
        }

        val menuPopupHelper = MenuPopupHelper(view.context, menuBuilder, view)
        menuPopupHelper.setForceShowIcon(true)

        menuBuilder.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.add_frame_left -> {
                        // The new cell is inserted before the listener runs, so it appears at
                        // once. The callback rebinds from the insert point onward so later cells
                        // renumber and reload previews, then rebinds the add cell for its lock
                        // state.
                        size += 1
                        notifyItemInserted(position)
                        iFrameItemListener.onAddItem(position) {
                            notifyItemRangeChanged(position, size)
                            notifyItemChanged(size - 1)
                        }
                    }
                    R.id.add_frame_right -> {
                        size += 1
                        // Same as adding left, but the new frame goes right after the pressed one.
                        notifyItemInserted(position + 1)
                        iFrameItemListener.onAddItem(position + 1) {
                            notifyItemRangeChanged(position + 1, size)
                            notifyItemChanged(size - 1)
                        }
                    }
                    R.id.delete -> {
                        // Nothing changes until the listener calls back. With size 2 (one frame
                        // plus the add cell) the frame is kept and only rebound so its preview
                        // reloads.
                        iFrameItemListener.onDeleteItem(position) {
                            if (size > 2) {
                                size -= 1
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(position, size)
                                notifyItemChanged(size - 1)
                            } else {
                                notifyItemChanged(position)
                            }
                        }
                    }
                    R.id.copy -> iFrameItemListener.onCopyItem(position)
                    R.id.paste -> iFrameItemListener.onPasteItem(position)
                    else -> return false
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) = Unit
        })

        menuPopupHelper.show()
    }

    override fun getItemCount(): Int = size

    // The last position always holds the add-frame button.
    override fun getItemViewType(position: Int): Int {
        return if (position != size - 1) TYPE_FRAME else TYPE_ADD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_FRAME -> FrameViewHolder.from(parent)
            TYPE_ADD -> AddFrameViewHolder.from(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is FrameViewHolder -> {
                holder.bind(position)
                holder.itemView.apply {
                    setOnClickListener {
                        // position is captured at bind time, so cells that shift must be rebound
                        // to get the right index in these listeners.
                        if (posSelectedItem != position) {
                            posSelectedItem = position
                            iFrameItemListener.onItemSelected(position)
                        }
                    }
                    setOnLongClickListener {
                        // Returning true consumes the long press even when no menu is shown, so it
                        // is not also handled as a click.
                        if (canAddFrames) showPopupMenu(this, position)
                        true
                    }
                }
                // The preview path is the previews path with the position appended, so position 3
                // reads the file ending in 3.
                val preview = "${getPathPreviews(projectFolder)}$position"
                if (File(preview).exists()) {
                    // Disk and memory caches are skipped so each bind decodes the file again;
                    // otherwise a cached copy under the same path would still show after the file
                    // changes.
                    Glide.with(holder.itemView)
                        .asBitmap()
                        .load(preview)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.previewImage)
                } else {
                    // Clears any image left from the cell this holder showed before.
                    holder.previewImage.setImageDrawable(null)
                }
            }
            is AddFrameViewHolder -> {
                holder.itemView.apply {
                    setOnClickListener {
                        // Here position is the old last index, so the new frame is appended.
                        // Unlike the menu adds, cells from there on are rebound right away, and
                        // the callback only rebinds the new add cell.
                        size += 1
                        notifyItemInserted(position)
                        notifyItemRangeChanged(position, size)
                        iFrameItemListener.onAddItem(position) {
                            notifyItemChanged(size - 1)
                        }
                    }
                }
                // Uses the same limit as the popup menu: more than ten items without
                // unlimitedFrames.
                val showLock = size > 10 && !unlimitedFrames
                holder.lock.visibility = if (showLock) View.VISIBLE else View.GONE
                holder.lock.setOnClickListener {
                    iFrameItemListener.onClickLock()
                }
                // When frames cannot be added, the add cell still counts in size but is hidden
                // with GONE.
                holder.itemView.visibility = if (canAddFrames) View.VISIBLE else View.GONE
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Rebinding reloads the preview from disk, because both image caches are skipped.
     */
    fun updateItemPreview(pos: Int) {
        notifyItemChanged(pos)
    }

    companion object {
        /**
         * The add cell type is used only for the last position.
         */
        private const val TYPE_FRAME = 0
        private const val TYPE_ADD = 1
    }
}
