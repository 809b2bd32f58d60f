/*
 * Serves the stickman animation list from the human_animations table, each item marked chosen or
 * locked, and keeps the current choice in a StateFlow that getHumanAnimations combines with the
 * table query. Selecting only updates that flow, so collectors get a new list with new isChosen
 * flags. Unlocking writes to the table, whose change re-runs the query and also re-emits. When the
 * current project has no trainingProject, selectDefaultHumanAnimation falls back to the default
 * name.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.humananimations

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.database.mapper.toModeList
import com.dalvabex.stickmandrawanimation.data.database.sql.HumanAnimationsQueries
import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The chosen animation lives in memory only; the lock state is stored.
 */
class HumanAnimationsRepositoryImpl(
    private val humanAnimationsQueries: HumanAnimationsQueries,
    private val projectRepository: ProjectRepository,
) : HumanAnimationsRepository {

    /**
     * Starts at the default, so before any selection the row with that name, if present, is marked
     * chosen.
     */
    private val _currentHumanAnimation = MutableStateFlow(DEFAULT_HUMAN_ANIMATION)

    /**
     * Re-emits when the table or the choice changes, sorted by id.
     */
    override fun getHumanAnimations(): Flow<List<HumanAnimation>> = combine(
        humanAnimationsQueries.getHumanAnimations()
            .asFlow()
            .mapToList(Dispatchers.IO),
        _currentHumanAnimation
    ) { humanAnimations, currentHumanAnimation ->
        humanAnimations
            .sortedBy { it.id }
            .toModeList(currentHumanAnimation)
    }
        .flowOn(Dispatchers.Default)

    override fun getCurrentHumanAnimation(): String = _currentHumanAnimation.value

    override fun selectHumanAnimation(name: String) {
        // Any string is taken as is; a name with no row leaves every item unchosen. Setting the
        // same name again emits nothing, because a StateFlow skips equal values.
        _currentHumanAnimation.value = name
    }

    /**
     * A magic lesson's name is also the name of its animation; outside a lesson the first
     * animation is chosen.
     */
    override fun selectDefaultHumanAnimation() {
        _currentHumanAnimation.value =
            projectRepository.currentProject.trainingProject ?: DEFAULT_HUMAN_ANIMATION
    }

    override fun unlockHumanAnimation(name: String) {
        // The table change this causes makes getHumanAnimations re-query and emit the new lock
        // state.
        humanAnimationsQueries.unlockHumanAnimation(name)
    }

    private companion object {
        const val DEFAULT_HUMAN_ANIMATION = "hip_hop_dancing"
    }
}
