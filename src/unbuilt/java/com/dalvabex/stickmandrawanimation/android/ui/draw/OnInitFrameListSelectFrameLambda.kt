/*
 * Updates the frame list adapter's selected position, then reports the same position to the draw
 * view model.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDrawTrainingBinding
import com.dalvabex.stickmandrawanimation.android.ui.draw.adapter.FrameListAdapter

internal class OnInitFrameListSelectFrameLambda(
    private val binding: FragmentDrawTrainingBinding,
    private val fragment: DrawTrainingFragment,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The cast throws if listFrame holds no adapter or one of another type.
        val adapter = binding.listFrame.adapter as FrameListAdapter
        adapter.setPosSelectedItem(position)
        fragment.drawViewModel.event.onSelectFrame(position)
    }
}
