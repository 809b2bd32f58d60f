package com.dalvabex.stickmandrawanimation.resources

/**
 * Maps a lesson id to the name shown for that lesson.
 */
interface LessonNameString {
    fun getLessonName(lessonId: Int): String
}
