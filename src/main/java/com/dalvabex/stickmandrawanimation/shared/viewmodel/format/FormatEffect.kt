/*
 * One-off effects for the format screen: show one of two dialogs, or pop the back stack.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.format

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class FormatEffect : BaseEffect() {
    data object OnShowSaleRewardDialog : FormatEffect()
    data object OnShowNewFramesThanksDialog : FormatEffect()
    data object OnPopBackStack : FormatEffect()
}
