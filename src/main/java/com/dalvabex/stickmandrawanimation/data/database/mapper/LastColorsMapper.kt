/*
 * Turns stored recent-color rows into plain Int color values, either as a single list or as a Flow
 * that maps each emitted query result.
 */
package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.database.sql.Last_colors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each list the upstream Flow emits goes through toModeList; an empty list maps to an empty list.
 */
fun Flow<List<Last_colors>>.mapToModel(): Flow<List<Int>> {
    return map { it.toModeList() }
}

fun List<Last_colors>.toModeList(): List<Int> {
    return map { it.toModel() }
}

/**
 * toInt keeps the low 32 bits of the stored Long.
 */
fun Last_colors.toModel(): Int {
    return color.toInt()
}
