/*
 * Contract for frame storage: loading and saving a project's per-frame DrawObject lists with
 * completion callbacks, copying or deleting a project folder, renaming or deleting a frame's JSON,
 * frame and preview files, and clearing a GIF cache.
 */
package com.dalvabex.stickmandrawanimation.repository.storage

import com.dalvabex.stickmandrawanimation.model.DrawObject

interface StorageRepository {

    /**
     * Receives the undo list and reports the loaded frames through the callback rather than
     * returning them.
     */
    fun loadProject(
        frameCount: Int,
        projectFolderFrame: String,
        mUndoList: MutableList<MutableList<DrawObject>>,
        callbackFinishLoading: (List<MutableList<DrawObject>>) -> Unit
    )

    fun copyProject(fromFolder: String, toFolder: String)

    fun deleteProject(folderName: String)

    fun saveProject(
        frameCount: Int,
        projectFolderFrame: String,
        mUndoList: List<List<DrawObject>>,
        saveCallback: () -> Unit
    )

    fun onRenameFrameFiles(
        fromFramesPositionJsonPath: String,
        toFramesPositionJsonPath: String,
        fromFramesPositionPath: String,
        toFramesPositionPath: String,
        fromPreviewPositionPath: String,
        toPreviewPositionPath: String
    )

    fun onDeleteFrameFiles(
        framesPositionJsonPath: String,
        framesPositionPath: String,
        previewPositionPath: String
    )

    fun deleteGifCachePathMovie()

}
