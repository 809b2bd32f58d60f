/*
 * Keeps the cancel-screen choice in settings and mirrors it in a state flow. The flow starts from
 * the stored integer. Each click handler writes settings first and then emits the new state, so an
 * instance built later reads the same choice.
 */
package com.dalvabex.stickmandrawanimation.data.magic.cancelscreen

import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CancelScreenRepositoryImpl(
    private val settingsRepository: SettingsRepository
) : CancelScreenRepository {
    /**
     * The stored setting is read only once, at construction, so changes to the setting made
     * elsewhere never reach this flow.
     */
    private val _screenStateFlow = MutableStateFlow(getDefaultScreenState())
    override val screenStateFlow: StateFlow<CancelScreenState> = _screenStateFlow.asStateFlow()

    // Any stored value other than CANCEL_SCREEN falls back to the regeneration screen
    private fun getDefaultScreenState(): CancelScreenState {
        return when (settingsRepository.currentCancelScreen) {
            CANCEL_SCREEN -> CancelScreenState.Cancel
            else -> CancelScreenState.Regeneration
        }
    }

    override suspend fun onClickCancel() {
        settingsRepository.currentCancelScreen = CANCEL_SCREEN
        _screenStateFlow.emit(CancelScreenState.Cancel)
    }

    override suspend fun onClickRegeneration() {
        settingsRepository.currentCancelScreen = REGENERATE_SCREEN
        _screenStateFlow.emit(CancelScreenState.Regeneration)
    }

    private companion object {
        /**
         * These integer codes are what settings stores, and on reading back only 0 maps to Cancel.
         */
        const val CANCEL_SCREEN = 0
        const val REGENERATE_SCREEN = 1
    }
}
