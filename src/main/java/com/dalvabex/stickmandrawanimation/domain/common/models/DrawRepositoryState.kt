/*
 * Defines a closed set of state values, each case carrying the data its consumer needs: canvas
 * bitmaps, alpha levels for undo and redo controls, frame positions, generation progress or error
 * details.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

import android.graphics.Bitmap

/**
 * Because the interface is sealed, a when over it can list every case without an else branch, so
 * adding a case forces each such when to handle it.
 */
sealed interface DrawRepositoryState {
    data object None : DrawRepositoryState
    data object Loading : DrawRepositoryState

    /**
     * Carries only the two alphas, with no bitmap.
     */
    data class OnUpdateUndoRedoButtons(val undoAlpha: Float, val redoAlpha: Float) :
        DrawRepositoryState

    data class OnUndoDrawCanvas(val kmmImage: Bitmap) : DrawRepositoryState

    /**
     * Unlike the undo case, redo delivers the new image and both control alphas in one value.
     */
    data class OnRedoDrawCanvas(
        val kmmImage: Bitmap,
        val undoAlpha: Float,
        val redoAlpha: Float
    ) : DrawRepositoryState

    data class OnUpdateDrawData(
        val kmmImage: Bitmap,
        val stepBackAlpha: Float,
        val stepForwardAlpha: Float
    ) : DrawRepositoryState

    data class OnSetCurrentFrame(val position: Int, val kmmImage: Bitmap) : DrawRepositoryState

    data class OnSetOnionPosition(val activeFrame: Int) : DrawRepositoryState
    data class OnSetPositionAfterDeleteFrame(val deletedPosition: Int, val newPosition: Int) :
        DrawRepositoryState

    data class OnUpdateSelectedFrame(val isAiFrameSelected: Boolean) : DrawRepositoryState
    data class OnSelectFrameAfterDeleteFrame(val position: Int) : DrawRepositoryState

    data class OnNotifyFrameChanged(val saveFrame: Int) : DrawRepositoryState
    data class OnAddNewFrameForGif(val index: Int) : DrawRepositoryState
    data class OnSendEvDrawFrame(val activeFrame: Int) : DrawRepositoryState
    /**
     * The defaults let a plain progress update pass only percent, with position left null.
     */
    data class OnGenerationPercent(
        val percent: Int,
        val isFinish: Boolean = false,
        val isSuccessFinish: Boolean = false,
        val position: Int? = null,
        val isAiFrameSelected: Boolean = false,
        val isTryReInitProject: Boolean = false
    ) : DrawRepositoryState

    data object OnDeleteAIFrames : DrawRepositoryState
    /**
     * socketId is nullable, so handlers must cope with a missing id.
     */
    data class OnSomethingWentWrong(val errorCode: Int, val socketId: String?) : DrawRepositoryState
    data class OnErrorNetworkConnection(val socketId: String?) : DrawRepositoryState
    data class InitCanvas(val isAiFrameSelected: Boolean) : DrawRepositoryState
}
