package com.dalvabex.stickmandrawanimation.shared.model

/**
 * What the lesson tooltip's button does: open the lesson, unlock it with a reward, or nothing.
 */
enum class TooltipButtonState {
    Opened,
    AdClosed,
    Blocked,
}
