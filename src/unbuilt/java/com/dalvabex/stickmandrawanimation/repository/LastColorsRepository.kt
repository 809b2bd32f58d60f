package com.dalvabex.stickmandrawanimation.repository

import kotlinx.coroutines.flow.Flow

/**
 * Recent colors as Ints, observable through lastColorsFlow or readable once.
 */
interface LastColorsRepository {
    val lastColorsFlow: Flow<List<Int>>
    suspend fun updateLastColors(colors: List<Int>)
    suspend fun getLastColors(): List<Int>
}
