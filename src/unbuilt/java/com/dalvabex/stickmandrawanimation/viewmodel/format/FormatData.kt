package com.dalvabex.stickmandrawanimation.viewmodel.format

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

/**
 * Defaults to a new Job, so adsJob is never null and can be cancelled.
 */
data class FormatData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var toScreen: String = "NewProject", //helps to come back to appropriate screen after interstitial
    var screenAfterInterstitial: FormatEffect = FormatEffect.OnPopBackStack //helps to come back to appropriate screen after interstitial
) : BaseData()
