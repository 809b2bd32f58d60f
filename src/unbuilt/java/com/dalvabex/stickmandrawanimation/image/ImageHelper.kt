/*
 * Declares operations on a list of frame Bitmaps addressed by position: building the list from
 * nested DrawObject lists, adding empty frames, redrawing or extending one frame, pasting,
 * removing and clearing frames, and saving or exporting a project as video.
 */
package com.dalvabex.stickmandrawanimation.image

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Project

interface ImageHelper {
    fun onRemoveByPosition(position: Int)

    fun onGenerateImageList(
        width: Int,
        height: Int,
        undoList: List<List<DrawObject>>,
        onFinishGeneration: () -> Unit
    )

    fun addEmptyByPosition(width: Int, height: Int, position: Int)
    fun redrawFrameByPosition(
        width: Int,
        height: Int,
        drawObjects: List<DrawObject>,
        position: Int,
        onFinishGeneration: () -> Unit
    )

    fun onClearImageList()
    val imageList: List<Bitmap>
    fun addDrawObjectInPosition(
        width: Int,
        height: Int,
        drawObject: DrawObject,
        position: Int,
        onFinishGeneration: () -> Unit
    )

    /**
     * Takes the target position first and the source position second.
     */
    fun onPastePosition(pastePosition: Int, copyPosition: Int)

    fun saveProject(project: Project.MyProject, saveCallback: () -> Unit)

    /**
     * isWithBackground defaults to true, so callers may leave it out.
     */
    fun createVideo(
        project: Project.MyProject,
        isWithBackground: Boolean = true,
        watermarkDrawObject: DrawObject,
        onProgress: (Float) -> Unit,
        saveCallback: () -> Unit
    )
}
