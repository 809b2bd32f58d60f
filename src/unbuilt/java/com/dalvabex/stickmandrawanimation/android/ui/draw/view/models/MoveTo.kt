/*
 * A serializable path step, tagged "move_to", that starts a new contour by moving the Path's
 * current point to the stored integer coordinates without drawing anything.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Path
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("move_to")
class MoveTo(
    private val x: Int,
    private val y: Int,
) : PathAction() {

    override fun make(path: Path) {
        path.moveTo(x.toFloat(), y.toFloat())
    }
}
