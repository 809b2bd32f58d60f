package com.dalvabex.stickmandrawanimation.domain.content.usecase.animations

import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetHumanAnimationsUseCaseImpl(
    private val humanAnimationsRepository: HumanAnimationsRepository,
    private val projectRepository: ProjectRepository,
) : GetHumanAnimationsUseCase {

    /**
     * The first animation is the one named like the current lesson, or the first stored one. The
     * second is the next locked animation after it, wrapping around; with none locked, the next
     * one. Fewer than two stored animations emit nothing.
     */
    override fun invoke(): Flow<Pair<HumanAnimation, HumanAnimation>> =
        humanAnimationsRepository.getHumanAnimations()
            .filter { humanAnimations -> humanAnimations.size > 1 }
            .map { humanAnimations ->
                val lessonName = projectRepository.currentProject.trainingProject
                val firstIndex = humanAnimations
                    .indexOfFirst { it.name == lessonName }
                    .coerceAtLeast(FIRST_INDEX)
                val nextAnimations = List(humanAnimations.size - 1) { index ->
                    humanAnimations[(firstIndex + index + 1) % humanAnimations.size]
                }
                val secondAnimation = nextAnimations.firstOrNull { it.isLocked } ?: nextAnimations.first()

                humanAnimations[firstIndex] to secondAnimation
            }

    private companion object {
        const val FIRST_INDEX = 0
    }
}
