/*
 * Shows sticker drawables as image rows and highlights one row. Each tap is passed back to
 * IStickerItemListener by its position. The highlighted position is fixed when the adapter is
 * built.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.R

/**
 * posSelectedItem is an index into resSticker, and a value outside 0 until resSticker.size
 * highlights no row.
 */
class StickerListAdapter(private val resSticker: MutableList<Int>,
                         private val posSelectedItem: Int,
                         private val resSelectedBg: Int,
                         private val iStickerItemListener: IStickerItemListener) : RecyclerView.Adapter<StickerListAdapter.StickerViewHolder>() {

    override fun getItemCount() = resSticker.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            iStickerItemListener.onItemSelected(position)
        }

        holder.bind(resSticker[position])

        // A recycled row may still carry the highlight, so every other row gets back the
        // background its layout had when its holder was made.
        if (position == posSelectedItem){
            holder.itemView.setBackgroundResource(resSelectedBg)
        } else {
            holder.itemView.background = holder.defaultBg
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerViewHolder.from(parent)

    class StickerViewHolder private constructor(root: View): RecyclerView.ViewHolder(root){

        private val previewImage: ImageView = root.findViewById(R.id.previewImg)

        // Read once per holder before any bind changes the background, so it keeps the layout's
        // own background.
        val defaultBg = root.background

        fun bind(resIcon: Int){
            previewImage.setImageResource(resIcon)
        }

        companion object{
            fun from(parent: ViewGroup): StickerViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sticker_item, parent, false)
                return StickerViewHolder(view)
            }
        }
    }

    interface IStickerItemListener{
        fun onItemSelected(position: Int)
    }
}
