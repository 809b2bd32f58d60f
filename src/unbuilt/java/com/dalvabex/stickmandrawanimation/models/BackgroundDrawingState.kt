/*
 * A closed set of background states: image and color carry no data, while pattern holds one image
 * string.
 */
package com.dalvabex.stickmandrawanimation.models

sealed class BackgroundDrawingState {
  data object Image: BackgroundDrawingState()
  data object Color: BackgroundDrawingState()
  data class Pattern(val backgroundImage: String): BackgroundDrawingState()
}
