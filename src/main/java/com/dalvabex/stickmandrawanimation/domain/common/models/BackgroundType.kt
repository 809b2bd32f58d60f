/*
 * Background source kinds, each paired with a lowercase name in typeName.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

enum class BackgroundType(val typeName: String) {
    NONE("none"),
    TEXTURE("texture"),
    FILL("fill"),
    GALLERY("gallery"),
    CAMERA("camera")
}
