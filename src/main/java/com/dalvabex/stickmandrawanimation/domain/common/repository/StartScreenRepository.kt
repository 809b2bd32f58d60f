/*
 * Exposes lessons-mode and selected-position flows, which StartScreenRepositoryImpl updates from
 * changeTabPosition and changeSelectedPosition.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import kotlinx.coroutines.flow.Flow

interface StartScreenRepository {
    fun isLessonsModeFlow(): Flow<Boolean>
    val positionSelectedItem: Flow<Int>
    fun changeSelectedPosition(position: Int)
    fun changeTabPosition(position: Int)
}
