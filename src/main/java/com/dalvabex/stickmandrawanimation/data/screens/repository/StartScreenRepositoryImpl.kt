package com.dalvabex.stickmandrawanimation.data.screens.repository

import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class StartScreenRepositoryImpl : StartScreenRepository {
    private companion object {
        /**
         * Position meaning nothing is selected; also the initial value.
         */
        const val UNSELECTED_AMOUNT = -1

        /**
         * Tab 0 shows the projects, tab 1 the lessons, which are shown first.
         */
        const val LESSONS_TAB_POSITION = 1
    }

    private val _isLessonsModeFlow = MutableStateFlow(true)
    /**
     * Read-only view, so the mode changes only through changeTabPosition.
     */
    private val isLessonsModeFlow: Flow<Boolean> = _isLessonsModeFlow

    private val _positionSelectedItem = MutableStateFlow(-1)
    override val positionSelectedItem: Flow<Int> = _positionSelectedItem

    override fun changeTabPosition(position: Int) {
        _isLessonsModeFlow.value = position == LESSONS_TAB_POSITION
    }

    // Selecting the already selected position clears the selection
    override fun changeSelectedPosition(position: Int) {
        // Selecting 3 twice gives 3, then -1. Passing -1 always clears the selection.
        _positionSelectedItem.value =
            if (_positionSelectedItem.value == position || position == -1) UNSELECTED_AMOUNT
            else position
    }

    override fun isLessonsModeFlow(): Flow<Boolean> = isLessonsModeFlow
}
