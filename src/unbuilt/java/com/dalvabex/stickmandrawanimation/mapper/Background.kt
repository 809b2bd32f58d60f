/*
 * Turns background rows into Background models; the Flow version maps each emitted list, and the
 * list version maps each row through toModel.
 */
package com.dalvabex.stickmandrawanimation.mapper

import com.dalvabex.stickmandrawanimation.db.sql.Backgrounds
import com.dalvabex.stickmandrawanimation.model.Background
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Boolean columns are stored as 1/0 in the database
private const val IS_LOCKED_TRUE = 1L
private const val IS_NEW_TRUE = 1L

fun Flow<List<Backgrounds>>.mapToModel(): Flow<List<Background>> {
    return this.map {
        it.toModeList()
    }
}

fun List<Backgrounds>.toModeList(): List<Background> {
    return this.map {
        it.toModel()
    }
}

/**
 * A flag is true only when it equals 1; 0 or any other value gives false.
 */
fun Backgrounds.toModel(): Background {
    return Background(
        id = id.toInt(),
        backgroundImage = backgrond_image,
        isLocked = is_locked == IS_LOCKED_TRUE,
        isNew = is_new == IS_NEW_TRUE
    )
}
