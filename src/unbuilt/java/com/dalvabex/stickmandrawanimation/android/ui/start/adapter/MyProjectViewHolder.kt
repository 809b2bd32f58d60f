/*
 * Binds one user project row. It wires the row and its buttons to callbacks supplied by the
 * adapter, fills in the title, output format, lesson marker and frame rate, and loads the cover
 * image from app storage. Listeners are replaced on every bind, so a recycled holder always
 * reports the project it currently shows.
 */
package com.dalvabex.stickmandrawanimation.android.ui.start.adapter

import android.view.View

import com.dalvabex.stickmandrawanimation.android.databinding.ProjectListItemBinding
import com.dalvabex.stickmandrawanimation.model.Project
import com.dalvabex.stickmandrawanimation.util.getPathCover
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

class MyProjectViewHolder(
    private val itemBinding: ProjectListItemBinding,
    private val onItemClick: (Project.MyProject) -> Unit,
    private val onLongClickProject: (id: Int) -> Unit,
    private val onSettingsProjectClick: (id: Int) -> Unit,
    private val onClickEditProject: (id: Int) -> Unit,
    private val onClickShareGifProject: (id: Int) -> Unit,
    private val onClickCopyProject: (project: Project.MyProject) -> Unit,
    private val onClickDeleteProject: (project: Project.MyProject) -> Unit
) : BaseViewHolder(itemBinding.root) {


    override fun bind(project: Project) {

        // The cast throws for any other Project variant; the adapter's view-type mapping routes
        // only MyProject items to this holder.
        val myProject = project as Project.MyProject

        itemBinding.root.setOnLongClickListener {
            onLongClickProject.invoke(myProject.id)
            // Returning true consumes the long press, so the row's plain click listener does not
            // also fire.
            true
        }

        itemBinding.root.setOnClickListener {
            onItemClick.invoke(myProject)
        }

        itemBinding.btnSettings.setOnClickListener {
            onSettingsProjectClick.invoke(myProject.id)
        }

        // The edit panel appears only for the selected project; GONE removes it from layout, so
        // unselected rows take no space for it.
        itemBinding.layoutEdit.visibility = if (myProject.isSelected) View.VISIBLE else View.GONE

        itemBinding.btnEdit.setOnClickListener {
            onClickEditProject.invoke(myProject.id)
        }

        itemBinding.btnPlay.setOnClickListener {
            onClickShareGifProject.invoke(myProject.id)
        }
        itemBinding.btnCopy.setOnClickListener {
            onClickCopyProject.invoke(myProject)
        }
        itemBinding.btnDelete.setOnClickListener {
            onClickDeleteProject.invoke(myProject)
        }

        itemBinding.txtTitle.text = myProject.name
        itemBinding.formatText.text = if (myProject.isMp4Format) "MP4:" else "GIF:"
        itemBinding.lessonMark.visibility =
            if (myProject.trainingProject != null) View.VISIBLE else View.GONE
        // For example, fps 12 is shown as "12 fps".
        itemBinding.txtFps.text = myProject.fps.toString() + " fps"

        // The path is the app's internal files directory joined by plain string concatenation with
        // getPathCover's result for this project's folder.
        val filePathCover = itemBinding.root.context.filesDir.absolutePath + getPathCover(myProject.folder)


        // Memory and disk caching are both disabled, so a cover that is rewritten at the same path
        // is read fresh on each bind instead of being served from a stale cache.
        if (File(filePathCover).exists()) {
            Glide.with(itemBinding.root)
                .load(filePathCover)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(itemBinding.previewImg)
        } else {
            // Clearing cancels any pending load started for the previous project on this recycled
            // view, and the null drawable removes that project's old image.
            Glide.with(itemBinding.root).clear(itemBinding.previewImg)
            itemBinding.previewImg.setImageDrawable(null)
        }
    }
}
