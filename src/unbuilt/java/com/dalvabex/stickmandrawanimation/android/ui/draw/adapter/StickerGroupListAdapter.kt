/*
 * Shows sticker packs as rows with an icon, a lock mark and a selected background, and passes a
 * tapped pack to onClick. Rows are bound straight from currentList. The diff callback reports
 * every pair as different items, so each submitted list is handled as all removals and insertions.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.ItemStickerGroupBinding
import com.dalvabex.stickmandrawanimation.model.StickerPack

class StickerGroupListAdapter(
        private val onClick: (StickerPack) -> Unit
) : ListAdapter<StickerPack, StickerGroupListAdapter.StickerGroupViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: StickerGroupViewHolder, position: Int) = holder.bind(currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StickerGroupViewHolder(ItemStickerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class StickerGroupViewHolder(
            private val itemBinding: ItemStickerGroupBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(stickerPack: StickerPack){
            val context = itemBinding.root.context
            with(itemBinding){
                root.setOnClickListener { onClick(stickerPack) }
                // The icon string is resolved at bind time as the name of a drawable resource in
                // the app's own package.
                context.resources.getIdentifier(stickerPack.icon, "drawable", context.packageName)
                        .let { idImg -> previewImg.setImageResource(idImg) }
                // A pack with id 5 never shows the lock, even when it is locked.
                lock.visibility = if(stickerPack.isLocked &&  stickerPack.id !=5) View.VISIBLE else View.GONE
                // Both branches set the background because holders are reused; without the else, a
                // recycled row would keep the selection drawable.
                if(stickerPack.isSelected){
                    previewImg.setBackgroundResource(R.drawable.bg_select_item)
                }
                else{
                    previewImg.setBackgroundColor(Color.WHITE)
                }
            }
        }
    }




    private class DiffCallback : DiffUtil.ItemCallback<StickerPack>() {
        override fun areItemsTheSame(oldItem: StickerPack, newItem: StickerPack) = false

        override fun areContentsTheSame(oldItem: StickerPack, newItem: StickerPack) = false
    }
}
