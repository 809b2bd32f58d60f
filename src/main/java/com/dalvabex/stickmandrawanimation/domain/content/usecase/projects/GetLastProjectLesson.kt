/*
 * Contract that maps a lesson name to a project, or null when absent.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.projects

import com.dalvabex.stickmandrawanimation.domain.common.models.Project

interface GetLastProjectLesson {
    operator fun invoke(lessonName: String): Project.MyProject?
}
