/*
 * Drives the start-screen list, which mixes training lessons, user projects and a create-new tile.
 * getItemViewType maps each Project subtype to a view type, onCreateViewHolder builds the matching
 * holder with its callbacks, and onBindViewHolder binds the item and then runs an entry animation.
 * Two high-water marks record the farthest animated position, one for each kind of list, so a row
 * animates only the first time it is bound. Which mark applies depends on whether the first item
 * of the current list is the new-project tile.
 */
package com.dalvabex.stickmandrawanimation.android.ui.start.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dalvabex.stickmandrawanimation.android.databinding.ItemNewProjectBinding
import com.dalvabex.stickmandrawanimation.android.databinding.ProjectListItemBinding
import com.dalvabex.stickmandrawanimation.android.databinding.TrainingListItemBinding
import com.dalvabex.stickmandrawanimation.android.util.startItemListAnimation
import com.dalvabex.stickmandrawanimation.model.Project

class ProjectListAdapter(
    private val onClickTrainingProject: (id: Project.TrainingProject) -> Unit,
    private val onCreateNewProject: () -> Unit,
    private val onItemClick: (project: Project.MyProject) -> Unit,
    private val onLongClickProject: (id: Int) -> Unit,
    private val onSettingsProjectClick: (id: Int) -> Unit,
    private val onClickEditProject: (id: Int) -> Unit,
    private val onClickShareGifProject: (id: Int) -> Unit,
    private val onClickCopyProject: (project: Project.MyProject) -> Unit,
    private val onClickDeleteProject: (project: Project.MyProject) -> Unit
) : ListAdapter<Project, BaseViewHolder>(DiffCallback()) {

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private companion object {
        const val TRAINING_PROJECT = 1
        const val MY_PROJECT = 2
        const val NEW_PROJECT = 3
    }

    /**
     * -1 means nothing has been animated yet, so position 0 passes the greater-than test on its
     * first bind.
     */
    private var lastPositionProject = -1
    private var lastPositionTraining = -1

    private fun startAnimationProject(view: View, position: Int) {
        // Example: after rows 0 to 5 have animated, the mark is 5. Rebinding row 3 while scrolling
        // back fails 3 > 5 and does not replay, while row 6 animates and raises the mark to 6.
        if (position > lastPositionProject) {
            view.startItemListAnimation()

            lastPositionProject = position
        }
    }

    private fun startAnimationTraining(view: View, position: Int) {
        if (position > lastPositionTraining) {
            view.startItemListAnimation()

            lastPositionTraining = position
        }
    }

    /**
     * The when has no else branch, so it must cover every Project subtype; adding a subtype will
     * not compile until it is given a view type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Project.TrainingProject -> TRAINING_PROJECT
            is Project.MyProject -> MY_PROJECT
            is Project.NewProject -> NEW_PROJECT
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        holder.bind(getItem(position))

        // currentList is non-empty whenever a position is being bound. A list headed by the
        // new-project tile is treated as the projects list, and any other list as the training
        // list. Resetting the other list's mark makes its rows animate again from the top when
        // that list is shown next.
        if (currentList[0] is Project.NewProject) {
            startAnimationProject(holder.itemView, position)
            lastPositionTraining = -1
        } else {
            startAnimationTraining(holder.itemView, position)
            lastPositionProject = -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TRAINING_PROJECT -> {
                TrainingProjectViewHolder(
                    TrainingListItemBinding.inflate(inflater, parent, false),
                    onClickTrainingProject
                )
            }
            NEW_PROJECT -> {
                NewProjectViewHolder(
                    ItemNewProjectBinding.inflate(inflater, parent, false),
                    onCreateNewProject
                )
            }
            else -> {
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
    }

    private class DiffCallback : DiffUtil.ItemCallback<Project>() {

        /**
         * Identity uses the same equality as content, so an item whose equals result changes is
         * handled by DiffUtil as removed and re-inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Project, newItem: Project): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Project, newItem: Project): Boolean =
            oldItem == newItem
    }
}
