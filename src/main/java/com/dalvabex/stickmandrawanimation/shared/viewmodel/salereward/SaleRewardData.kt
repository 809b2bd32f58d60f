/*
 * Mutable screen data that records the previous screen and defaults to "project".
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.shared.base.BaseData

data class SaleRewardData(
    var previousScreen: String = "project",
): BaseData()
