/*
 * Declares a repository contract exposing a read-only list of lesson projects.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.Project

interface TrainingRepository {
    val cashProjects: List<Project.Lesson>
}
