package com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose

import android.graphics.Color
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * Mutable screen state: black background and first render pending by default.
 */
data class BackgroundChooseData(
    var adsJob: Job = Job(),
    var backgroundsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var colorBackground: Int = Color.BLACK,
    var isFirstRenderBackground: Boolean = true,
    var rewardBackgroundPosition: Int = 0,
) : BaseData()
