/*
 * Immutable data describing one selectable background image with its locked and new flags.
 */
package com.dalvabex.stickmandrawanimation.model

data class Background(
    val id: Int,
    val backgroundImage: String,
    val isLocked: Boolean,
    val isNew: Boolean,
)
