/*
 * Declares recent-color storage, updated from a list plus one color and read as a Flow.
 */
package com.dalvabex.stickmandrawanimation.database.repository.lastcolors

import kotlinx.coroutines.flow.Flow

interface LastColorsRepository {

    fun updateLastColorsList(listColors: List<Int>, color: Int)

    val lastColorList: Flow<List<Int>>
}
