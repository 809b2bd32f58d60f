/*
 * Declares the background data contract: a stream of background lists, plus two write operations
 * keyed by an integer background id.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.backgrounds

import com.dalvabex.stickmandrawanimation.data.core.data.Background
import kotlinx.coroutines.flow.Flow

interface BackgroundRepository {
    fun getBackgrounds(): Flow<List<Background>>
    fun unlockBackgroundById(backgroundId: Int)
    fun deleteNewStateById(backgroundId: Int)
}
