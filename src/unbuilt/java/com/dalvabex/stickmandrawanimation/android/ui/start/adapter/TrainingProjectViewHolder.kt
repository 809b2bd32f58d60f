/*
 * Fills one training-project row: any other Project subtype is ignored, otherwise the row gets the
 * project's title, difficulty label and colour, a preview image found by name, and a lock badge,
 * and a tap passes the project to the callback given at construction.
 */
package com.dalvabex.stickmandrawanimation.android.ui.start.adapter

import android.view.View
import com.dalvabex.stickmandrawanimation.android.databinding.TrainingListItemBinding
import com.dalvabex.stickmandrawanimation.android.util.getTextComplication
import com.dalvabex.stickmandrawanimation.android.util.getTextComplicationColor
import com.dalvabex.stickmandrawanimation.android.util.getTextTraining
import com.dalvabex.stickmandrawanimation.android.util.imageResource
import com.dalvabex.stickmandrawanimation.android.util.textColor
import com.dalvabex.stickmandrawanimation.model.Project

class TrainingProjectViewHolder(
    private val itemBinding: TrainingListItemBinding,
    private val onClickTrainingProject: (Project.TrainingProject) -> Unit
) : BaseViewHolder(itemBinding.root) {

    private companion object {
        const val PREVIEW = "_preview"
    }

    override fun bind(project: Project) {
        // bind accepts any Project, so for other subtypes the views and the click listener keep
        // whatever they last held.
        if (project is Project.TrainingProject) {
            itemBinding.root.context.let { context ->
                // Preview drawables are named "<project name>_preview"
                val samplePreview = "${project.name}$PREVIEW"
                itemBinding.trainingName.text = context.getTextTraining(project.id)
                itemBinding.txtComplicationLvl.text = context.getTextComplication(project.complication)
                itemBinding.txtComplicationLvl.textColor = context.getTextComplicationColor(project.complication)
                // getIdentifier looks the drawable up by name at runtime and returns 0 when none
                // matches, e.g. a project named "fox" resolves fox_preview.
                itemBinding.previewImg.imageResource =
                    context.resources.getIdentifier(samplePreview, "drawable", context.packageName)
                // GONE rather than INVISIBLE, so the badge takes no layout space on unlocked
                // items.
                itemBinding.lock.visibility = if (project.isLocked) View.VISIBLE else View.GONE
                // The lambda captures this project, so each bind replaces the listener with one
                // for the current item.
                itemBinding.root.setOnClickListener {
                    onClickTrainingProject(project)
                }
            }
        }
    }
}
