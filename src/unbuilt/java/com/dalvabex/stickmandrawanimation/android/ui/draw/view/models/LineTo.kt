/*
 * A serializable path step, tagged "line_to", that adds a straight segment to a Path from its
 * current point to the stored integer coordinates, converted to floats.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Path
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("line_to")
class LineTo(
    private val x: Int,
    private val y: Int,
) : PathAction() {

    override fun make(path: Path) {
        path.lineTo(x.toFloat(), y.toFloat())
    }
}
