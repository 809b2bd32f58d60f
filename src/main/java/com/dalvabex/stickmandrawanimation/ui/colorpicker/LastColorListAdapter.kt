/*
 * Shows recently used colors as tinted swatches in a RecyclerView. ListAdapter diffs each
 * submitted list with DiffCallback. onCreateViewHolder inflates one item binding per holder, and
 * onBindViewHolder passes the item's color to the holder. The holder tints the swatch and sends
 * that color to the constructor's onClick callback.
 */
package com.dalvabex.stickmandrawanimation.ui.colorpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.databinding.ItemLastColorBinding
import com.dalvabex.stickmandrawanimation.util.setTintColor
import com.dalvabex.stickmandrawanimation.shared.model.LastColor

class LastColorListAdapter(
    private val onClick: (Int) -> Unit
) : ListAdapter<LastColor, LastColorListAdapter.LastColorViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: LastColorViewHolder, position: Int) {
        holder.bind(currentList[position].color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastColorViewHolder =
        LastColorViewHolder(
            ItemLastColorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    private class DiffCallback : DiffUtil.ItemCallback<LastColor>() {
        // Both checks use the same equality, so a changed item counts as a removal plus an
        // insertion, not an in-place update.
        override fun areItemsTheSame(oldItem: LastColor, newItem: LastColor): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: LastColor, newItem: LastColor): Boolean =
            oldItem == newItem
    }

    /**
     * Declared inner so bind can reach the adapter's onClick.
     */
    inner class LastColorViewHolder(
        private val itemBinding: ItemLastColorBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(color: Int) {
            // When the view has no drawable the tint is skipped, but the click listener is still
            // set.
            itemBinding.color.drawable?.setTintColor(color)
            // The listener is replaced on every bind, so a recycled view reports its newly bound
            // color.
            itemBinding.root.setOnClickListener { onClick.invoke(color) }
        }
    }
}
