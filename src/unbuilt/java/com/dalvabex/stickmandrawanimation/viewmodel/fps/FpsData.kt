/*
 * Holds the fps screen's mutable working data: two coroutine jobs, an ad-free flag, an animation
 * step counter with its delay, navigation targets, a preview name prefix and an optional starting
 * fps.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.fps

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

/**
 * Both jobs default to fresh active Job instances, so they can be read before any coroutine is
 * assigned.
 */
data class FpsData(
    var adsJob: Job = Job(),
    var previewAnimationJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var stepAnim: Int = 0,
    var delayAnim: Long = 250L,
    var toScreen: String = "NewProject",
    var screenAfterInterstitial: FpsEffect = FpsEffect.OnPopBackStack,
    val fpsPreviewStr: String = "fps_preview",
    var startFps: Int? = null
) : BaseData()
