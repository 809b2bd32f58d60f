package com.dalvabex.stickmandrawanimation.shared.model

/**
 * One entry of the recent colors: id is its position in the list, color the packed ARGB Int.
 */
data class LastColor(
    val id: Int,
    val color: Int
)
