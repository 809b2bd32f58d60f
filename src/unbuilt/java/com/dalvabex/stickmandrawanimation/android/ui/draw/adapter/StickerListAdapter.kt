/*
 * Shows stickers as tappable tiles whose background marks whether each one is checked, and passes
 * a tapped sticker to onClick. Binding resolves the image by its name as a drawable and catches an
 * OutOfMemoryError from loading it, showing a toast instead of letting it propagate. submitList
 * copies each new list before handing it to ListAdapter, and the diff callback treats every item
 * as new, so each submission rebinds all tiles.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.ItemStickerBinding
import com.dalvabex.stickmandrawanimation.android.util.showToast
import com.dalvabex.stickmandrawanimation.model.Sticker

class StickerListAdapter(
        private val onClick: (Sticker) -> Unit
) : ListAdapter<Sticker, StickerListAdapter.StickerViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) = holder.bind(currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StickerViewHolder(ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class StickerViewHolder(
            private val itemBinding: ItemStickerBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(sticker: Sticker){
            val context = itemBinding.root.context
            try {
                with(itemBinding){
                    context.resources.getIdentifier(sticker.imageName, "drawable", context.packageName)
                            .let { idImg -> previewImg.setImageResource(idImg)}
                    root.setOnClickListener { onClick(sticker) }
                    // Both backgrounds are set explicitly so a reused holder never keeps the
                    // previous sticker's checked look.
                    if(sticker.isChecked){
                        root.setBackgroundResource(R.drawable.bg_select_item)
                    }
                    else{
                        root.setBackgroundResource(R.drawable.bg_select_item_white)
                    }
                }
            }
            catch (e: OutOfMemoryError){
                e.printStackTrace()
                context.showToast(R.string.out_of_memory_text)
            }
        }
    }




    private class DiffCallback : DiffUtil.ItemCallback<Sticker>() {
        override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker) = false

        override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker) = false
    }

    /**
     * Holds the caller's last non-null list, which submitList compares by content.
     */
    private var previousList = emptyList<Sticker>()
    override fun submitList(list: MutableList<Sticker>?) {
        if(previousList == list) super.submitList(list)//TODO what if list has the same object but in other position
        else{
            // A list that differs is copied into a new ArrayList, so the adapter does not hold the
            // caller's instance. A null clears the list and leaves previousList as it was.
            super.submitList(if(list==null) null else ArrayList(list))
            list?.let { previousList = list }
        }
    }
}
