package com.dalvabex.stickmandrawanimation.resources

import android.content.Context
import com.dalvabex.stickmandrawanimation.R

class LessonNameStringImpl(private val context: Context): LessonNameString {
    /**
     * Ids 0 to 8 each have their own name; any other id, including negative ones, falls back to
     * the generic stickman text.
     */
    override fun getLessonName(lessonId: Int): String = when (lessonId) {
        0 -> context.getString(R.string.small_fire_text)
        1 -> context.getString(R.string.cute_fox_text)
        2 -> context.getString(R.string.weird_bird_text)
        3 -> context.getString(R.string.inflated_cat_text)
        4 -> context.getString(R.string.explosion_text)
        5 -> context.getString(R.string.falling_text)
        6 -> context.getString(R.string.waving_cat_text)
        7 -> context.getString(R.string.running_dog_text)
        8 -> context.getString(R.string.dance_text)
        else -> context.getString(R.string.stickman_text)
    }
}
