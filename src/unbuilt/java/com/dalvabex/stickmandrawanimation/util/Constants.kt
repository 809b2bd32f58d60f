/*
 * Holds two shared string keys, for drawables and frames per second.
 */
package com.dalvabex.stickmandrawanimation.util

object Constants {
    const val DRAWABLE = "drawable"
    const val FPS = "fps"
}
