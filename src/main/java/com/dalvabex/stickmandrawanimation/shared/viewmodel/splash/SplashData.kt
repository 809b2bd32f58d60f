/*
 * Mutable splash-screen flags and three coroutine jobs, all defaulting to false or a fresh Job.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.splash

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class SplashData(
	var adsJob: Job = Job(),
	var adJob: Job = Job(),
	var initAdsJob: Job = Job(),

	var isSplashScreenShowed: Boolean = false,
	var isAdsFreeByMoney: Boolean = false,
	var isPolicyApplied: Boolean = false,
	var isSplashAdLoaded: Boolean = false,
	var isAdManagerBound: Boolean = false
) : BaseData()
