/*
 * Declares how the recently used color list is updated and observed as a Flow.
 */
package com.dalvabex.stickmandrawanimation.db.lastcolors

import kotlinx.coroutines.flow.Flow

interface LastColorsRepository {
    fun updateLastColorsList(listColors: List<Int>, color: Int)
    fun getLastColorList(): Flow<List<Int>>
}
