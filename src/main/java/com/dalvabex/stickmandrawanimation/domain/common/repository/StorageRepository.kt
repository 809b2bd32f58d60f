package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject

/**
 * Paths are relative to the app's files folder and laid out by Paths.kt.
 */
interface StorageRepository {
    fun onDeleteFrameFiles(
        framesPositionJsonPath: String,
        framesPositionPath: String,
        previewPositionPath: String
    )

    /**
     * Renames the frame JSON, frame and preview files of one position together.
     */
    fun onRenameFrameFiles(
        firstName: String,
        secondName: String,
        firstPreName: String,
        secondPreName: String,
        firstPrePath: String,
        secondPrePath: String
    )

    /**
     * Reads frameCount frames from the frames folder; a missing or unreadable frame is empty.
     */
    suspend fun loadProject(
        frameCount: Int,
        projectFolderFrame: String
    ): MutableList<MutableList<DrawObject>>

    suspend fun saveFrame(
        currentFrame: Int,
        frameFolder: String,
        undoDrawObjects: MutableList<DrawObject>
    )

    fun deleteProject(folderName: String)
    fun deleteCachePathMovie()
    fun copyProject(oldFolder: String, newFolder: String)
}
