/*
 * Maps training project rows to Project.TrainingProject models, in one direction only, and fills
 * in each model's frame image names after it is built.
 */
package com.dalvabex.stickmandrawanimation.mapper

import com.dalvabex.stickmandrawanimation.db.sql.Training_project
import com.dalvabex.stickmandrawanimation.model.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Only 1 counts as locked; any other value maps to unlocked.
 */
private const val IS_LOCKED_TRUE = 1L

fun Flow<List<Training_project>>.mapToModel() = map {
    it.toModeList()
}

fun List<Training_project>.toModeList(): List<Project.TrainingProject> = map {
    it.toModel()
}

fun Training_project.toModel(): Project.TrainingProject = Project.TrainingProject(
    id = id.toInt(),
    name = name,
    countFrame = count_frame.toInt(),
    complication = complication.toInt(),
    isLocked = is_locked == IS_LOCKED_TRUE // map to boolean value
).setListOfFrameImageNames()

/**
 * Changes the model in place and returns it; name "run" with countFrame 3 gives run0, run1, run2,
 * and a countFrame of zero gives an empty list.
 */
private fun Project.TrainingProject.setListOfFrameImageNames(): Project.TrainingProject {
    listOfFrameImageNames = (0 until countFrame).map {
        "$name$it"
    }

    return this
}
