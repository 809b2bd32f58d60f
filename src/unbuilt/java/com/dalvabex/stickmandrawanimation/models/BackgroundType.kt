/*
 * Lists the background sources, each paired with a lowercase string name.
 */
package com.dalvabex.stickmandrawanimation.models

enum class BackgroundType(val typeName: String) {
  NONE("none"),
  TEXTURE("texture"),
  FILL("fill"),
  GALLERY("gallery"),
  CAMERA("camera")
}
