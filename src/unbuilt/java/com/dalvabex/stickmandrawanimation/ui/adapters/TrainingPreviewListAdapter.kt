/*
 * Shows frame drawables as plain image rows with no click handling. RecyclerView asks from() for
 * each new holder, and onBindViewHolder hands the drawable id at that position to bind, which sets
 * it on the row's image.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.R

class TrainingPreviewListAdapter(private val resFrames: MutableList<Int>) : RecyclerView.Adapter<TrainingPreviewListAdapter.TrainingPreviewViewHolder>() {

    override fun getItemCount() = resFrames.size

    override fun onBindViewHolder(holder: TrainingPreviewViewHolder, position: Int) {
        // resFrames holds drawable resource ids. The adapter keeps the caller's list rather than a
        // copy, so the caller must notify this adapter before changes to that list show.
        holder.bind(resFrames[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingPreviewViewHolder {
        return TrainingPreviewViewHolder.from(parent)
    }

    class TrainingPreviewViewHolder private constructor(root: View): RecyclerView.ViewHolder(root){
        private val previewImage: ImageView = root.findViewById(R.id.previewImg)

        fun bind(resIcon: Int){
            previewImage.setImageResource(resIcon)
        }

        companion object{
            fun from(parent: ViewGroup): TrainingPreviewViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.frame_training_item, parent, false)
                return TrainingPreviewViewHolder(view)
            }
        }

    }

}
