/*
 * View model behind a dialog that lets the user pick one of two stick-figure animations and start
 * frame generation. onLoadState subscribes to a pair of animations from the use case, makes each
 * one's click select it in the repository, and publishes both, the lock flag and the current name
 * through a StateFlow. Generate either starts generation or, when the chosen animation is locked,
 * stores its name in data and asks the UI for a rewarded ad. The ad callbacks then send analytics
 * using that stored name and unlock it on show. onSaveState cancels the job that onLoadState
 * stored.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.animations

import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.animations.GetHumanAnimationsUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AnimationsViewModel(
    private val getHumanAnimationsUseCase: GetHumanAnimationsUseCase,
    private val humanAnimationsRepository: HumanAnimationsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val drawRepository: DrawRepository,
    private val adsRepository: AdsRepository,
    private val isIosUseCase: IsIosUseCase,
    private val mainScope: CoroutineScope
) : BaseSEEDViewModel<AnimationsState, AnimationsEffect, AnimationsEvent, AnimationsData>(),
    AnimationsEvent {

    private val _state = MutableStateFlow(AnimationsState())
    override val state: StateFlow<AnimationsState> = _state.asStateFlow()

    private val _effect = MutableSharedFlow<AnimationsEffect>()
    override val effect: SharedFlow<AnimationsEffect> = _effect.asSharedFlow()

    /**
     * The view model implements its own event interface, so UI calls such as onClickGenerateButton
     * land on this instance.
     */
    override val event: AnimationsEvent = this

    override val data: AnimationsData = AnimationsData()

    override fun onLoadState() {
        data.animationsJob = getHumanAnimationsUseCase()
            .onEach { renderHumanAnimations(it) }
            .launchIn(viewModelScope)
    }

    private fun renderHumanAnimations(
        humanAnimations: Pair<HumanAnimation, HumanAnimation>
    ) {
        val humanAnimation1 = humanAnimations.first
        val humanAnimation2 = humanAnimations.second

        // The lock state of the chosen animation decides whether generation needs a reward
        var isLocked = if (humanAnimation1.isChosen) humanAnimation1.isLocked else false
        // Tells the state which slot is selected; if both animations report isChosen, the second
        // one wins because its check runs later.
        var isSecondChosen = false

        // Only the repository is told here; the state changes when renderHumanAnimations runs
        // again with new values.
        humanAnimation1.onClick = {
            humanAnimationsRepository.selectHumanAnimation(humanAnimation1.name)
        }

        // If neither animation is chosen, isLocked stays false and Generate skips the reward.
        if (humanAnimation2.isChosen) {
            isLocked = humanAnimation2.isLocked
            isSecondChosen = true
        }

        humanAnimation2.onClick = {
            humanAnimationsRepository.selectHumanAnimation(humanAnimation2.name)
        }

        _state.update {
            // Arguments are positional, so their order must match the first five parameters of
            // AnimationsState.
            it.copy(
                humanAnimation1,
                humanAnimation2,
                isLocked,
                humanAnimationsRepository.getCurrentHumanAnimation(),
                isSecondChosen
            )
        }
    }

    override fun onSaveState() {
        data.animationsJob.cancel()
    }

    override fun onClickCancelButton() {
        // Counts dialog actions toward ads; both buttons increment it and a shown rewarded ad
        // resets it to 0.
        adsRepository.countAds++
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.BtnMagicSelectCancel)
            _effect.emit(AnimationsEffect.OnCloseDialog)
        }
    }

    override fun onClickGenerateButton() {
        adsRepository.countAds++
        val currentAnimation = humanAnimationsRepository.getCurrentHumanAnimation()
        // The lock decision comes from the last rendered state, while the name is read fresh from
        // the repository.
        if (_state.value.isLocked) {
            onShowReward(currentAnimation)
            return
        }
        onStartGeneration(animationName = currentAnimation)
    }

    private fun onShowReward(name: String) {
        data.rewardHumanAnimation = name
        // For a name such as "dance" this gives "human_animation_dance"; every rewarded-ad
        // analytics event below reuses this text.
        data.rewardText = "$HUMAN_ANIMATION$name"
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.BtnMagicSelectUnlock(name))
            _effect.emit(AnimationsEffect.OnShowRewardAds)
        }
    }

    private fun onStartGeneration(animationName: String) {
        // Runs in the injected mainScope rather than viewModelScope, so generation does not depend
        // on this view model's scope while the dialog closes just after.
        mainScope.launch {
            drawRepository.onClickBtnGenerateFrames(isIosUseCase())
        }
        viewModelScope.launch {
            sendAnalyticsEventUseCases(
                Send.BtnMagicSelectGenerate(animationName)
            )
            _effect.emit(AnimationsEffect.OnCloseDialog)
        }
    }

    override fun onSendAdRewStart(placementId: String) {
        // Relies on rewardText set by onShowReward before the ad was requested.
        sendAnalyticsEventUseCases(Send.AdRewStart(data.rewardText, placementId))
    }

    override fun onSendAdRewShow(placementId: String) {
        // Unlocks the animation stored when the reward was requested, then resets the ad counter.
        humanAnimationsRepository.unlockHumanAnimation(data.rewardHumanAnimation)
        adsRepository.countAds = 0
        sendAnalyticsEventUseCases(
            Send.AdRewShow(data.rewardText, placementId)
        )
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases(
            Send.AdRewFail(data.rewardText, placementId, errorCode)
        )
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(
            Send.AdRewPaid(placementId, data.rewardText, price)
        )
    }

    private companion object {
        @Deprecated(message = "use & remove value from strings.xml")
        const val HUMAN_ANIMATION = "human_animation_"
    }
}
