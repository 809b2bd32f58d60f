/*
 * Function object that routes a selected position straight to the fragment's onItemSelected.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

internal class OnInitFrameListItemSelectedReference(
    private val fragment: DrawTrainingFragment,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.onItemSelected(position)
    }
}
