/*
 * Holds mutable policy-flow data: a coroutine Job for ads, an ads-free flag, and the next screen,
 * by default the sale screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policy

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class PolicyData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,

    var toScreen: String = "Sale",
    var screenAfterInterstitial: PolicyEffect = PolicyEffect.ShowSaleScreen
) : BaseData()
