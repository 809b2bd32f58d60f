/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

internal object PutGifFramesCallback : Function0<Unit> {
    override fun invoke() {}
}
