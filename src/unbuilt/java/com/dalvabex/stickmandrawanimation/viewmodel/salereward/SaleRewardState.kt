/*
 * Holds the screen's count label, which defaults to " (0/2)" with a leading space.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.base.BaseState

data class SaleRewardState(val countText: String = " (0/2)") : BaseState()
