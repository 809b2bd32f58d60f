/*
 * Mutable sale-screen state: a coroutine Job for ads, an ads-free flag, and the screen to show
 * after an interstitial.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.sale

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

data class SaleData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var toScreen: String = "Start",
    var screenAfterInterstitial: SaleEffect = SaleEffect.ShowStartScreen

) : BaseData()
