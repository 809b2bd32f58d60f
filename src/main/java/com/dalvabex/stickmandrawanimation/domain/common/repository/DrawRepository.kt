package com.dalvabex.stickmandrawanimation.domain.common.repository

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import kotlinx.coroutines.flow.SharedFlow

/**
 * The current project's frames while it is drawn: their undo and redo history, their images and
 * the AI frame generation. Changes are announced on drawRepositorySharedFlow.
 */
interface DrawRepository {
    val activeFrame: Int
    val isMagicFrameSelected: Boolean
    val drawRepositorySharedFlow: SharedFlow<DrawRepositoryState>
    val imageListSize: Int

    suspend fun initMigrationProject(project: Project.MyProject)
    suspend fun initProject()
    suspend fun tryReInitProject()
    suspend fun addBackgroundLayer(isIos: Boolean)
    fun getCopyUndoList(): List<List<DrawObject>>

    suspend fun onAddNewFrame(position: Int)
    suspend fun onDeleteFrame(position: Int)
    fun onCopyItem(position: Int)
    suspend fun onPasteItem(position: Int)
    suspend fun onTouchUp(drawObject: DrawObject, chosenGifId: Int)
    suspend fun onStartSavePreview(saveFrame: Int)

    suspend fun onClickStepBack()
    suspend fun onClickStepForward()
    suspend fun updateUndoRedoButtons()

    fun getImageByPosition(position: Int): Bitmap?
    suspend fun onSetNoneState()
    suspend fun setFramePosition(position: Int)

    suspend fun onClickAiFrame()
    suspend fun onClickBtnGenerateFrames(isIos: Boolean)
    suspend fun onClickBtnCancelGeneration()
    fun isDisableGeneration(): Boolean
    fun isExistGeneratedFrames(): Boolean
    fun isEmptyMagicFrame(): Boolean

    /**
     * Waits until the drawing operations still running have finished, or stop progressing.
     */
    suspend fun tryToFinishProcess()
}
