/*
 * Shows sticker packs as clickable rows, each with an icon found by name among the app's
 * drawables, a lock badge and a highlighted background when selected. ListAdapter diffs each
 * submitted list with DiffCallback. onBindViewHolder hands the pack at the row's position to the
 * view holder, which fills the row and wires its click to the onClick callback.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.databinding.ItemStickerGroupBinding

class StickerGroupListAdapter(
    private val onClick: (StickerPack) -> Unit
) : ListAdapter<StickerPack, StickerGroupListAdapter.StickerGroupViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerGroupViewHolder {
        val itemBinding = ItemStickerGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StickerGroupViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: StickerGroupViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    private class DiffCallback : DiffUtil.ItemCallback<StickerPack>() {

        /**
         * Packs with the same id count as one row, so a pack whose other fields change is rebound
         * in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean =
            oldItem.id == newItem.id

        /**
         * Uses StickerPack equality, so any differing field, such as isSelected, rebinds that row.
         */
        override fun areContentsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean =
            oldItem == newItem
    }

    inner class StickerGroupViewHolder(
        private val itemBinding: ItemStickerGroupBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(stickerPack: StickerPack) {
            with(itemBinding) {
                val context = root.context

                // The listener is reset on each bind because recycled holders show other packs;
                // the lambda captures this pack.
                root.setOnClickListener { onClick(stickerPack) }

                // getIdentifier returns 0 when no drawable has the icon's name.
                val img = context.resources.getIdentifier(
                        stickerPack.icon,
                        "drawable",
                        context.packageName
                )
                previewImg.setImageResource(img)
                // The lock stays hidden for id 5 even when that pack is locked.
                lock.visibility =
                    if (stickerPack.isLocked && stickerPack.id != 5) View.VISIBLE else View.GONE
                if (stickerPack.isSelected) {
                    previewImg.setBackgroundResource(R.drawable.bg_select_item)
                } else {
                    previewImg.setBackgroundColor(Color.WHITE)
                }
            }
        }
    }
}
