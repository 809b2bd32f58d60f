/*
 * Exposes the current cancel-screen choice as a state flow, plus suspend calls that switch it.
 */
package com.dalvabex.stickmandrawanimation.data.magic.cancelscreen

import kotlinx.coroutines.flow.StateFlow

interface CancelScreenRepository {
    val screenStateFlow: StateFlow<CancelScreenState>

    suspend fun onClickCancel()
    suspend fun onClickRegeneration()
}
