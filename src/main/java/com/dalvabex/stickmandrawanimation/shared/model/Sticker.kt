package com.dalvabex.stickmandrawanimation.shared.model

/**
 * One sticker of a pack: groupId is the pack's index, id the sticker's index within it, and
 * imageName the drawable it is drawn from.
 */
data class Sticker(
    val id: Int,
    val groupId: Int,
    val imageName: String,
    val isSelected: Boolean = false
)
