package com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose

import android.graphics.Color
import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

/**
 * Mutable screen state: black background, first render pending, and back-stack pop after an
 * interstitial by default.
 */
data class BackgroundChooseData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var colorBackground: Int = Color.BLACK,
    var isFirstRenderBackground: Boolean = true,
    var toScreen: String = "NewProject",
    var screenAfterInterstitial: BackgroundChooseEffect = BackgroundChooseEffect.OnPopBackStack,
    var rewardBackgroundPosition: Int = 0,
) : BaseData()
