/*
 * Immutable state holding the preview frame name and the fps, which defaults to 5.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.fps

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

/**
 * The default frameString is FpsData's fpsPreviewStr followed by 0.
 */
data class FpsState(
    val frameString: String = "fps_preview0",
    val fps: Int = 5
) : BaseState()
