/*
 * Drives a five-star rating screen. Each star click stores its count in data.rating, tints that
 * many stars GOLD and the rest GRAY, enables the rate button and increments
 * adsRepository.countAds. The view model serves as its own RatingEvent, so the UI calls these
 * methods through event and observes state and effect. The rate button shows the thanks message
 * and then, in a coroutine, sends the rating and text as an analytics event. When the comment
 * field is hidden, it also emits OnOpenMarket.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.rating

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RatingViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val isIosUseCase: IsIosUseCase,
) : BaseSEEDViewModel<RatingState, RatingEffect, RatingEvent, RatingData>(),
    RatingEvent {

    private companion object {

        /**
         * Same value as the RatingState defaults, so a reset looks like a fresh state.
         */
        const val GRAY = 0xFFCBDDE9.toInt()

        const val GOLD = 0xFFFFD54F.toInt()
    }

    private val _state = MutableStateFlow(RatingState())

    override val state: StateFlow<RatingState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an OnOpenMarket emitted while nothing collects is dropped, not
     * queued.
     */
    private val _effect = MutableSharedFlow<RatingEffect>()

    override val effect: SharedFlow<RatingEffect> = _effect.asSharedFlow()

    override val event: RatingEvent = this

    /**
     * Rating stays 0 until a star is clicked.
     */
    override val data = RatingData()

    override fun onLoadState() {
        // Only on iOS are all fields copied back to their defaults; elsewhere the current state is
        // kept as is.
        if (isIosUseCase()) {
            _state.update {
                it.copy(
                    isShowComment = false,
                    isVisibleThanks = false,
                    isRateDisable = true,
                    firstTintColor = GRAY,
                    secondTintColor = GRAY,
                    thirdTintColor = GRAY,
                    fourthTintColor = GRAY,
                    fifthTintColor = GRAY,
                )
            }
        }
    }

    override fun onClickFirstStar() {
        // Every star click and the rate press add one, so changing the chosen star three times
        // adds three.
        adsRepository.countAds++
        data.rating = 1
        // Example: a click on the third star sets rating 3, GOLD on stars one to three and GRAY on
        // four and five; isVisibleThanks is left unchanged.
        _state.update {
            it.copy(
                isShowComment = true,
                isRateDisable = false,
                firstTintColor = GOLD,
                secondTintColor = GRAY,
                thirdTintColor = GRAY,
                fourthTintColor = GRAY,
                fifthTintColor = GRAY,
            )
        }
    }

    override fun onClickSecondStar() {
        adsRepository.countAds++
        data.rating = 2
        _state.update {
            it.copy(
                isShowComment = true,
                isRateDisable = false,
                firstTintColor = GOLD,
                secondTintColor = GOLD,
                thirdTintColor = GRAY,
                fourthTintColor = GRAY,
                fifthTintColor = GRAY,
            )
        }
    }

    override fun onClickThirdStar() {
        adsRepository.countAds++
        data.rating = 3
        _state.update {
            it.copy(
                isShowComment = true,
                isRateDisable = false,
                firstTintColor = GOLD,
                secondTintColor = GOLD,
                thirdTintColor = GOLD,
                fourthTintColor = GRAY,
                fifthTintColor = GRAY,
            )
        }
    }

    override fun onClickFourthStar() {
        adsRepository.countAds++
        data.rating = 4
        // Four or five stars hide the comment field, and onClickRateButton later reads this to
        // decide on opening the store.
        _state.update {
            it.copy(
                isShowComment = false,
                isRateDisable = false,
                firstTintColor = GOLD,
                secondTintColor = GOLD,
                thirdTintColor = GOLD,
                fourthTintColor = GOLD,
                fifthTintColor = GRAY,
            )
        }
    }

    override fun onClickFifthStar() {
        adsRepository.countAds++
        data.rating = 5
        _state.update {
            it.copy(
                isShowComment = false,
                isRateDisable = false,
                firstTintColor = GOLD,
                secondTintColor = GOLD,
                thirdTintColor = GOLD,
                fourthTintColor = GOLD,
                fifthTintColor = GOLD,
            )
        }
    }

    override fun onClickRateButton(rateText: String) {
        adsRepository.countAds++
        _state.update {
            // Set before the coroutine starts, so the thanks message shows without waiting for
            // analytics.
            it.copy(
                isVisibleThanks = true,
            )
        }

        // The effect is emitted only after the analytics call returns; if that call throws, no
        // OnOpenMarket is sent.
        viewModelScope.launch {
            sendAnalyticsEventUseCases(
                Send.EvRating(
                    data.rating,
                    rateText,
                ),
            )

            // Low ratings show the comment field instead of opening the store
            if (!_state.value.isShowComment) {
                // Reads the state as it is now: a rating of 5 leaves isShowComment false and opens
                // the store, while a rating of 2 emits nothing.
                _effect.emit(RatingEffect.OnOpenMarket)
            }
        }
    }
}
