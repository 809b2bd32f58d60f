/*
 * Fills one list row for a training lesson: name by project id, difficulty text and colour, a
 * preview image, and lock and completed icons; tapping the row passes the project to the callback.
 * update applies a partial refresh that changes only the lock icon.
 */
package com.dalvabex.stickmandrawanimation.ui.start.adapter

import android.os.Bundle
import android.view.View
import com.dalvabex.stickmandrawanimation.databinding.TrainingListItemBinding
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.resource.LessonNameString
import com.dalvabex.stickmandrawanimation.util.getTextComplication
import com.dalvabex.stickmandrawanimation.util.getTextComplicationColor

class TrainingProjectViewHolder(
    private val itemBinding: TrainingListItemBinding,
    private val onClickTrainingProject: (Project.TrainingProject) -> Unit,
    private val lessonNameString: LessonNameString
) : BaseViewHolder(itemBinding.root) {

    companion object {
        /**
         * Key that update looks for in a payload bundle; its boolean value shows or hides the
         * lock.
         */
        const val IS_LOCKED = "IS_LOCKED"
        const val PREVIEW = "_preview"
    }

    override fun bind(project: Project) {
        // Other Project kinds are ignored, so the row keeps whatever it showed before.
        if (project !is Project.TrainingProject) return

        val context = itemBinding.root.context
        // Preview drawable is looked up by name: "<project name>_preview"
        val previewRes: Int = context.resources.getIdentifier(
            project.name + PREVIEW, "drawable", context.packageName
        )

        itemBinding.lessonName.text = lessonNameString.getLessonName(project.id)
        itemBinding.txtComplicationLvl.text = getTextComplication(context, project.complication)
        itemBinding.txtComplicationLvl.setTextColor(
            getTextComplicationColor(context, project.complication)
        )
        itemBinding.lessonImage.setImageResource(previewRes)
        // GONE rather than INVISIBLE, so hidden icons take no layout space.
        itemBinding.lock.visibility = if (project.isLocked) View.VISIBLE else View.GONE
        itemBinding.completedIcon.visibility = if (project.isCompleted) View.VISIBLE else View.GONE

        // The listener is replaced on each bind, so a reused row reports the project it now shows.
        itemBinding.root.setOnClickListener {
            onClickTrainingProject(project)
        }
    }

    override fun update(bundle: Bundle) {
        // A bundle without this key leaves the lock icon unchanged.
        if (bundle.containsKey(IS_LOCKED)) {
            itemBinding.lock.visibility = if (bundle.getBoolean(IS_LOCKED)) View.VISIBLE else View.GONE
        }
    }
}
