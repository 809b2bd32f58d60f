package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.models.DrawObject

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
        fromFramesPositionJsonPath: String,
        toFramesPositionJsonPath: String,
        fromFramesPositionPath: String,
        toFramesPositionPath: String,
        fromPreviewPositionPath: String,
        toPreviewPositionPath: String
    )

    /**
     * Loads frameCount frames from projectFolderFrame and reports them through
     * callbackFinishLoading instead of returning.
     */
    fun loadProject(
        frameCount: Int,
        projectFolderFrame: String,
        mUndoList: MutableList<List<DrawObject>>,
        callbackFinishLoading: (list: List<List<DrawObject>>) -> Unit
    )

    /**
     * saveCallback signals that saving has finished.
     */
    fun saveProject(
        frameCount: Int,
        projectFolderFrame: String,
        mUndoList: List<List<DrawObject>>,
        saveCallback: () -> Unit
    )

    fun deleteProject(folderName: String)
    fun deleteGifCachePathMovie()
    fun copyProject(fromFolder: String, toFolder: String)
}
