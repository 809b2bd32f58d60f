/*
 * Immutable fps screen state; the default frame name matches FpsData's fpsPreviewStr followed by
 * step 0.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.fps

import com.dalvabex.stickmandrawanimation.base.BaseState

data class FpsState(
    val frameString: String = "fps_preview0",
    val fps: Int = 5
) : BaseState()
