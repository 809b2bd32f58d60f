package com.dalvabex.stickmandrawanimation.domain.content.repository

import kotlinx.coroutines.flow.Flow

/**
 * Recent colors as Ints, observable through getLastColorsFlow or readable once.
 */
interface LastColorsRepository {
    fun getLastColorsFlow(): Flow<List<Int>>
    suspend fun updateLastColors(colors: List<Int>)
    suspend fun getLastColors(): List<Int>
}
