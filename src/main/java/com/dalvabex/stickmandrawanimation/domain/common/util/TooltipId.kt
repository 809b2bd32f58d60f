/*
 * Tooltip id strings; the LOCKED_GRAY_MAGIC value is spelled "grey".
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

@Suppress("MayBeConstant")
object TooltipId {
    const val LOCKED_GRAY_MAGIC = "locked_grey_magic"
    const val LOCKED_COLOR_MAGIC = "locked_color_magic"
    const val LOCKED_LESSON_TIP = "locked_lesson_tip"
    const val LOCKED_LESSON_TIP_2 = "locked_lesson_tip_2"
    const val REDRAW_TOOLTIP = "redraw_tooltip"
}
