package com.dalvabex.stickmandrawanimation.android.ui.draw

/**
 * Hands each new snap position to DrawFragment.onSnapPositionChange as an (Int) -> Unit callback.
 */
internal class SnapPositionChangeHandler(private val fragment: DrawFragment) : (Int) -> Unit {
    override fun invoke(position: Int) = fragment.onSnapPositionChange(position)
}
