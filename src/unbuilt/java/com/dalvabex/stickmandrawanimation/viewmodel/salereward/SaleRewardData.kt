/*
 * Carries the sale reward screen's data; previousScreen defaults to "project".
 */
package com.dalvabex.stickmandrawanimation.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.base.BaseData

data class SaleRewardData(var previousScreen: String = "project") : BaseData()
