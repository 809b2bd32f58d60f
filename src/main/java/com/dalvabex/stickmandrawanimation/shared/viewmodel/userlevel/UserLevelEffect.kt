/*
 * Declares the one-shot effect the user-level view model emits to close its dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class UserLevelEffect : BaseEffect() {
    data object OnCloseDialog : UserLevelEffect()
}
