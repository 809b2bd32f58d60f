/*
 * Defines the only one-shot signal this dialog's view model emits, which asks to close the dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.internetconnection

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class InternetConnectionEffect : BaseEffect() {
    data object OnCloseDialog : InternetConnectionEffect()
}
