/*
 * Binds one saved project into a list row: the title, a format label, the cover preview, a lesson
 * badge, and click handlers that pass the project or its id to the adapter's callbacks. The edit
 * panel and the settings tint follow isSelected. They are set in full by bind and changed alone by
 * update when a partial payload carries IS_SELECTED, so selection can change without reloading the
 * cover.
 */
package com.dalvabex.stickmandrawanimation.ui.start.adapter

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.ProjectListItemBinding
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.util.pathCover
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class MyProjectViewHolder(
    private val itemBinding: ProjectListItemBinding,
    private val onItemClick: (Project.MyProject) -> Unit,
    val onLongClickProject: (projectId: Int) -> Unit,
    private val onSettingsProjectClick: (projectId: Int) -> Unit,
    private val onClickEditProject: (Project.MyProject) -> Unit,
    private val onClickShareGifProject: (Project.MyProject) -> Unit,
    private val onClickCopyProject: (Project.MyProject) -> Unit,
    private val onClickDeleteProject: (Project.MyProject) -> Unit,
) : BaseViewHolder(itemBinding.root) {

    override fun bind(project: Project) {
        // Only MyProject items may reach this holder; any other Project subtype throws
        // ClassCastException here.
        val myProject = project as Project.MyProject

        itemBinding.root.setOnLongClickListener {
            onLongClickProject(myProject.id)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }

        itemBinding.root.setOnClickListener { onItemClick(myProject) }

        itemBinding.btnSettings.setOnClickListener { onSettingsProjectClick(myProject.id) }

        itemBinding.layoutEdit.isVisible = myProject.isSelected
        setSettingsBtnTint(myProject.isSelected)

        itemBinding.btnEdit.setOnClickListener { onClickEditProject(myProject) }
        itemBinding.btnPlay.setOnClickListener { onClickShareGifProject(myProject) }
        itemBinding.btnCopy.setOnClickListener { onClickCopyProject(myProject) }
        itemBinding.btnDelete.setOnClickListener { onClickDeleteProject(myProject) }

        itemBinding.txtTitle.text = myProject.name

        setFormatText(myProject)

        // pathCover is appended straight to the files directory path, with no separator added
        // here.
        val path = itemBinding.root.context.filesDir.absolutePath + myProject.folder.pathCover
        val isFileExist = File(path).exists()
        if (isFileExist) {
            // Both Glide caches are bypassed, so each bind reads the file from disk and a cover
            // rewritten at the same path shows its current content.
            Glide.with(itemBinding.root)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(itemBinding.previewImg)
        } else {
            // Clearing the image keeps a recycled row from showing the previous project's cover.
            itemBinding.previewImg.setImageDrawable(null)
        }

        itemBinding.lessonMark.setImageResource(myProject.lessonType.getLessonMarkImageResource())
    }

    @DrawableRes
    private fun LessonType.getLessonMarkImageResource(): Int = when (this) {
        LessonType.TracingPaper -> R.drawable.ic_lesson_draw
        LessonType.Sticker -> R.drawable.ic_lesson_sticker
        LessonType.FloodFill -> R.drawable.ic_lesson_flood
        LessonType.DrawAndFloodFill -> R.drawable.ic_lesson_draw_flood
        LessonType.Magic -> R.drawable.ic_lesson_magic
        else -> R.drawable.ic_my_project
    }

    private fun setFormatText(project: Project.MyProject) {
        val typeface: Typeface = Typeface.create(
            ResourcesCompat.getFont(itemBinding.root.context, R.font.roboto_medium),
            Typeface.NORMAL,
        )
        // The label reads, for example, "MP4: 24 fps" or "GIF: 12 fps", and only the prefix is
        // styled.
        val formatText = if (project.isMp4Format) "MP4:" else "GIF:"
        val string = "$formatText ${project.fps} fps"
        val formatSpan = SpannableString(string).apply {
            // The span covers characters 0 to formatText.length, so for "MP4: 24 fps" it covers
            // "MP4:" (0 to 4).
            setSpan(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // TypefaceSpan with a Typeface needs API 28; older versions fall back to a
                    // bold style span.
                    TypefaceSpan(typeface)
                } else StyleSpan(Typeface.BOLD),
                0,
                formatText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        itemBinding.formatText.text = formatSpan
    }

    private fun setSettingsBtnTint(isSelected: Boolean) {
        val tintColor =
            ContextCompat.getColor(itemBinding.root.context, if (isSelected) R.color.white else R.color.icon)
        // SRC_IN replaces the icon's colour with the tint while keeping its alpha shape.
        itemBinding.btnSettings.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }

    override fun update(bundle: Bundle) {
        // Payloads without this key leave the row unchanged.
        if (bundle.containsKey(IS_SELECTED)) {
            itemBinding.layoutEdit.isVisible = bundle.getBoolean(IS_SELECTED)
            setSettingsBtnTint(bundle.getBoolean(IS_SELECTED))
        }
    }

    companion object {
        /**
         * Payload key for the selection state, read by update.
         */
        const val IS_SELECTED = "IS_SELECTED"
    }

}
