/*
 * Declares the two effect values of the new-stickers flow as parameterless singleton data objects.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class NewStickersEffect : BaseEffect() {

    data object OnShowInterReward : NewStickersEffect()

    data object OnCloseDialog : NewStickersEffect()

}
