/*
 * Lists the background kinds, each paired with the lowercase string kept in typeName.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.models

enum class BackgroundType(
    val typeName: String,
) {
    NONE(typeName = "none"),
    TEXTURE(typeName = "texture"),
    FILL(typeName = "fill"),
    GALLERY(typeName = "gallery"),
    CAMERA(typeName = "camera"),
}
