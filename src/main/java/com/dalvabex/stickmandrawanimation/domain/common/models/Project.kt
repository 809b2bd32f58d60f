/*
 * Models the kinds of project the app handles as one closed set: lessons, magic projects, user
 * projects and a single marker for a new project. Every parameter has a default, so each type can
 * be built with no arguments.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

/**
 * Because the class is sealed, a when over a Project can cover all four cases without an else
 * branch.
 */
sealed class Project {
    /**
     * isLocked and the two name lists are var, so they can change in place. Data-class equality
     * and hashCode include them, so changing them changes equality.
     */
    data class Lesson(
        val id: Int = -1,
        val name: String = "",
        val countFrame: Int = 1,
        val complication: Int = 0,
        var isLocked: Boolean = true,
        var listOfFrameImageNames: List<String> = emptyList(),
        var listOfTracingPaperNames: List<String> = emptyList(),
        val isCompleted: Boolean = false,
        val lessonType: LessonType = LessonType.None,
        val isAvailable: Boolean = true,
        val isNew: Boolean = false,
        val level: Int = 1,
        val module: Int = 1,
        val isRewind: Boolean = false,
        val isRepeatLocked: Boolean = false
    ) : Project()

    /**
     * lessonType defaults to LessonType.Magic here, while Lesson and MyProject default to
     * LessonType.None.
     */
    data class Magic(
        val id: Int = -1,
        val name: String = "",
        val countFrame: Int = 1,
        val listOfFrameImageNames: List<String> = emptyList(),
        var listOfTracingPaperNames: List<String> = emptyList(),
        val lessonType: LessonType = LessonType.Magic
    ) : Project()

    /**
     * trainingProject is the only nullable field.
     */
    data class MyProject(
        val id: Int = -1,
        val folder: String = "",
        val name: String = "",
        val fps: Int = 8,
        val canvasFormat: Float = 1f,
        val width: Int = 10,
        val height: Int = 10,
        val countFrame: Int = 1,
        val unlimitedFrames: Boolean = false,
        val trainingProject: String? = null,

        val countDrawProject: Int = 0,
        val lessonType: LessonType = LessonType.None,
        val isCreated: Boolean = false,
        val isSelected: Boolean = false,

        val isExistAsCareer: Boolean = false,

        val isMp4Format: Boolean = true,
        val isWatermark: Boolean = true,
        val isAiLesson: Boolean = false,
        val isDisableGeneration: Boolean = true,
        val isOld: Boolean = false,
        val isCompletedAsLesson: Boolean = false,
    ) : Project()

    /**
     * A data object has exactly one instance and a readable toString.
     */
    data object NewProject: Project()
}
