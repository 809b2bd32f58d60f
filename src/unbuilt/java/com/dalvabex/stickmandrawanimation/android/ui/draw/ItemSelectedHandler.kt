/*
 * Passes a position straight to DrawFragment.onItemSelected as an (Int) -> Unit callback.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

internal class ItemSelectedHandler(private val fragment: DrawFragment) : (Int) -> Unit {
    override fun invoke(position: Int) = fragment.onItemSelected(position)
}
