/*
 * Drives a delete-confirmation dialog whose target is a whole project or a frame, as the
 * repository's isProject flag says. The view model is its own event handler. Each button press
 * raises the ads counter, then in one coroutine runs the repository action, logs the matching
 * analytics event and emits the close effect.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.delete

import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DeleteViewModel(
    private val adsRepository: AdsRepository,
    private val deleteRepository: DeleteRepositoryImpl,
    private val analyticsUseCases: AnalyticsUseCases
): BaseSEEDViewModel<DeleteState,DeleteEffect,DeleteEvent,BaseData>(), DeleteEvent {
    override val data: BaseData = BaseData()

    /**
     * Read from the repository at creation; onLoadState reads the flag again if the target changes
     * later.
     */
    private val _state = MutableStateFlow(DeleteState(isProject = deleteRepository.isProject))
    override val state: StateFlow<DeleteState> = _state.asStateFlow()

    /**
     * With no replay, the close effect reaches only collectors that are active when it is emitted.
     */
    private val _effect = MutableSharedFlow<DeleteEffect>()
    override val effect: SharedFlow<DeleteEffect> = _effect.asSharedFlow()

    override val event: DeleteEvent = this

    override fun onLoadState() {
        _state.update { it.copy(isProject = deleteRepository.isProject) }
    }

    override fun onClickCancelBtn() {
        // Counted before the coroutine starts, so every tap counts even if the repository call
        // fails.
        adsRepository.countAds++
        viewModelScope.launch {
            deleteRepository.onCancel()
            if(state.value.isProject) analyticsUseCases.sendBtnDeleteProject(isApproved = false)
            else analyticsUseCases.sendBtnDeleteFrame(isApproved = false)
            _effect.emit(DeleteEffect.OnCloseDeleteDialog)
        }
    }

    override fun onClickDeleteBtn() {
        adsRepository.countAds++
        viewModelScope.launch {
            // The close effect comes only after onDelete and the analytics call return; if either
            // throws, the dialog stays open.
            deleteRepository.onDelete()
            if(state.value.isProject) analyticsUseCases.sendBtnDeleteProject(isApproved = true)
            else analyticsUseCases.sendBtnDeleteFrame(isApproved = true)
            _effect.emit(DeleteEffect.OnCloseDeleteDialog)
        }
    }
}
