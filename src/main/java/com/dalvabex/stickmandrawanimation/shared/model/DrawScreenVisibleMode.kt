package com.dalvabex.stickmandrawanimation.shared.model

/**
 * Whether the draw screen shows the canvas for drawing or plays the frames back.
 */
sealed class DrawScreenVisibleMode {
    data object NormalMode : DrawScreenVisibleMode()
    data object PlayMode : DrawScreenVisibleMode()
}
