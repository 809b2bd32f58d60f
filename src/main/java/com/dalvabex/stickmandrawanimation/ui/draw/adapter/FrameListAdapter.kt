/*
 * Lists animation frames with a trailing add-frame row, and keeps its own row count in size, which
 * it changes before each insert or remove notification. The selected frame index lives in
 * posSelectedItem. A click moves the highlight, and a long click opens a menu whose add, delete,
 * copy and paste actions go to the constructor callbacks. Each frame row loads its preview bitmap
 * from a per-index file. Deletions are handled in two steps: onDeleteItem only reports the
 * request, and the row count shrinks only when updatePositionAfterDelete is called.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.ItemAddFrameBinding
import com.dalvabex.stickmandrawanimation.databinding.ItemFrameBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

/**
 * size counts the frame rows plus the add row, so 3 frames give size 4. posSelectedItem is the
 * index of the highlighted frame.
 */
class FrameListAdapter(
    private val previewFolder: String,
    private var size: Int,
    var posSelectedItem: Int,
    private val isCanAddFrames: Boolean,
    private val onItemSelected: (index: Int) -> Unit,
    private val onAddItem: (index: Int) -> Unit,
    private val onDeleteItem: (index: Int) -> Unit,
    private val onCopyItem: (index: Int) -> Unit,
    private val onPasteItem: (index: Int) -> Unit,
    private val onClickLock: () -> Unit
) : RecyclerView.Adapter<BaseFrameViewHolder>() {

    /**
     * The setter rebinds the last row, the add row, so its lock icon picks up the new flag; with
     * size 9 this rebinds position 8.
     */
    var isUnlimitedFrames = false
        set(value) {
            field = value
            notifyItemChanged(size - 1)
        }


    inner class FrameViewHolder(
        val itemBinding: ItemFrameBinding
    ) : BaseFrameViewHolder(itemBinding.root) {
        fun bind(position: Int) = itemBinding.run {
            val context = root.context
            // The chosen frame gets the filled background and white number; every other frame gets
            // the plain style.
            val isChosen = posSelectedItem == position
            val backgroundResId = if (isChosen) {
                R.drawable.background_item_frame_text_chosen
            } else {
                R.drawable.background_item_frame_text_not_chosen
            }
            val textColor = if (isChosen) R.color.white else R.color.icon_draw
            // Labels are one-based: position 0 shows "1".
            actualFrameNumber.text = (position + 1).toString()
            actualFrameNumber.setBackgroundResource(backgroundResId)
            actualFrameNumber.setTextColor(
                ContextCompat.getColor(context, textColor)
            )

            // The listener captures the bind-time position. Both notified rows are rebound on a
            // later layout pass, by which time posSelectedItem already holds the new index.
            root.setOnClickListener {
                Log.d("PositionIsScrolled", "position: $position, posSelectedItem: $posSelectedItem")
                // Tapping the frame that is already selected does nothing.
                if (posSelectedItem != position) {
                    notifyItemChanged(posSelectedItem)
                    notifyItemChanged(position)
                    posSelectedItem = position
                    onItemSelected(position)
                }
            }

            // Returning true consumes the long press even when no menu is shown, so no click fires
            // after it.
            root.setOnLongClickListener {
                if (isCanAddFrames) {
                    showPopupMenu(root, position)
                }
                true
            }
            // Frame previews are stored in the app's files directory, one file per frame index
            val pathAsString = root.context.filesDir.absolutePath + previewFolder + position
            // Clearing the image when there is no file stops a recycled holder from showing
            // another frame's preview.
            if (File(pathAsString).exists()) {
                try {
                    // Both Glide caches are skipped so that a preview rewritten at the same path
                    // is read again instead of being served stale.
                    Glide
                        .with(root)
                        .asBitmap()
                        .load(pathAsString)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(previewImg)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    previewImg.setImageDrawable(null)
                }

            } else {
                previewImg.setImageDrawable(null)
            }

        }

        /**
         * Builds the menu from R.menu.frame_menu. MenuPopupHelper anchors it to the long-pressed
         * row and is forced to show item icons.
         */
        private fun showPopupMenu(view: View, position: Int) {
            val menuBuilder = MenuBuilder(view.context)
            val menuInflater = MenuInflater(view.context)
            menuInflater.inflate(R.menu.frame_menu, menuBuilder)

            // Above 7 rows the add entries are removed unless isUnlimitedFrames is set. This is
            // the same test that shows the lock on the add row, so size 8 hides them and size 7
            // keeps them.
            if (size > 7 && !isUnlimitedFrames) {
                menuBuilder.removeItem(R.id.add_frame_left)
                menuBuilder.removeItem(R.id.add_frame_right)
            }

            val optionsMenu = MenuPopupHelper(view.context, menuBuilder, view)
            optionsMenu.setForceShowIcon(true)

            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    when (item.itemId) {
                        // size is raised before the insert notice so getItemCount already matches.
                        // The range change renumbers the labels from the inserted row onward.
                        R.id.add_frame_left -> {
                            size++
                            notifyItemInserted(position)
                            notifyItemRangeChanged(position, size)
                            onAddItem(position)
                            return true
                        }
                        // Inserts after the pressed frame. Unlike add-left, the callback runs
                        // before the notifications here.
                        R.id.add_frame_right -> {
                            size++
                            onAddItem(position + 1)
                            notifyItemInserted(position + 1)
                            notifyItemRangeChanged(position + 1, size)
                            return true
                        }
                        // size is not changed here. Only updatePositionAfterDelete shrinks the
                        // list.
                        R.id.delete -> {
                            onDeleteItem(position)
                            return true
                        }
                        R.id.copy -> {
                            onCopyItem(position)
                            return true
                        }
                        R.id.paste -> {
                            onPasteItem(position)
                            return true
                        }
                    }
                    // Any other menu id is reported as not handled.
                    return false
                }

                // Left empty; the callback interface requires it.
                override fun onMenuModeChange(menu: MenuBuilder) {

                }

            })
            optionsMenu.show()
        }
    }

    /**
     * Tapping the row inserts a new frame where the row sits and pushes the row one place on. With
     * size 4, a tap makes size 5, puts a frame at 3 and moves the row to 4.
     */
    inner class AddFrameViewHolder(private val itemBinding: ItemAddFrameBinding) :
        BaseFrameViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            itemBinding.root.setOnClickListener {
                size++
                notifyItemInserted(position)
                notifyItemRangeChanged(position, size)
                onAddItem(position)
            }
            // The lock appears once there are more than 7 rows, unless isUnlimitedFrames is set;
            // tapping it calls onClickLock.
            itemBinding.lock.visibility =
                if (size > 7 && !isUnlimitedFrames) View.VISIBLE else View.GONE
            itemBinding.lock.setOnClickListener {
                onClickLock()
            }
            // When frames cannot be added, the whole row is hidden but still counted in size.
            itemBinding.root.visibility = if (!isCanAddFrames) View.GONE else View.VISIBLE
        }
    }

    /**
     * Performs the same insertion as the add row without calling onAddItem. It then rebinds the
     * last row so its lock state reflects the new size.
     */
    fun addNewFrameForGif(position: Int) {
        size++
        notifyItemInserted(position)
        notifyItemRangeChanged(position, size)
        notifyItemChanged(size - 1)
    }

    override fun getItemCount() = size

    // The last item is always the "add frame" button
    override fun getItemViewType(position: Int): Int {
        // With size 1 the only row is the add row.
        return if (position == size - 1) {
            TYPE_ADD
        } else TYPE_FRAME
    }

    override fun onBindViewHolder(holder: BaseFrameViewHolder, position: Int) {
        // Any other holder type throws, since only these two are ever created.
        when (holder) {
            is FrameViewHolder -> {
                holder.bind(position)
            }
            is AddFrameViewHolder -> {
                holder.bind(position)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFrameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than TYPE_FRAME gets the add-row holder.
        return if (viewType == TYPE_FRAME) {
            val itemBinding = ItemFrameBinding.inflate(inflater, parent, false)
            FrameViewHolder(itemBinding)
        } else {
            val itemBinding = ItemAddFrameBinding.inflate(inflater, parent, false)
            AddFrameViewHolder(itemBinding)
        }
    }

    fun updatePositionAfterDelete(deletedPosition: Int) {
        // With more than two rows, meaning at least two frames, the row is removed, later labels
        // are renumbered and the add row is rebound. With a single frame left the count stays the
        // same and that row is only rebound; for example, size 2 with position 0 deleted just
        // redraws row 0.
        if (size > 2) {
            size--
            notifyItemRemoved(deletedPosition)
            notifyItemRangeChanged(deletedPosition, size)
            notifyItemChanged(size - 1)
        } else {
            notifyItemChanged(deletedPosition)
        }
    }

    companion object {
        private const val TYPE_FRAME = 0
        private const val TYPE_ADD = 1

        const val ONE = 1
    }

}
