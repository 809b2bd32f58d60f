/*
 * Reports whether the current project's training lesson is one of a fixed set of names. It reads
 * the repository's current project and matches its training project name by substring. Nothing is
 * cached, so each call reads the repository again.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons

import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository

class IsCurrentLessonBlackUseCaseImpl(
    private val projectRepository: ProjectRepository
) : IsCurrentLessonBlackUseCase {

    /**
     * True for the same names that get getDefaultList in UpdateLastColorsUseCaseImpl, except
     * light_boat.
     */
    override fun invoke(): Boolean {
        // Read once into a local, so the null check smart-casts it for every contains call below.
        val trainingProject = projectRepository.currentProject.trainingProject
        if (trainingProject == null) return false

        // Keys are tested top to bottom with substring matching, so a name like hard_cat_2 also
        // matches hard_cat. The false branches give the same result as else.
        return when {
            trainingProject.contains("light_fire") -> true
            trainingProject.contains("light_fox") -> true
            trainingProject.contains("light_bird") -> true

            trainingProject.contains("middle_cat") -> true
            trainingProject.contains("middle_explosion") -> true
            trainingProject.contains("middle_walk") -> true

            trainingProject.contains("hard_cat") -> true
            trainingProject.contains("hard_wolf") -> true
            trainingProject.contains("hard_dance") -> true

            trainingProject.contains("light_stickman_fortnight") -> true
            trainingProject.contains("light_stickman_naruto") -> true

            // A name containing an earlier key returns true even if it also contains one of these.
            trainingProject.contains("light_garland") -> false
            trainingProject.contains("light_boat") -> false
            trainingProject.contains("light_frog") -> false
            trainingProject.contains("light_ghost") -> false
            else -> false
        }
    }
}
