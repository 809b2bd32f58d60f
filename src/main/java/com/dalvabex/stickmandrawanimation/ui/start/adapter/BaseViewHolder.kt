package com.dalvabex.stickmandrawanimation.ui.start.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.domain.common.models.Project

/**
 * Base view holder
 *
 * A RecyclerView.ViewHolder that can be
 * bound to, or partially updated with different data
 */
abstract class BaseViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /** Bind completely new data */
    abstract fun bind(project: Project)

    /** Partially update the view */
    abstract fun update(bundle: Bundle)
}
