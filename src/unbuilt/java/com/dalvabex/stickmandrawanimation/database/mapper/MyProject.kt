/*
 * Converts draw_project rows to Project.MyProject models and back, storing each boolean as a 1L or
 * 0L long and widening or narrowing the numeric fields between Long or Double and Int or Float. On
 * the read path, the paid ads-free flag overrides stored values by forcing unlimited frames on and
 * the watermark off. Rows not marked as created are dropped from lists.
 */
package com.dalvabex.stickmandrawanimation.database.mapper

import com.dalvabex.stickmandrawanimation.database.sql.Draw_project
import com.dalvabex.stickmandrawanimation.models.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_TRUE = 1L
private const val IS_FALSE = 0L
private const val IS_UNLIMITED_FRAMES = 1L
private const val IS_NOT_UNLIMITED_FRAMES = 0L

fun Flow<List<Draw_project>>.mapToModel(isAdsFreeByMoney: Boolean): Flow<List<Project.MyProject>> =
    this.map { it.toModeList(isAdsFreeByMoney) }

/**
 * The result can be shorter than the input, because any row whose is_created is not 1 is removed
 * after mapping.
 */
fun List<Draw_project>.toModeList(isAdsFreeByMoney: Boolean): List<Project.MyProject> =
    this.map { it.toModel(isAdsFreeByMoney) }.filter { it.isCreated }

/**
 * Only is_created == 1 counts as created, while is_watermark counts as on for every value except
 * 0, so a stored 2 still gives a watermark unless isAdsFreeByMoney is true.
 */
fun Draw_project.toModel(isAdsFreeByMoney: Boolean): Project.MyProject =
    Project.MyProject(
        id = this.id.toInt(),
        folder = this.folder,
        name = this.name,
        fps = this.fps.toInt(),
        canvasFormat = this.canvas_format.toFloat(),
        width = this.width.toInt(),
        height = this.height.toInt(),
        countFrame = this.count_frame.toInt(),
        unlimitedFrames = isAdsFreeByMoney || this.unlimited_frames == IS_TRUE,
        trainingProject = this.training_project,
        isCreated = this.is_created == IS_TRUE,
        isMp4Format = this.is_mp4_format == IS_TRUE,
        isWatermark = this.is_watermark != IS_FALSE && !isAdsFreeByMoney
    )

/**
 * This saves the model's already adjusted flags, so a project read with isAdsFreeByMoney true is
 * written back with unlimited_frames 1 and is_watermark 0.
 */
fun Project.MyProject.toDrawProject(): Draw_project = Draw_project(
    id = this.id.toLong(),
    folder = this.folder,
    name = this.name,
    fps = this.fps.toLong(),
    canvas_format = this.canvasFormat.toDouble(),
    width = this.width.toLong(),
    height = this.height.toLong(),
    count_frame = this.countFrame.toLong(),
    unlimited_frames = if (this.unlimitedFrames) IS_UNLIMITED_FRAMES else IS_NOT_UNLIMITED_FRAMES,
    training_project = this.trainingProject,
    is_created = if (this.isCreated) IS_TRUE else IS_FALSE,
    is_mp4_format = if (this.isMp4Format) IS_TRUE else IS_FALSE,
    is_watermark = if (this.isWatermark) IS_TRUE else IS_FALSE
)
