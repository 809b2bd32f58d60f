/*
 * Background kinds, each with its own lowercase string name.
 */
package com.dalvabex.stickmandrawanimation.model

enum class BackgroundType(val typeName: String) {
    NONE("none"),
    TEXTURE("texture"),
    FILL("fill"),
    GALLERY("gallery"),
    CAMERA("camera")
}
