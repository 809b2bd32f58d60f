package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.model.DrawScreenVisibleMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DrawViewModel :
    BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent, KoinComponent, BillingHandler {

    private val adsRepository: AdsRepository = get()
    private val settingsRepository: SettingsRepository = get()
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases = get()
    private val projectRepository: ProjectRepository = get()
    private val drawRepository: DrawRepository = get()
    private val _state = MutableStateFlow(DrawState())
    private val _effect = MutableSharedFlow<DrawEffect>()
    override val effect: SharedFlow<DrawEffect> = _effect.asSharedFlow()

    // The progress bar also stays visible while a save effect is pending
    private fun onSetLoadingState(isShowProgressBar: Boolean) {
        _state.updateState { copy(isShowProgressBar = isShowProgressBar || data.saveEffect != null) }
    }

    override fun onClickPlayModeButton() {
        val newMode = when (_state.value.drawScreenVisibleMode) {
            is DrawScreenVisibleMode.NormalMode -> DrawScreenVisibleMode.PlayMode
            else -> DrawScreenVisibleMode.NormalMode
        }

        // The mode is written before the preview starts, because the preview coroutine checks for
        // PlayMode and would return at once otherwise.
        _state.updateState { copy(drawScreenVisibleMode = newMode) }
        when (newMode) {
            is DrawScreenVisibleMode.NormalMode -> stopPreview()
            else -> data.jobPreview = startPreview()
        }
        sendAnalyticsEventUseCases(Send.BtnPlay)
    }

    /**
     * Runs the preview loop until the mode leaves PlayMode; at 24 fps each frame waits 1000 / 24 =
     * 41 ms.
     */
    private fun startPreview(): Job {
        val currentProject = projectRepository.currentProject
        // Fall back to 8 fps when the project has no frame rate set
        val delayTime = 1000L / (if (currentProject.fps == 0) 8 else currentProject.fps)
        return viewModelScope.launch {
            var position = getFirstAnimationPosition()
            // The mode may have changed before this coroutine first runs, so check again before
            // waiting.
            if (_state.value.drawScreenVisibleMode !is DrawScreenVisibleMode.PlayMode) return@launch
            delay(delayTime)
            while (true) {
                // After the last frame, playback wraps back to the first animation position and
                // loops.
                if (position >= currentProject.countFrame) position = getFirstAnimationPosition()
                // The image list can be shorter than countFrame; a missing frame is skipped, but
                // the position still advances.
                if (drawRepository.imageListSize > position) {
                    drawRepository.getImageByPosition(position)?.let {
                        _effect.emit(DrawEffect.OnShowPreview(it))
                    }
                }
                position++
                if (_state.value.drawScreenVisibleMode !is DrawScreenVisibleMode.PlayMode) return@launch
                delay(delayTime)
            }
        }
    }

    // AI lessons start the animation from the second frame
    private fun getFirstAnimationPosition(): Int =
        when {
            projectRepository.currentProject.isAiLesson -> 1
            else -> 0
        }

    private fun stopPreview() {
        // Stop the playback loop before restoring the frame position, so no further preview frame
        // is emitted over it.
        if (data.jobPreview.isActive) data.jobPreview.cancel()
        viewModelScope.launch {
            setFramePosition()
            _effect.emit(DrawEffect.OnStopShowPreview)
        }
    }

    private fun setShowShareScreenEffect() {
        val isOldProject = projectRepository.currentProject.isOld
        val isAvatarCreated = projectRepository.currentProject.trainingProject != null
        val isAiLesson = projectRepository.currentProject.isAiLesson

        val effect = when {
            // Projects with an avatar go to a lesson or magic screen even when they are in MP4
            // format.
            !isOldProject && isAvatarCreated && isAiLesson -> DrawEffect.OnShowShareMagicScreen
            !isOldProject && isAvatarCreated && !isAiLesson -> DrawEffect.OnShowShareLessonScreen
            projectRepository.currentProject.isMp4Format -> DrawEffect.OnShowShareVideoScreen
            else -> DrawEffect.OnShowShareScreen
        }
        if (effect is DrawEffect.OnShowShareLessonScreen) {
            projectRepository.generateShareLessonState()
        }

        // With more than one counted action and no ads-free state, the interstitial is shown first
        // and the real share screen is kept in screenAfterInterstitial. A non-null saveEffect also
        // keeps the progress bar on.
        data.saveEffect = when {
            adsRepository.countAds > 1 && !state.value.isAdsFree -> {
                data.toScreen = "Share"
                data.screenAfterInterstitial = effect
                DrawEffect.OnShowInterstitial
            }
            else -> effect
        }
    }

    override fun onClickDefaultSizeButton() {
        // Each settings action raises countAds, which the share flow compares against 1.
        adsRepository.countAds++
        _state.updateState { copy(isShowDefaultSizeButton = false) }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnSetDefaultSize(data.landscapeCoefficient, data.defDrawX, data.defDrawY))
        }
    }

    override fun onClickCloseSettings() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnCloseSettings)
        }
    }

    override fun onClickOnionButton() {
        onSwitchOnion(!_state.value.isShowOnion)
    }

    override fun onSwitchOnion(isChecked: Boolean) {
        // Setting the same value does nothing, so countAds and the saved setting change only on a
        // real toggle.
        if (_state.value.isShowOnion == isChecked) return

        adsRepository.countAds++
        _state.updateState { copy(isShowOnion = isChecked) }
        settingsRepository.showOnion = _state.value.isShowOnion
        data.showOnion = _state.value.isShowOnion
        viewModelScope.launch {
            setOnionPosition(drawRepository.activeFrame)
        }
    }

    override fun onClickGridButton() {
        onSwitchGrid(!_state.value.isShowGrid)
    }

    override fun onSwitchGrid(isChecked: Boolean) {
        if (_state.value.isShowGrid == isChecked) return

        adsRepository.countAds++
        _state.updateState { copy(isShowGrid = isChecked) }
        settingsRepository.showGrid = _state.value.isShowGrid
    }

    override fun onClickProjectSettings() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(settingsScreenEffect)
        }
    }

}
