package com.dalvabex.stickmandrawanimation.usecase.projects

import com.dalvabex.stickmandrawanimation.models.CombineProjects
import com.dalvabex.stickmandrawanimation.models.Project
import com.dalvabex.stickmandrawanimation.models.StartScreenProjects
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.usecase.lessons.GetLessonsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class GetProjectsFlowUseCaseImpl(
    private val getLessonsUseCase: GetLessonsUseCase,
    private val myProjectsRepository: MyProjectsRepository,
    private val startScreenRepository: StartScreenRepository,
    private val adsRepository: AdsRepository
) : GetProjectsFlowUseCase {
    override fun invoke(): Flow<StartScreenProjects> {
        // combine waits until all five sources have emitted once, then emits on any change.
        return combine(
            getLessonsUseCase(),
            myProjectsRepository.myProjects,
            startScreenRepository.isLessonsModeFlow,
            adsRepository.isAdsFreeByMoneyFlow,
            adsRepository.isAdsFree,
            ::combineProjects
        )
            .flowOn(Dispatchers.IO)
            .flatMapLatest { flatMapProjects(it) }
            .flowOn(Dispatchers.Default)
    }

    private fun combineProjects(
        trainingProjects: List<Project.TrainingProject>,
        myProjects: List<Project.MyProject>,
        isLessonsMode: Boolean,
        isAdsFreeByMoney: Boolean,
        isAdsFree: Boolean
    ): CombineProjects {
        return CombineProjects(
            trainingProjects,
            myProjects,
            isLessonsMode,
            isAdsFreeByMoney,
            isAdsFree
        )
    }

    private suspend fun flatMapProjects(combineProjects: CombineProjects): Flow<StartScreenProjects> =
        with(combineProjects) {
            // Lessons mode emits once per combined value and ignores the selected position.
            if (isLessonsMode) {
                flow {
                    emit(
                        StartScreenProjects(
                            if (isAdsFreeByMoney) {
                                // Training projects are copied only when isAdsFreeByMoney.
                                // Otherwise the list passes through unchanged.
                                trainingProjects.map {
                                    it.copy(isAdsFree = isAdsFree.not())
                                }
                            } else {
                                trainingProjects
                            },
                            isLessonsMode,
                            isAdsFreeByMoney,
                            isAdsFree
                        )
                    )
                }
            } else {
                flow {
                    // Re-emits on every selection change without recombining, until the next
                    // upstream value cancels this flow.
                    startScreenRepository.positionSelectedItem.collect { positionSelectedItem ->
                        emit(
                            StartScreenProjects(
                                // Marks the selected project and puts the "new project" item first
                                myProjects.map { project ->
                                    project.copy(
                                        isChoiceProject = project.id == positionSelectedItem
                                    )
                                }
                                    .toMutableList()
                                    .apply {
                                        // Inserting at index 0 shifts every project by one.
                                        add(FIRST_POSITION, Project.NewProject)
                                    },
                                isLessonsMode,
                                isAdsFreeByMoney,
                                isAdsFree
                            )
                        )
                    }
                }
            }
        }

    private companion object {
        const val FIRST_POSITION = 0
    }
}
