/*
 * Immutable sticker pack record; isSelected defaults to false when omitted.
 */
package com.dalvabex.stickmandrawanimation.data.core.data

data class StickerPack(
    val id: Int,
    val icon: String,
    val isLocked: Boolean,
    val isSelected: Boolean = false
)
