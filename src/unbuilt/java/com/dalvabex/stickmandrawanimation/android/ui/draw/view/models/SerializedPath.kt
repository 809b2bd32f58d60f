/*
 * Path that also records each moveTo and lineTo as an action, so the shape can be serialized and
 * rebuilt; reset clears both the recording and the native path.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Path
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PathAsStringSerializer::class)
@SerialName("path")
class SerializedPath : Path() {

    /**
     * Replays each recorded action of the source onto this new path.
     */
    constructor(original: SerializedPath) : this() {
        original.actions.forEach {
            it.make(this)
        }
    }

    val actions: MutableList<PathAction> = mutableListOf()

    override fun lineTo(x: Float, y: Float) {
        // Coordinates are truncated to Int; for example, 12.7 becomes 12.
        actions.add(LineTo(x.toInt(), y.toInt()))
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        actions.add(MoveTo(x.toInt(), y.toInt()))
        super.moveTo(x, y)
    }

    override fun reset() {
        actions.clear()
        super.reset()
    }

}
