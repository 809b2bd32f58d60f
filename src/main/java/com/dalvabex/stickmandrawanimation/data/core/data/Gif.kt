/*
 * Pairs an id with image names; isChecked and isLocked can change after construction.
 */
package com.dalvabex.stickmandrawanimation.data.core.data

data class Gif(
    val id: Int,
    val imageNames: List<String>,
    var isChecked: Boolean,
    var isLocked: Boolean
)
