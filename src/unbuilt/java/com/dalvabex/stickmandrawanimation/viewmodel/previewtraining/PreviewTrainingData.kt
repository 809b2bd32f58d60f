/*
 * Holds mutable bookkeeping for the preview screen: two coroutine jobs, the ad-free flag, and the
 * navigation targets used around an interstitial.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.previewtraining

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

data class PreviewTrainingData(
    var adsJob: Job = Job(),
    var previewJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var toScreen: String = "Start",
    var screenAfterInterstitial: PreviewTrainingEffect = PreviewTrainingEffect.OnPopBackStack,
) : BaseData()
