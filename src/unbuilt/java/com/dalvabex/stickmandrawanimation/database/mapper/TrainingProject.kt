/*
 * Converts training_project rows into Project.TrainingProject models and fills in the per-frame
 * image name lists on every conversion. toModelWithContext runs the same conversion on a chosen
 * coroutine context, which is Dispatchers.Default by default. The lesson id decides whether the
 * tracing-paper names differ from the frame names.
 */
package com.dalvabex.stickmandrawanimation.database.mapper

import com.dalvabex.stickmandrawanimation.database.sql.Training_project
import com.dalvabex.stickmandrawanimation.models.Project
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val GARLAND_LESSON_ID = 11
private const val BOAT_LESSON_ID = 12
private const val TRACING_PAPER = "_tracing_paper"

fun Flow<List<Training_project>>.mapToModel(): Flow<List<Project.TrainingProject>> =
    this.map { it.toModeList() }

fun List<Training_project>.toModeList(): List<Project.TrainingProject> =
    this.map { it.toModel() }

suspend fun Training_project.toModelWithContext(
    context: CoroutineContext = Dispatchers.Default
): Project.TrainingProject = withContext(context) { toModel() }

private fun Training_project.toModel(): Project.TrainingProject =
    Project.TrainingProject(
        id = this.id.toInt(),
        name = this.name,
        countFrame = this.count_frame.toInt(),
        complication = this.complication.toInt(),
        isLocked = this.is_locked == 1L,
        isCompleted = this.is_completed == 1L
    ).setListOfFrameImageNames()

/**
 * This mutates the model in place and returns the same instance. Frame indices start at 0, so
 * lesson 11 named cat with 2 frames gets frames cat0 and cat1 and tracing papers
 * cat_tracing_paper0 and cat_tracing_paper1. A countFrame of 0 or less leaves both lists empty.
 */
private fun Project.TrainingProject.setListOfFrameImageNames(): Project.TrainingProject {
    val listOfFrames = arrayListOf<String>()
    val listOfTracingPapers = arrayListOf<String>()

    // Only these lessons have separate tracing paper images
    val suffixTextForTracingPaper =
        if (this.id == GARLAND_LESSON_ID || this.id == BOAT_LESSON_ID) TRACING_PAPER else ""

    for (i in 0 until this.countFrame) {
        listOfFrames.add(this.name + i)
        listOfTracingPapers.add(this.name + suffixTextForTracingPaper + i)
    }
    this.listOfFrameImageNames = listOfFrames
    this.listOfTracingPaperNames = listOfTracingPapers
    return this
}
