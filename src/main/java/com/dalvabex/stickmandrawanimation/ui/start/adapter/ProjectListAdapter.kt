/*
 * Turns a list of Project values into two kinds of rows: a create-new row for NewProject items and
 * a MyProjectViewHolder row for every other item, with each row getting the callbacks it needs.
 * DiffCallback drives list diffing. When only a MyProject's selection flag changes, it produces a
 * Bundle payload, so the holder gets update instead of a full bind. Full binds play an entry
 * animation, and lastPositionProject keeps that animation to positions further down than any
 * animated before.
 */
package com.dalvabex.stickmandrawanimation.ui.start.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.databinding.ItemNewProjectBinding
import com.dalvabex.stickmandrawanimation.databinding.ProjectListItemBinding
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.models.Project.Lesson
import com.dalvabex.stickmandrawanimation.domain.common.models.Project.MyProject
import com.dalvabex.stickmandrawanimation.domain.common.models.Project.NewProject
import com.dalvabex.stickmandrawanimation.util.startItemListAnimation

class ProjectListAdapter(
    private val onCreateNewProject: () -> Unit,
    private val onItemClick: (MyProject) -> Unit,
    private val onLongClickProject: (Int) -> Unit,
    private val onSettingsProjectClick: (Int) -> Unit,
    private val onClickEditProject: (MyProject) -> Unit,
    private val onClickShareGifProject: (MyProject) -> Unit,
    private val onClickCopyProject: (MyProject) -> Unit,
    private val onClickDeleteProject: (MyProject) -> Unit,
) : ListAdapter<Project, BaseViewHolder>(DiffCallback()) {

    /**
     * Highest position that has played the entry animation. For example, after positions 0 to 5
     * bind it holds 5, so rebinding 3 while scrolling back skips the animation and binding 6 plays
     * it.
     */
    private var lastPositionProject = RecyclerView.NO_POSITION
    private var lastPositionTraining = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == NEW_PROJECT) {
            NewProjectViewHolder(
                ItemNewProjectBinding.inflate(inflater, parent, false),
                onCreateNewProject,
            )
        } else {
            MyProjectViewHolder(
                ProjectListItemBinding.inflate(inflater, parent, false),
                onItemClick,
                onLongClickProject,
                onSettingsProjectClick,
                onClickEditProject,
                onClickShareGifProject,
                onClickCopyProject,
                onClickDeleteProject
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Passing an empty payload list sends every plain bind down the full bind branch of the
        // overload below.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A Bundle payload carries only the changed selection state
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            // Only the first payload is inspected, although RecyclerView may batch several; a
            // Bundle there means the row is updated in place instead of rebound.
            holder.update(payloads[0] as Bundle)
        } else {
            val item = getItem(position)

            holder.bind(item)
            holder.itemView.startAnimationProject(position)

            lastPositionTraining = RecyclerView.NO_POSITION
        }
    }

    private fun View.startAnimationProject(position: Int) {
        // The comparison is strict, so a rebind at the same position never replays the animation.
        if (position > lastPositionProject) {
            startItemListAnimation()
            lastPositionProject = position
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only NewProject maps to NEW_PROJECT; MyProject and Lesson both get MY_PROJECT, and so
        // both inflate the project row.
        return if (getItem(position) is NewProject) NEW_PROJECT else MY_PROJECT
    }

    private companion object {
        const val NEW_PROJECT = 0
        const val MY_PROJECT = 1
    }

    private class DiffCallback : DiffUtil.ItemCallback<Project>() {
        override fun areItemsTheSame(oldItem: Project, newItem: Project): Boolean =
            when {
                // MyProject and Lesson count as the same item when their ids match, so an edited
                // project is diffed as a change rather than a removal plus an insertion. Mixed
                // pairs and NewProject fall back to full equality.
                oldItem is MyProject && newItem is MyProject -> oldItem.id == newItem.id
                oldItem is Lesson && newItem is Lesson -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: Project, newItem: Project): Boolean =
            oldItem == newItem

        override fun getChangePayload(oldItem: Project, newItem: Project): Any? =
            if (oldItem is MyProject && newItem is MyProject && oldItem.id == newItem.id && oldItem.isSelected != newItem.isSelected && oldItem.copy(isSelected = newItem.isSelected) == newItem) {
                Bundle().apply { putBoolean("IS_SELECTED", newItem.isSelected) }
            } else {
                super.getChangePayload(oldItem, newItem)
            }
    }
}
