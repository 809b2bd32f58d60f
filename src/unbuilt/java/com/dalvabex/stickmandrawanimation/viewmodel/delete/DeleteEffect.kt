/*
 * One-shot signal that tells the delete dialog to close once a button's work is done.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.delete

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class DeleteEffect: BaseEffect() {
    data object OnCloseDeleteDialog : DeleteEffect()
}
