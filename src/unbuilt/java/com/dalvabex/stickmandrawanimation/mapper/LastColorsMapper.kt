/*
 * Reduces stored last-color rows to Int colors, for one row, a list, or each list a Flow emits.
 */
package com.dalvabex.stickmandrawanimation.mapper

import com.dalvabex.stickmandrawanimation.db.sql.Last_colors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<List<Last_colors>>.mapToModel(): Flow<List<Int>> {
    return this.map {
        it.toModeList()
    }
}

fun List<Last_colors>.toModeList(): List<Int> {
    return this.map {
        it.toModel()
    }
}

/**
 * toInt keeps only the low 32 bits of the stored Long.
 */
fun Last_colors.toModel(): Int {
    return this.color.toInt()
}
