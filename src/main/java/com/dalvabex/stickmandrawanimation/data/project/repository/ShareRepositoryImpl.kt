/*
 * Publishes the share workflow state as a StateFlow that starts at None. onShare and
 * onGenerateVideo raise a request, and the matching render calls reset it to None so the same
 * request can be seen again. StateFlow skips a value equal to the current one, so a repeated
 * request without a reset emits nothing.
 */
package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.ShareRepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShareRepositoryImpl {
    private val _shareRepositoryStateFlow: MutableStateFlow<ShareRepositoryState> =
        MutableStateFlow(ShareRepositoryState.None)
    val shareRepositoryStateFlow: StateFlow<ShareRepositoryState> =
        _shareRepositoryStateFlow.asStateFlow()

    suspend fun onShare() {
        _shareRepositoryStateFlow.emit(ShareRepositoryState.OnShare)
    }

    suspend fun onRenderShare() {
        _shareRepositoryStateFlow.emit(ShareRepositoryState.None)
    }

    suspend fun onGenerateVideo() {
        _shareRepositoryStateFlow.emit(ShareRepositoryState.OnGenerateVideo)
    }

    suspend fun onRenderGeneration() {
        _shareRepositoryStateFlow.emit(ShareRepositoryState.None)
    }
}
