package com.dalvabex.stickmandrawanimation.resource

/**
 * Maps a tooltip id, one of the TooltipId constants, to the tooltip text.
 */
interface LessonTooltipString {
    fun getTooltipText(tooltipId: String): String
}
