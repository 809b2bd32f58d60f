/*
 * Handles the two buttons of the exit-lesson dialog. Each click bumps the ad counter, emits a
 * close effect for the view, and sends one analytics event carrying a confirm flag and the current
 * lesson id. Only the cancel path also calls the exit repository. State and data stay at their
 * defaults because nothing here updates them.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.exitlesson

import com.dalvabex.stickmandrawanimation.data.project.repository.ExitLessonRepositoryImpl
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExitLessonViewModel(
    private val adsRepository: AdsRepository,
    private val exitLessonRepository: ExitLessonRepositoryImpl,
    private val mainScope: CoroutineScope,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val projectRepository: ProjectRepository,
) : BaseSEEDViewModel<BaseState, ExitLessonEffect, ExitLessonEvent, BaseData>(),
    ExitLessonEvent {

    /**
     * Flag values for the analytics event: cancel sends 0 and continue sends 1.
     */
    private companion object {
        const val CONFIRM = 1
        const val NON_CONFIRM = 0
    }

    private val _state = MutableStateFlow(BaseState())
    override val state: StateFlow<BaseState> = _state.asStateFlow()

    /**
     * This flow has no replay. An effect emitted while nothing collects is lost, so the view must
     * be collecting before a click.
     */
    private val _effect = MutableSharedFlow<ExitLessonEffect>()
    override val effect: SharedFlow<ExitLessonEffect> = _effect.asSharedFlow()

    /**
     * The view model is its own event handler, so the view calls the click methods directly on it.
     */
    override val event: ExitLessonEvent = this
    override val data = BaseData()


    override fun onClickCancel() {
        adsRepository.countAds++
        mainScope.launch {
            exitLessonRepository.onClickExit()
        }
        viewModelScope.launch {
            _effect.emit(ExitLessonEffect.OnCloseDialog)
        }
        // The lesson id is read at click time, which is the same point the close effect is
        // launched.
        sendAnalyticsEventUseCases.invoke(Send.BtnBackLessonConfirm(NON_CONFIRM, projectRepository.currentLesson.id))
    }

    /**
     * This path closes the dialog and logs the flag without calling the exit repository.
     */
    override fun onClickContinue() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(ExitLessonEffect.OnCloseDialog)
        }
        sendAnalyticsEventUseCases.invoke(Send.BtnBackLessonConfirm(CONFIRM, projectRepository.currentLesson.id))
    }

}
