/*
 * Handles the reward click by passing 5 to the locked sticker pack repository and then setting the
 * new-frames thanks setting to false. The class is its own event handler: the event property
 * returns this instance. The state and effect flows are lateinit and are not assigned here, so
 * they must be set before anything reads them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframesthanks

import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.base.BaseEffect
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class NewFramesThanksViewModel(
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
) : BaseSEEDViewModel<BaseState, BaseEffect, NewFramesThanksEvent, BaseData>(), NewFramesThanksEvent {
    override lateinit var state: StateFlow<BaseState>

    override lateinit var effect: SharedFlow<BaseEffect>

    override val event: NewFramesThanksEvent
        get() = this
    override val data: BaseData = BaseData()

    override fun onClickGetReward() {
        lockStickersPackRepository.updateLockStickersPack(5)
        // This runs only after the pack update returns, so if that call throws, the setting is not
        // changed.
        settingsRepository.setShowNewFramesThanks(false)
    }
}
