/*
 * Picks, from the cached projects, the one with the highest id whose training project equals the
 * lesson name and that is completed as a lesson, or null when none qualifies.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.projects

import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository

class GetLastProjectLessonImpl(
    private val myProjectsRepository: MyProjectsRepository
) : GetLastProjectLesson {

    override operator fun invoke(lessonName: String): Project.MyProject? = myProjectsRepository
        .cashProjects
        .filter { it.trainingProject == lessonName }
        .filter { it.isCompletedAsLesson }
        .maxByOrNull { it.id }
}
