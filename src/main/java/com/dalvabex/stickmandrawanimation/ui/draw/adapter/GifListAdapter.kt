/*
 * Shows a list of Gif items that can be picked. Each row's preview is the drawable named by the
 * item's first image name, and isLocked and isChecked drive the lock icon and the background. A
 * tap hands the Gif to onClick. submitList copies lists that differ from the last one it stored,
 * and the diff callback treats every item as new, so each diff rebinds all rows.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.ItemGifBinding
import com.dalvabex.stickmandrawanimation.data.core.data.Gif

class GifListAdapter(
    private val onClick: (gif: Gif) -> Unit
) : ListAdapter<Gif, GifListAdapter.GifViewHolder>(DiffCallback()) {

    /**
     * Copy of the last non-null list given to submitList, compared by equals.
     */
    private var previousList: List<Gif> = listOf()

    inner class GifViewHolder(private val itemBinding: ItemGifBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(gif: Gif) {
            val context = itemBinding.root.context
            // The first image name is resolved as a drawable resource for the preview
            val id = context.resources.getIdentifier(
                gif.imageNames[0], "drawable", context.packageName
            )
            itemBinding.previewImg.setImageResource(id)
            itemBinding.root.setOnClickListener {
                onClick(gif)
            }

            itemBinding.lock.visibility = if (gif.isLocked) View.VISIBLE else View.GONE

            if (gif.isChecked) {
                itemBinding.root.setBackgroundResource(R.drawable.bg_select_item)
            } else {
                itemBinding.root.setBackgroundResource(R.drawable.bg_select_item_white)
            }
        }
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        val gif = getItem(position)
        holder.bind(gif)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemGifBinding.inflate(inflater, parent, false)
        return GifViewHolder(itemBinding)
    }

    /**
     * A list unequal to previousList is submitted as a fresh ArrayList and also stored as a copy,
     * so later changes to the caller's list cannot alter either. An equal list is passed through
     * unchanged. A null list is forwarded and leaves previousList as it was.
     */
    override fun submitList(list: List<Gif>?) {
        if (previousList == list) {
            super.submitList(list)
        } else {
            super.submitList(list?.let { ArrayList(it) })
            list?.let { previousList = ArrayList(it) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Gif>() {
        /**
         * Because both checks return false, DiffUtil sees each old item as removed and each new
         * one as inserted, so every row is rebound after any submitted diff.
         */
        override fun areItemsTheSame(oldItem: Gif, newItem: Gif) = false

        override fun areContentsTheSame(oldItem: Gif, newItem: Gif) = false

    }

}
