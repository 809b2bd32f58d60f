/*
 * Wraps an Int color to mark whether it belongs to an instrument or the background.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

sealed class Color {
    data class Instrument(
        val color: Int,
    ) : Color()

    data class Background(
        val color: Int,
    ) : Color()
}
