/*
 * Shows each background as a tappable list tile with a lock badge and a preview, and passes the
 * tapped item to the constructor callback. onBindViewHolder hands each item to ViewHolder.bind,
 * which picks one of three preview styles by the item's id and then runs an entry animation. The
 * lastPosition field is shared across all holders, so the animation plays only once for each row
 * while the list scrolls down.
 */
package com.dalvabex.stickmandrawanimation.ui.background

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.databinding.ItemBackgroundBinding
import com.dalvabex.stickmandrawanimation.util.startItemListAnimation
import com.dalvabex.stickmandrawanimation.data.core.data.Background

/**
 * Background list adapter
 */
class BackgroundListAdapter(
    private val onClick: (Background) -> Unit
) : ListAdapter<Background, BackgroundListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from currentList, the list last submitted to the ListAdapter.
        val background = currentList[position]
        holder.bind(background)
        holder.itemView.setAnimation(position)
    }

    inner class ViewHolder(private val itemBinding: ItemBackgroundBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(background: Background) {
            val context = itemBinding.root.context

            itemBinding.root.setOnClickListener {
                onClick(background)
            }

            itemBinding.lock.visibility = if (background.isLocked) View.VISIBLE else View.GONE

            // Looks up the drawable whose resource name is backgroundImage; getIdentifier returns
            // 0 when no such name exists.
            val backgroundResId =
                context.resources.getIdentifier(background.backgroundImage, "drawable", context.packageName)

            // Id 0 is drawn as plain white, the five pattern ids are tiled, and every other id
            // shows its drawable as the image.
            when (background.id) {
                0 -> setWhiteBackground()

                Constants.PATTERN_POSITION_FIRST, Constants.PATTERN_POSITION_SECOND, Constants.PATTERN_POSITION_THIRD,
                Constants.PATTERN_POSITION_FOURTH, Constants.PATTERN_POSITION_FIFTH -> setPatternBackground(backgroundResId)

                else -> setSimpleBackground(backgroundResId)
            }
        }

        private fun setSimpleBackground(backgroundResId: Int) {
            itemBinding.previewImg.apply {
                // Clears any color or tile left on a recycled view by the white or pattern styles,
                // so only the image shows.
                background = null
                setImageDrawable(null)
                setImageResource(backgroundResId)
            }
        }

        private fun setWhiteBackground() {
            itemBinding.previewImg.apply {
                // Removes any tiled drawable from an earlier bind before the color is set.
                background = null
                setImageDrawable(null)
                setBackgroundColor(Color.WHITE)
            }
        }

        private fun setPatternBackground(backgroundResId: Int) {
            val context = itemBinding.root.context

            val bitmap = BitmapDrawable(
                context.resources,
                BitmapFactory.decodeResource(context.resources, backgroundResId)
            )
            // Repeats the bitmap across both axes instead of stretching it, so a small pattern
            // fills the whole preview.
            bitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

            itemBinding.previewImg.apply {
                // Clears any image from the simple style, which would otherwise cover the tiled
                // background.
                setImageDrawable(null)
                background = bitmap
            }
        }
    }

    /**
     * Both checks use equals, so an item whose fields change counts as a removal plus an insertion
     * rather than an in-place change.
     */
    private class DiffCallback : DiffUtil.ItemCallback<Background>() {
        override fun areItemsTheSame(oldItem: Background, newItem: Background): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Background, newItem: Background): Boolean {
            return oldItem == newItem
        }
    }

    private fun View.setAnimation(position: Int) {
        // Example: after rows 0 to 5 have animated, scrolling back and rebinding row 3 skips the
        // animation, because 3 is not above 5.
        if (position > lastPosition) {
            startItemListAnimation()
            lastPosition = position
        }
    }
}
