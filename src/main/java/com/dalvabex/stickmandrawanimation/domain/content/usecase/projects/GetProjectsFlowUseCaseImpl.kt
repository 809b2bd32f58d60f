/*
 * Builds a stream of start screen states by merging lessons, the user's projects, the lessons mode
 * flag and two ad-free flags into one value. combineProjects packs the five values into
 * CombineProjects. flatMapProjects then reads level progress once and turns each packed value into
 * screen states. flatMapLatest cancels the previous inner flow whenever any source changes, so a
 * stale selection listener never emits old data.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.projects

import com.dalvabex.stickmandrawanimation.domain.common.models.CombineProjects
import com.dalvabex.stickmandrawanimation.domain.common.models.ModuleData
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.models.StartScreenProjects
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.GetLessonsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.GetLevelStateProgressUseCase
import kotlinx.collections.immutable.toImmutableList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class GetProjectsFlowUseCaseImpl(
    private val getLessonsUseCase: GetLessonsUseCase,
    private val myProjectsRepository: MyProjectsRepository,
    private val startScreenRepository: StartScreenRepository,
    private val adsRepository: AdsRepository,
    private val getLevelStateProgressUseCase: GetLevelStateProgressUseCase
) : GetProjectsFlowUseCase {
    // The first flowOn moves combine and its five sources to IO. The second applies only to
    // flatMapLatest and its inner flows, which run on Default. Moving either call changes which
    // stages run on which dispatcher.
    override fun invoke(): Flow<StartScreenProjects> {
        // combine waits until all five sources have emitted once, then emits on any change.
        return combine(
            getLessonsUseCase(),
            myProjectsRepository.getMyProjects(),
            startScreenRepository.isLessonsModeFlow(),
            adsRepository.isAdsFreeByMoneyFlow(),
            adsRepository.isAdsFree(),
            ::combineProjects
        )
            .flowOn(Dispatchers.IO)
            .flatMapLatest { flatMapProjects(it) }
            .flowOn(Dispatchers.Default)
    }

    // combine passes values by position. Three of them are Booleans, so reordering the flows in
    // invoke would still compile but would silently swap lessons mode and the two ad-free flags.
    private fun combineProjects(
        modules: List<ModuleData>,
        myProjects: List<Project.MyProject>,
        isLessonsMode: Boolean,
        isAdsFreeByMoney: Boolean,
        isAdsFree: Boolean
    ): CombineProjects {
        return CombineProjects(
            modules,
            myProjects,
            isLessonsMode,
            isAdsFreeByMoney,
            isAdsFree
        )
    }

    // The mode picks both the tab index, 1 for lessons and 0 for projects, and whether the inner
    // flow is finite or keeps listening.
    private suspend fun flatMapProjects(combineProjects: CombineProjects): Flow<StartScreenProjects> =
        with(combineProjects) {
            // The level is read once per combined value, so it follows completed lessons.
            val levelProgress = getLevelStateProgressUseCase()
            // Lessons mode emits once per combined value and ignores the selected position.
            if (isLessonsMode) {
                // UNSELECTED_POSITION is -1, so no project is marked selected unless a project's
                // id is -1. This flow completes after its single emit.
                flow {
                    emit(
                        StartScreenProjects(
                            modules.toImmutableList(),
                            getProjectsWithNewProject(myProjects, UNSELECTED_POSITION),
                            LESSONS_TAB_POSITION,
                            isAdsFreeByMoney,
                            isAdsFree,
                            levelProgress.currentLevel,
                            levelProgress.nextLevel,
                            levelProgress.progressLevel
                        )
                    )
                }
            } else {
                // The selection is compared with project ids, not list indexes. For example, with
                // project ids 3 and 5 and a selection of 5, the result is NewProject, then 3
                // unselected, then 5 selected.
                flow {
                    // Re-emits on every selection change without recombining, until the next
                    // upstream value cancels this flow.
                    startScreenRepository.positionSelectedItem.collect { positionSelectedItem ->
                        emit(
                            StartScreenProjects(
                                modules.toImmutableList(),
                                getProjectsWithNewProject(myProjects, positionSelectedItem),
                                PROJECTS_TAB_POSITION,
                                isAdsFreeByMoney,
                                isAdsFree,
                                levelProgress.currentLevel,
                                levelProgress.nextLevel,
                                levelProgress.progressLevel
                            )
                        )
                    }
                }
            }
        }

    // Marks the selected project and puts the "new project" item first
    private fun getProjectsWithNewProject(
        myProjects: List<Project.MyProject>,
        positionSelectedItem: Int
    ): List<Project> =
        myProjects.map { project ->
            project.copy(
                isSelected = project.id == positionSelectedItem
            )
        }
            .toMutableList<Project>()
            .apply {
                // Inserting at index 0 shifts every project by one.
                add(FIRST_POSITION, Project.NewProject)
            }

    // FIRST_POSITION and PROJECTS_TAB_POSITION are both 0 but mean different things: an insertion
    // index and a tab index.
    private companion object {
        const val FIRST_POSITION = 0
        const val UNSELECTED_POSITION = -1
        const val PROJECTS_TAB_POSITION = 0
        const val LESSONS_TAB_POSITION = 1
    }
}
