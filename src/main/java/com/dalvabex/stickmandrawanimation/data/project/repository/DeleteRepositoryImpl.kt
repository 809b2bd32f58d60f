/*
 * Broadcasts delete-dialog results as one-shot events: a confirm becomes a project or frame delete
 * depending on isProject, and a cancel passes through.
 */
package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.project.models.DeleteScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeleteRepositoryImpl {

    /**
     * With no replay buffer, an event emitted while nothing collects is lost, and emit suspends
     * until current collectors receive it.
     */
    private val _deleteSharedFlow = MutableSharedFlow<DeleteScreenState>()
    val deleteSharedFlow: SharedFlow<DeleteScreenState> = _deleteSharedFlow.asSharedFlow()

    var isProject = true

    suspend fun onDelete() =
        _deleteSharedFlow.emit(
            if (isProject) {
                DeleteScreenState.OnDeleteProject
            } else {
                DeleteScreenState.OnDeleteFrame
            },
        )

    suspend fun onCancel() = _deleteSharedFlow.emit(DeleteScreenState.OnCancel)
}
