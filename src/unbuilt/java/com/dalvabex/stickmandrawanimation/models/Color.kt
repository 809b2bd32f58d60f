/*
 * Wraps an Int color, marked as either a background color or an instrument color.
 */
package com.dalvabex.stickmandrawanimation.models

sealed class Color {
  data class Background(val color: Int) : Color()
  data class Instrument(val color: Int) : Color()
}
