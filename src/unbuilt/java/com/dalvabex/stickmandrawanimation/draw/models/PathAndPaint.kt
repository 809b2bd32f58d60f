/*
 * Pairs an Android graphics Path with a Paint in one value.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import android.graphics.Paint
import android.graphics.Path

data class PathAndPaint(
    val path: Path,
    val paint: Paint
)
