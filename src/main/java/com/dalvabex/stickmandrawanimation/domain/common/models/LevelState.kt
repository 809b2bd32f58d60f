/*
 * Three states of a level: unavailable, available, or fully achieved.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

sealed interface LevelState {

    data object NotAvailable : LevelState

    data object Available : LevelState

    data object FullAchievement : LevelState
}
