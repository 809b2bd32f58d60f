/*
 * Immutable record pairing a background id with its image string and flags.
 */
package com.dalvabex.stickmandrawanimation.data.core.data

data class Background(
    val id: Int,
    val backgroundImage: String,
    val isLocked: Boolean,
    val isNew: Boolean,
)
