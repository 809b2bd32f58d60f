/*
 * Declares the operations for reading, clearing the new flag on, and unlocking backgrounds, with
 * the list observed as a Flow.
 */
package com.dalvabex.stickmandrawanimation.db.backgrounds

import com.dalvabex.stickmandrawanimation.model.Background
import kotlinx.coroutines.flow.Flow

interface BackgroundRepository {
    fun getBackgrounds(): Flow<List<Background>>
    fun isNewBackgroundExist(): Boolean
    fun deleteNewStateById(backgroundId: Int)
    fun unlockBackgroundById(backgroundId: Int)
}
