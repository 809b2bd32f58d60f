/*
 * Turns a TooltipId constant into its text by reading the matching string resource from the given
 * Context.
 */
package com.dalvabex.stickmandrawanimation.resource

import android.content.Context
import com.dalvabex.stickmandrawanimation.domain.common.util.TooltipId

class LessonTooltipStringImpl(private val context: Context): LessonTooltipString {
    /**
     * An unknown id, including the empty default, gives an empty text.
     */
    override fun getTooltipText(tooltipId: String): String = when (tooltipId) {
        // when compares ids with equals and takes the first match, so each constant must differ
        // from the others to reach its own branch.
        TooltipId.LOCKED_GRAY_MAGIC -> context.getString(R.string.locked_grey_magic)
        TooltipId.LOCKED_COLOR_MAGIC -> context.getString(R.string.locked_color_magic)
        TooltipId.LOCKED_LESSON_TIP -> context.getString(R.string.locked_lesson_tip)
        TooltipId.LOCKED_LESSON_TIP_2 -> context.getString(R.string.locked_lesson_tip_2)
        TooltipId.REDRAW_TOOLTIP -> context.getString(R.string.redraw_tooltip)
        else -> ""
    }
}
