/*
 * Sealed set of one-shot effects; the only one closes the delete dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.delete

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class DeleteEffect : BaseEffect() {
    data object OnCloseDeleteDialog : DeleteEffect()
}
