package com.dalvabex.stickmandrawanimation.data.project.image

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Project

/**
 * Holds a project's frame bitmaps and renders, saves and exports them.
 */
interface ImageHelper {

    /**
     * The live frame list: it reflects every change made through this helper, and is replaced by a
     * new list on onClearImageList.
     */
    val imageList: List<Bitmap>
    fun onRemoveByPosition(position: Int)
    fun onPastePosition(pastePosition: Int, copyPosition: Int)

    suspend fun addDrawObjectInPosition(
        width: Int,
        height: Int,
        drawObject: DrawObject,
        position: Int
    )

    fun addEmptyByPosition(width: Int, height: Int, position: Int)

    /**
     * isWithBackground defaults to true, so a caller has to pass false to export without the
     * background. Non-null listOfFrameImageNames (a lesson's frame drawables) exports the lesson
     * and the user's frames side by side instead, always as MP4 with the background.
     */
    fun createVideo(
        listOfFrameImageNames: List<String>?,
        project: Project.MyProject,
        isWithBackground: Boolean = true,
        watermarkDrawObject: DrawObject,
        onProgress: (Float) -> Unit,
        saveCallback: () -> Unit,
    )

    suspend fun saveProject(project: Project.MyProject)

    fun onSaveMagicResult(magicImagePath: String, base64Image: String)

    fun getMagicFrameBase64(project: Project.MyProject): String

    suspend fun onGenerateImageList(
        width: Int,
        height: Int,
        undoList: List<List<DrawObject>>
    )

    suspend fun onSaveFramePreview(
        frameIndex: Int,
        widthFrame: Int,
        heightFrame: Int,
        pathPreview: String
    )

    suspend fun redrawFrameByPosition(
        width: Int,
        height: Int,
        drawObjects: List<DrawObject>,
        position: Int
    )

    fun onClearImageList()
}
