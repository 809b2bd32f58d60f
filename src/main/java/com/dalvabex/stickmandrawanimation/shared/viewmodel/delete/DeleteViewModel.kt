/*
 * Runs a delete confirmation dialog for either a project or a frame, as told by the repository's
 * isProject flag. Both buttons raise the ad counter, pass the choice to the repository, send an
 * analytics event (true for delete, false for cancel), then emit an effect that closes the dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.delete

import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteViewModel(
    private val adsRepository: AdsRepository,
    private val deleteRepository: DeleteRepositoryImpl,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
) : BaseSEEDViewModel<DeleteState, DeleteEffect, DeleteEvent, BaseData>(),
    DeleteEvent {
    /**
     * Seeded once at construction; onLoadState copies the repository's current flag in again
     * later.
     */
    private val _state = MutableStateFlow(DeleteState(isProject = deleteRepository.isProject))
    override val state: StateFlow<DeleteState> = _state.asStateFlow()
    /**
     * With no replay, the close effect reaches only collectors that are active when it is emitted.
     */
    private val _effect = MutableSharedFlow<DeleteEffect>()
    override val effect: SharedFlow<DeleteEffect> = _effect.asSharedFlow()
    /**
     * The view model handles its own events, so the UI calls these methods directly.
     */
    override val event: DeleteEvent = this
    override val data = BaseData()

    override fun onLoadState() = _state.update { it.copy(isProject = deleteRepository.isProject) }

    override fun onClickDeleteBtn() {
        // Counted at once, before the coroutine runs.
        adsRepository.countAds++
        viewModelScope.launch {
            deleteRepository.onDelete()
            // Reads the state after onDelete returns and picks the project or frame event from it.
            val analytics = if (_state.value.isProject) {
                Send.BtnDeleteProject(true)
            } else {
                Send.BtnDeleteFrame(true)
            }
            sendAnalyticsEventUseCases(analytics)
            // Emitted last, so the dialog closes only after deletion and analytics finish.
            _effect.emit(DeleteEffect.OnCloseDeleteDialog)
        }
    }

    override fun onClickCancelBtn() {
        adsRepository.countAds++
        viewModelScope.launch {
            deleteRepository.onCancel()
            val analytics = if (_state.value.isProject) {
                // Same event types as delete, but false marks the cancel.
                Send.BtnDeleteProject(false)
            } else {
                Send.BtnDeleteFrame(false)
            }
            sendAnalyticsEventUseCases(analytics)
            _effect.emit(DeleteEffect.OnCloseDeleteDialog)
        }
    }
}
