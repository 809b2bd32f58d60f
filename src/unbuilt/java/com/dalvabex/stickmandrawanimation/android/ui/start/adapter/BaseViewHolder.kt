/*
 * Common base for project-list row holders so the adapter can bind any Project through one bind
 * call.
 */
package com.dalvabex.stickmandrawanimation.android.ui.start.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.model.Project

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(project: Project)
}
