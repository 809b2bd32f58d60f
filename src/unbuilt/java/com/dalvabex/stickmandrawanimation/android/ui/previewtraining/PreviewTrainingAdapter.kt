/*
 * Shows a list of drawable resource names as images, one row per string. Each name is resolved to
 * a drawable id in the app's own package when its row is bound, and that id is set on the row's
 * image view. ListAdapter compares submitted lists through DiffCallback, where two entries match
 * only when their strings are equal.
 */
package com.dalvabex.stickmandrawanimation.android.ui.previewtraining

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.android.databinding.ItemFrameTrainingBinding

class PreviewTrainingAdapter :
    ListAdapter<String, PreviewTrainingAdapter.PreviewTrainingViewHolder>(DiffCallback()) {


    inner class PreviewTrainingViewHolder(private val itemBinding: ItemFrameTrainingBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(imageName: String) {
            with(itemBinding) {
                val resources = this.root.context.resources
                // The lookup goes by name at runtime, so imageName must be a bare drawable entry
                // name, without a file extension or an "R.drawable." prefix.
                val resourceId = resources.getIdentifier(
                    imageName,
                    "drawable",
                    this.root.context.packageName
                )
                previewImg.apply {
                    setImageResource(resourceId)
                }
            }
        }
    }


    override fun onBindViewHolder(holder: PreviewTrainingViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewTrainingViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; passing the
        // parent still lets the layout params from the row XML apply.
        val itemBinding = ItemFrameTrainingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreviewTrainingViewHolder(itemBinding)
    }

    private class DiffCallback : DiffUtil.ItemCallback<String>() {

        /**
         * A name serves as both identity and content, so a renamed entry is shown as a removal
         * plus an insertion rather than as an in-place rebind.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }
}
