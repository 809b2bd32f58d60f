/*
 * Lesson data that defaults to id -1 and one frame; only the frame image names and level can be
 * reassigned.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

data class CurrentLesson(
    val id: Int = -1,
    val name: String = "",
    val countFrame: Int = 1,
    val complication: Int? = null,
    var listOfFrameImageNames: List<String> = listOf(),
    var level: Int = 0,
)
