/*
 * Holds mutable sale-screen state: the ad-free flag, an ads coroutine job, and where to navigate,
 * defaulting to the start screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.sale

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class SaleData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var toScreen: String = "Start",
    var screenAfterInterstitial: SaleEffect = SaleEffect.ShowStartScreen
) : BaseData()
