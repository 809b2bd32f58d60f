/*
 * Tags an Int color as Background or Brush; data classes compare by value.
 */
package com.dalvabex.stickmandrawanimation.core.data

sealed class Color {
    data class Background(val color: Int) : Color()
    data class Brush(val color: Int) : Color()
}
