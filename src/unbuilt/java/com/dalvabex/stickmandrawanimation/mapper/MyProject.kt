/*
 * Converts database project rows to Project.MyProject models and back. The Flow and list mappers
 * both delegate to the single-row toModel, so the field mapping lives in one place. Integer
 * columns arrive as Long and are narrowed with toInt, and canvas_format goes from Double to Float.
 * Boolean flags are stored as 1L and 0L.
 */
package com.dalvabex.stickmandrawanimation.mapper

import com.dalvabex.stickmandrawanimation.db.sql.Draw_project
import com.dalvabex.stickmandrawanimation.model.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * When reading, a flag is true only if the column equals 1; any other stored value, not just 0,
 * maps to false.
 */
private const val IS_TRUE = 1L
private const val IS_FALSE = 0L
private const val IS_UNLIMITED_FRAMES = 1L
private const val IS_NOT_UNLIMITED_FRAMES = 0L

/**
 * Each list the source Flow emits is re-mapped, so every database emission yields a fresh model
 * list.
 */
fun Flow<List<Draw_project>>.mapToModel() = map {
    it.toModeList()
}

fun List<Draw_project>.toModeList(): List<Project.MyProject> = map {
    it.toModel()
}

fun Draw_project.toModel() = Project.MyProject(
    id = id.toInt(),
    folder = folder,
    name = name,
    fps = fps.toInt(),
    canvasFormat = canvas_format.toFloat(),
    width = width.toInt(),
    height = height.toInt(),
    countFrame = count_frame.toInt(),
    unlimitedFrames = unlimited_frames == IS_UNLIMITED_FRAMES, // map to boolean value
    trainingProject = training_project,
    isCreated = is_created == IS_TRUE, // map to boolean value
    isMp4Format = is_mp4_format == IS_TRUE
)

/**
 * Inverse of toModel; Int and Float values widen to Long and Double without loss, so a model
 * survives a round trip unchanged.
 */
fun Project.MyProject.toDrawProject() = Draw_project(
    id = id.toLong(),
    folder = folder,
    name = name,
    fps = fps.toLong(),
    canvas_format = canvasFormat.toDouble(),
    width = width.toLong(),
    height = height.toLong(),
    count_frame = countFrame.toLong(),
    unlimited_frames = if (unlimitedFrames) IS_UNLIMITED_FRAMES else IS_NOT_UNLIMITED_FRAMES, // map to db format
    training_project = trainingProject,
    is_created = if (isCreated) IS_TRUE else IS_FALSE, // map to db format
    is_mp4_format = if (isMp4Format) IS_TRUE else IS_FALSE
)
