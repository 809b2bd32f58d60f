/*
 * Declares background-list operations: a reactive stream of all backgrounds, a check for new
 * items, and per-id updates.
 */
package com.dalvabex.stickmandrawanimation.database.repository.backgrounds

import com.dalvabex.stickmandrawanimation.core.data.Background
import kotlinx.coroutines.flow.Flow

interface BackgroundRepository {
    fun getBackgrounds(): Flow<List<Background>>
    fun isNewBackgroundExist(): Boolean
    fun unlockBackgroundById(backgroundId: Int)
    fun deleteNewStateById(backgroundId: Int)
}
