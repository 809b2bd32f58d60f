package com.dalvabex.stickmandrawanimation.usecase.lessons

import com.dalvabex.stickmandrawanimation.models.Project.TrainingProject
import com.dalvabex.stickmandrawanimation.repository.TestRepository
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetLessonsUseCaseImpl(
    private val trainingRepository: TrainingRepository,
    private val testRepository: TestRepository
) : GetLessonsUseCase {

    /**
     * Display order by source index: 10, 11, 14, 12, 13, 0, 9, then 1 to 8. Requires at least 15
     * lessons, and any past index 14 are left out.
     */
    private fun changePosition(lessons: List<TrainingProject>): List<TrainingProject> {
        return getListByTest(
            lessons,
            11, 14,
            12, 13
        )
    }

    private fun getListByTest(
        trainingProjects: List<TrainingProject>,
        secondPosition: Int,
        thirdPosition: Int,
        fourthPosition: Int,
        fifthPosition: Int
    ) : List<TrainingProject> {
        // Selected lessons first, then lessons 1..8 in their original order
        val list = mutableListOf(
            trainingProjects[10],
            trainingProjects[secondPosition],
            trainingProjects[thirdPosition],
            trainingProjects[fourthPosition],
            trainingProjects[fifthPosition],
            trainingProjects[0],
            trainingProjects[9],
        )

        // subList's end index is exclusive, so this takes indices 1 through 8.
        list.addAll(trainingProjects.subList(1, 9))

        return list
    }

    /**
     * flowOn also moves the upstream repository flow to Dispatchers.Default.
     */
    override fun invoke(): Flow<List<TrainingProject>> =
        trainingRepository.getTrainingProjects()
            .map { changePosition(it) }
            .flowOn(Dispatchers.Default)
}
