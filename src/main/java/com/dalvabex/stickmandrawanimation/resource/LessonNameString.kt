package com.dalvabex.stickmandrawanimation.resource

/**
 * Maps a lesson name to the name shown for that lesson.
 */
interface LessonNameString {
    fun getLessonName(lessonName: String): String
}
