/*
 * Lists the oval, rectangle and line shapes, plus NONE for no shape.
 */
package com.dalvabex.stickmandrawanimation.ui

enum class Shapes {
    NONE,
    OVAL,
    RECT,
    LINE
}
