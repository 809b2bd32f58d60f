/*
 * Handles the reward claim on the thanks screen. onClickGetReward calls the lock-stickers
 * repository's update with 5 and then clears the isShowNewFramesThanks setting, both directly
 * rather than in a coroutine. It publishes no state or effect values of its own and uses the base
 * state, effect and data types.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframesthanks

import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class NewFramesThanksViewModel(
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
) : BaseSEEDViewModel<BaseState, BaseEffect, NewFramesThanksEvent, BaseData>(),
    NewFramesThanksEvent {

    override lateinit var state: StateFlow<BaseState>
    override lateinit var effect: SharedFlow<BaseEffect>
    /**
     * event returns the view model itself, so screen calls land on onClickGetReward below.
     */
    override val event: NewFramesThanksEvent = this
    override val data: BaseData = BaseData()

//region = Event implementation =
    override fun onClickGetReward() {
        lockStickersPackRepository.updateLockStickersPack(5)
        settingsRepository.isShowNewFramesThanks = false
    }
//endregion = Event implementation =
}
