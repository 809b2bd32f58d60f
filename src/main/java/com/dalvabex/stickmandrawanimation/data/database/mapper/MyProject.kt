/*
 * Maps between Draw_project database rows and Project.MyProject models in both directions. Long
 * columns become Int, the double canvas_format becomes Float, and 0/1 flags become Booleans. The
 * lesson_type column is translated through a fixed id table. When isAdsFreeByMoney is true,
 * reading a row sets unlimitedFrames to true and isWatermark to false, whatever is stored. The
 * Flow form maps each emitted list and keeps only projects whose is_created equals 1.
 */
package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.database.sql.Draw_project
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_TRUE = 1L

private const val IS_FALSE = 0L

private const val IS_UNLIMITED_FRAMES = 1L

private const val IS_NOT_UNLIMITED_FRAMES = 0L

/**
 * Most flags are true only when they equal exactly 1, but is_watermark counts any nonzero value as
 * true. For example, is_watermark = 2 with isAdsFreeByMoney false gives isWatermark true.
 */
internal fun Draw_project.toModel(isAdsFreeByMoney: Boolean): Project.MyProject =
        Project.MyProject(
                id = id.toInt(),
                folder = folder,
                name = name,
                fps = fps.toInt(),
                canvasFormat = canvas_format.toFloat(),
                width = width.toInt(),
                height = height.toInt(),
                countFrame = count_frame.toInt(),
                unlimitedFrames = isAdsFreeByMoney || unlimited_frames == IS_UNLIMITED_FRAMES,
                trainingProject = training_project,
                countDrawProject = count_draw_project.toInt(),
                lessonType = getLessonType(lesson_type),
                isCreated = is_created == IS_TRUE,
                isMp4Format = is_mp4_format == IS_TRUE,
                isWatermark = is_watermark != IS_FALSE && !isAdsFreeByMoney,
                isAiLesson = is_ai_lesson == IS_TRUE,
                isDisableGeneration = is_disable_generation == IS_TRUE,
                isOld = is_old == IS_TRUE,
                isCompletedAsLesson = is_completed_as_lesson == IS_TRUE
        )

/**
 * Rows are mapped first and then filtered on the mapped isCreated, so every row whose is_created
 * is not 1 is dropped.
 */
internal fun List<Draw_project>.toModeList(isAdsFreeByMoney: Boolean) =
        map { it.toModel(isAdsFreeByMoney) }
                .filter { it.isCreated }

/**
 * This writes back the model's Boolean values, so a model read with isAdsFreeByMoney true is
 * stored with unlimited_frames 1 and is_watermark 0. For unlimited_frames it uses
 * IS_TRUE/IS_FALSE, which hold the same 1/0 values as the IS_UNLIMITED_FRAMES constants.
 */
internal fun Project.MyProject.toDrawProject() = Draw_project(
        id = id.toLong(),
        folder = folder,
        name = name,
        fps = fps.toLong(),
        canvas_format = canvasFormat.toDouble(),
        width = width.toLong(),
        height = height.toLong(),
        count_frame = countFrame.toLong(),
        unlimited_frames = if (unlimitedFrames) IS_TRUE else IS_FALSE,
        training_project = trainingProject,
        count_draw_project = countDrawProject.toLong(),
        is_created = if (isCreated) IS_TRUE else IS_FALSE,
        is_mp4_format = if (isMp4Format) IS_TRUE else IS_FALSE,
        is_watermark = if (isWatermark) IS_TRUE else IS_FALSE,
        is_ai_lesson = if (isAiLesson) IS_TRUE else IS_FALSE,
        is_disable_generation = if (isDisableGeneration) IS_TRUE else IS_FALSE,
        lesson_type = getLessonTypeId(lessonType),
        is_old = if (isOld) IS_TRUE else IS_FALSE,
        is_completed_as_lesson = if (isCompletedAsLesson) IS_TRUE else IS_FALSE
)

/**
 * These ids are what the lesson_type column stores. getLessonType must stay their exact inverse,
 * and renumbering an entry changes how existing rows are read.
 */
internal fun getLessonTypeId(lessonType: LessonType) = when (lessonType) {
    LessonType.None -> 0L
    LessonType.TracingPaper -> 1L
    LessonType.Sticker -> 2L
    LessonType.FloodFill -> 3L
    LessonType.DrawAndFloodFill -> 4L
    LessonType.Magic -> 5L
}

/**
 * The inverse of getLessonTypeId; an unknown id reads as LessonType.None.
 */
internal fun getLessonType(lessonTypeId: Long) = when (lessonTypeId) {
    1L -> LessonType.TracingPaper
    2L -> LessonType.Sticker
    3L -> LessonType.FloodFill
    4L -> LessonType.DrawAndFloodFill
    5L -> LessonType.Magic
    else -> LessonType.None
}

/**
 * Each emitted list is converted with toModeList, so the same isAdsFreeByMoney value applies to
 * every emission.
 */
fun Flow<List<Draw_project>>.mapToModel(isAdsFreeByMoney: Boolean) = map { list ->
    list.toModeList(isAdsFreeByMoney)
}
