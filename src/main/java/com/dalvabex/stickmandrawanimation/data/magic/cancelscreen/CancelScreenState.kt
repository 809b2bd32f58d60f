/*
 * Defines the two screens the cancel-screen repository can switch between.
 */
package com.dalvabex.stickmandrawanimation.data.magic.cancelscreen

sealed interface CancelScreenState {
    data object Cancel : CancelScreenState
    data object Regeneration : CancelScreenState
}
