/*
 * Sealed set of background modes, where only Pattern carries an image name and Image and Color are
 * singletons.
 */
package com.dalvabex.stickmandrawanimation.model

sealed class BackgroundState {

  data class Pattern(val backgroundImage: String) : BackgroundState()

  object Image : BackgroundState()

  object Color : BackgroundState()

}
