package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepository
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository,
    private val drawRepository: DrawRepository,
    private val cancelScreenRepository: CancelScreenRepository,
    private val mainScope: CoroutineScope,
    private val humanAnimationsRepository: HumanAnimationsRepository,
) :
    BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent,
    KoinComponent,
    BillingHandler {

    private companion object {
        private const val MIN_SCALE = 3f
        private const val MAX_SCALE = 70f
    }

    private val _state = MutableStateFlow(DrawState())
    private val _effect = MutableSharedFlow<DrawEffect>()

    private fun onSomethingWentWrong(effect: DrawRepositoryState.OnSomethingWentWrong) {
        sendAnalyticsEventUseCases(
            Send.EvMagicError(
                effect.errorCode,
                effect.socketId,
            )
        )
        // An error closes every panel and sets isLoadingVideoFile.
        _state.update {
            it.closeAllPanels().copy(
                isLoadingVideoFile = true,
            )
        }
    }

    /**
     * Limits a scale to [MIN_SCALE, MAX_SCALE]. For example, 1.5 becomes 3, 100 becomes 70, and 12
     * is unchanged.
     */
    private fun clamp(value: Float): Float {
        val result = when {
            value < MIN_SCALE -> MIN_SCALE
            value > MAX_SCALE -> MAX_SCALE
            else -> value
        }
        return result
    }

    override fun onClickSettingsTutorial() {
        onClickButtonSettings()
        // The popup argument tells the buttons apart: 0 settings, 1 OK, 2 background.
        sendAnalyticsEventUseCases(
            Send.BtnTutorialLaterPopup(0)
        )
    }

    override fun onClickOkSettingsTutorial() {
        adsRepository.countAds += 1
        toolTutorialRepository.onHideSettingsTutorial()
        sendAnalyticsEventUseCases(
            Send.BtnTutorialLaterPopup(1)
        )
    }

    override fun onClickSettingsBackgroundTutorial() {
        adsRepository.countAds += 1
        toolTutorialRepository.onHideSettingsTutorial()
        sendAnalyticsEventUseCases(
            Send.BtnTutorialLaterPopup(2)
        )
    }

    override fun onClickAiFrame() {
        adsRepository.countAds += 1
        // This work runs on the injected mainScope, so it is not cancelled together with
        // viewModelScope.
        mainScope.launch {
            drawRepository.onClickAiFrame()
            // After the AI frame is applied, the selection returns to the first frame.
            setFramePosition(0)
        }
    }

    override fun onClickAiFrameTutorial() {
        toolTutorialRepository.onHideSettingsTutorial()
        _state.update { it.closeAllPanels() }
        // The ad counter is incremented here through onClickAiFrame, so it is not repeated in this
        // method.
        onClickAiFrame()
    }

    override fun onClickOkAiFrameTutorial() {
        adsRepository.countAds += 1
        sendAnalyticsEventUseCases(
            Send.BtnTutorialChangeMagic(0)
        )
        toolTutorialRepository.onHideSettingsTutorial()
    }

    override fun onClickBackgroundAiFrameTutorial() {
        adsRepository.countAds += 1
        sendAnalyticsEventUseCases(
            Send.BtnTutorialChangeMagic(1)
        )
        toolTutorialRepository.onHideSettingsTutorial()
    }

    private fun onClickBtnGenerateFrames() {
        val project = projectRepository.getCurrentProject()
        val sendBtnGenerateMagic = Send.BtnGenerateMagic(
            camera = project.trainingProject.orEmpty(),
            projectId = project.id
        )
        // A disabled button still reports the tap, with status = false, and then returns without
        // generating.
        if (data.isDisableGenerationButton) {
            sendAnalyticsEventUseCases(
                sendBtnGenerateMagic.copy(
                    status = false
                )
            )
            // Cancelling the previous job first means repeated taps on a disabled button restart
            // the 3-second window. Without it, an older job could close the requirements dialog
            // early.
            data.notEnableGenerationJob.cancel()
            data.notEnableGenerationJob = viewModelScope.launch {
                val isEmptyMagicFrame = drawRepository.isEmptyMagicFrame()
                if (isEmptyMagicFrame) {
                    _state.update { it.closeAllPanels().copy(isRequirementsDialogOpen = true) }
                }
                // The requirements dialog stays open for 3000 ms before all panels close. When the
                // magic frame is not empty, the panels are still closed after the delay.
                delay(3000L)
                _state.update { it.closeAllPanels() }
            }
            return
        }

        viewModelScope.launch {
            sendAnalyticsEventUseCases(
                sendBtnGenerateMagic.copy(
                    status = true
                )
            )
            humanAnimationsRepository.selectDefaultHumanAnimation()
            val isExistGeneratedFrames = drawRepository.isExistGeneratedFrames()
            // With no generated frames yet, the animation picker opens. Otherwise the cancellation
            // notice is shown so existing frames are not silently replaced.
            if (!isExistGeneratedFrames) {
                _effect.emit(DrawEffect.OnShowAnimations)
                return@launch
            }

            cancelScreenRepository.onClickRegeneration()
            _effect.emit(DrawEffect.OnShowFramesCancellationNoticeDialog)
        }
    }

    override fun onClickCancelGeneration() {
        adsRepository.countAds += 1

        sendAnalyticsEventUseCases(Send.BtnCloseMagicProgress)
        // This uses mainScope, like onClickAiFrame, so the cancel request and its notice are not
        // tied to viewModelScope.
        mainScope.launch {
            cancelScreenRepository.onClickCancel()
            _effect.emit(DrawEffect.OnShowFramesCancellationNoticeDialog)
        }
    }
}
