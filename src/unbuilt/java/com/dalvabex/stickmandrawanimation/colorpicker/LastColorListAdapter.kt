/*
 * Lists a fixed set of color ints as tinted item views and reports a tapped color through onClick.
 */
package com.dalvabex.stickmandrawanimation.colorpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.utils.setTintColor

class LastColorListAdapter(
    private val listLastColors: List<Int>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<LastColorListAdapter.LastColorViewHolder>() {
    override fun getItemCount() = listLastColors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LastColorViewHolder.from(parent)

    override fun onBindViewHolder(holder: LastColorViewHolder, position: Int) {
        holder.bind(listLastColors[position])
        // The listener is set again on every bind, so a recycled view reports the color at its new
        // position.
        holder.itemView.setOnClickListener {
            onClick(listLastColors[position])
        }
    }

    /**
     * The constructor is private, so holders come only from from(), which inflates
     * last_color_list_item without attaching it, leaving RecyclerView to attach it.
     */
    class LastColorViewHolder private constructor(root: View) : RecyclerView.ViewHolder(root) {
        companion object {
            fun from(parent: ViewGroup): LastColorViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.last_color_list_item, parent, false)
                return LastColorViewHolder(view)
            }
        }

        private val preview: ImageView = root.findViewById(R.id.color)

        fun bind(color: Int) {
            // If the item's image has no drawable, the color is not shown.
            preview.drawable?.setTintColor(color)
        }
    }
}
