/*
 * Mutable working data kept outside the UI state: two coroutine jobs, an ad-free flag, a preview
 * step counter and delay, and an optional starting fps.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.fps

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * Both jobs start as fresh Job instances, delayAnim defaults to 250, and startFps stays null until
 * assigned.
 */
data class FpsData(
    var adsJob: Job = Job(),
    var previewAnimationJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var stepAnim: Int = 0,
    var delayAnim: Long = 250,
    val fpsPreviewStr: String = "fps_preview",
    var startFps: Int? = null
) : BaseData()
