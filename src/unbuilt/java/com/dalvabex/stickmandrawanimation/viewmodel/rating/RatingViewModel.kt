/*
 * Drives a five-star rating screen. Each star handler stores the rating in data, increments
 * adsRepository.countAds, enables the rate button and tints stars up to the tapped one GOLD and
 * the rest GRAY. Ratings 1 to 3 show the comment field, while 4 and 5 hide it. The rate button
 * shows the thanks view, then in viewModelScope sends the stored rating and text to analytics and
 * emits OnOpenMarket only while the comment field is hidden. onLoadState resets every flag and
 * star to gray, but only when isIosUseCase returns true.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.rating

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Suppress("MemberVisibilityCanBePrivate")
class RatingViewModel(
    private val adsRepository: AdsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val isIosUseCase: IsIosUseCase
) :

    BaseSEEDViewModel<RatingState, RatingEffect, RatingEvent, RatingData>(),
    RatingEvent {


    /**
     * Only this class writes _state, and observers get the read-only state view.
     */
    private val _state = MutableStateFlow(RatingState())
    override val state: StateFlow<RatingState> = _state.asStateFlow()

    /**
     * Created with no replay or buffer, so an effect emitted while nothing collects effect is
     * dropped, and emit suspends until current collectors receive it.
     */
    private val _effect = MutableSharedFlow<RatingEffect>()
    override val effect: SharedFlow<RatingEffect> = _effect.asSharedFlow()

    /**
     * The view model implements RatingEvent itself, so UI calls go straight to these handlers.
     */
    override val event: RatingEvent = this

    /**
     * Holds the rating outside state, and onClickRateButton reads it for analytics.
     */
    override val data: RatingData = RatingData()

    override fun onClickFifthStar() {
        // Every handler except onLoadState increments this counter, the rate button included.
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

    override fun onClickFirstStar() {
        adsRepository.countAds++

        data.rating = 1

        // Ratings 1 to 3 set isShowComment to true, which later stops the market effect; one star
        // gives GOLD, then four GRAY.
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

    override fun onClickFourthStar() {
        adsRepository.countAds++

        data.rating = 4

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

    override fun onClickRateButton(rateText: String) {
        adsRepository.countAds++

        _state.update {
            // Thanks is shown at once, before the analytics call finishes.
            it.copy(
                isVisibleThanks = true,
            )
        }

        viewModelScope.launch {
            analyticsUseCases.sendEvRating(data.rating, rateText)

            // Reads state after sendEvRating returns: after four stars isShowComment is false, so
            // OnOpenMarket is emitted; after two stars it is true and nothing is emitted.
            if (!_state.value.isShowComment) _effect.emit(RatingEffect.OnOpenMarket)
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
                fifthTintColor = GRAY
            )
        }
    }

    override fun onLoadState() {
        // On other platforms the current state is left unchanged.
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
                    fifthTintColor = GRAY
                )
            }
        }
    }


    private companion object {
        /**
         * GRAY equals the default tint in RatingState, so a reset state and a fresh one have the
         * same star tints.
         */
        const val GOLD: Int = -10929
        const val GRAY: Int = -3416599
    }
}
