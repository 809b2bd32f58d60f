/*
 * Passes the outcome of a delete prompt to collectors, and isProject, set beforehand, decides
 * whether onDelete emits a project or a frame deletion.
 */
package com.dalvabex.stickmandrawanimation.project.repository

import com.dalvabex.stickmandrawanimation.project.models.DeleteScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeleteRepositoryImpl {

    /**
     * With no replay, an emission made while nothing collects is lost.
     */
    private val _deleteSharedFlow = MutableSharedFlow<DeleteScreenState>()
    val deleteSharedFlow: SharedFlow<DeleteScreenState> = _deleteSharedFlow.asSharedFlow()

    var isProject: Boolean = true

    suspend fun onDelete() {
        _deleteSharedFlow.emit(
            if (isProject) DeleteScreenState.OnDeleteProject
            else DeleteScreenState.OnDeleteFrame
        )
    }

    suspend fun onCancel() {
        _deleteSharedFlow.emit(DeleteScreenState.OnCancel)
    }
}
