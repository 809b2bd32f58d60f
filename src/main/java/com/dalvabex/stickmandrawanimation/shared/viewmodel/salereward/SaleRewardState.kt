/*
 * Holds the count label, which starts as " (0/2)" with a leading space.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class SaleRewardState(
    val countText: String = " (0/2)"
) : BaseState()
