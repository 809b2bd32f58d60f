/*
 * Shows stickers as clickable tiles whose drawable is found by image name, with a selected or
 * plain background. When a sticker changes only in isSelected, DiffCallback returns a Bundle
 * payload, and the payload-aware onBindViewHolder just swaps that tile's background through update
 * without reloading its image. A first bind or any other change goes through bind. The
 * two-argument onBindViewHolder forwards with an empty payload list, so both paths meet in one
 * method.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.ItemStickerBinding
import com.dalvabex.stickmandrawanimation.shared.model.Sticker
import com.dalvabex.stickmandrawanimation.util.showToast

class StickerListAdapter(
    private val onClick: (Sticker) -> Unit
) : ListAdapter<Sticker, StickerListAdapter.StickerViewHolder>(DiffCallback()) {

    private companion object {
        /**
         * Bundle key carrying the new selected state from getChangePayload to update.
         */
        const val IS_CHECKED = "IS_CHECKED"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val itemBinding = ItemStickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StickerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: StickerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A Bundle payload means the row already shows this sticker and only its selection
        // changed.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            holder.update(payloads[0] as Bundle)
            return
        }

        holder.bind(currentList[position])
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    private class DiffCallback : DiffUtil.ItemCallback<Sticker>() {

        /**
         * Stickers are matched by image name, so two stickers sharing a name count as the same
         * row.
         */
        override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker): Boolean =
            oldItem.imageName == newItem.imageName

        override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker): Boolean =
            oldItem == newItem

        /**
         * Example: a sticker going from unselected to selected yields a Bundle with IS_CHECKED
         * true. Any other change falls back to the default null payload, which leads to a full
         * bind.
         */
        override fun getChangePayload(oldItem: Sticker, newItem: Sticker): Any? {
            return if (oldItem.isSelected != newItem.isSelected) {
                Bundle().apply {
                    putBoolean(IS_CHECKED, newItem.isSelected)
                }
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

    inner class StickerViewHolder(
            private val itemBinding: ItemStickerBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * An OutOfMemoryError while loading the drawable is logged and shown as a toast instead of
         * crashing, and the tile may be left partly bound.
         */
        fun bind(sticker: Sticker) = try {
            with(itemBinding) {
                val context = root.context

                val img = context.resources.getIdentifier(
                        sticker.imageName,
                        "drawable",
                        context.packageName
                )
                previewImg.setImageResource(img)
                root.setOnClickListener { onClick(sticker) }
                setItemBackground(sticker.isSelected)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            itemBinding.root.context.showToast(R.string.out_of_memory_text)
        }

        fun update(data: Bundle) {
            // A Bundle without the key leaves the tile unchanged.
            if (data.containsKey(IS_CHECKED)) {
                setItemBackground(data.getBoolean(IS_CHECKED))
            }
        }

        private fun setItemBackground(isChecked: Boolean) = with(itemBinding) {
            if (isChecked) {
                root.setBackgroundResource(R.drawable.bg_select_item)
            } else {
                root.setBackgroundResource(R.drawable.bg_select_item_white)
            }
        }
    }
}
