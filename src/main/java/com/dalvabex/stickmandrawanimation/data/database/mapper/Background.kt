/*
 * Maps SQLDelight Backgrounds rows to Background models, singly, as a list, or on each emission of
 * a query flow, converting the Long id to Int.
 */
package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.data.database.sql.Backgrounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_LOCKED_TRUE = 1L
private const val IS_NEW_TRUE = 1L

/**
 * Each new query result is mapped in full, not as a diff.
 */
fun Flow<List<Backgrounds>>.mapToModel(): Flow<List<Background>> {
    return map { it.toModeList() }
}

fun List<Backgrounds>.toModeList(): List<Background> {
    return map { it.toModel() }
}

/**
 * Only a stored value of 1 counts as true; any other value maps to false.
 */
fun Backgrounds.toModel(): Background {
    return Background(
        id = id.toInt(),
        backgroundImage = backgrond_image,
        isLocked = is_locked == IS_LOCKED_TRUE,
        isNew = is_new == IS_NEW_TRUE
    )
}
