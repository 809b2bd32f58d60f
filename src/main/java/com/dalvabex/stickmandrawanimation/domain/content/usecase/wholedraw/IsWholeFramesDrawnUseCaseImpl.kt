/*
 * Implements the frame check by scanning each frame and setting a flag when a frame is empty or
 * holds nothing but the background entry. The result is the negated flag.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.util.CommonConstants

class IsWholeFramesDrawnUseCaseImpl : IsWholeFramesDrawnUseCase {

    override fun invoke(undoList: List<List<DrawObject>>): Boolean {
        var hasEmptyFrame = false
        undoList.forEach { frame ->
            // A frame that only holds the background counts as not drawn
            val isInitialFrame = frame.getOrNull(0)?.brushSize == CommonConstants.BACKGROUND_BRUSH_SIZE
            // A frame counts as drawn if it has two or more objects, or one object whose brush
            // size differs from the background value. For example, [[bg],[bg, stroke]] gives
            // false, and an empty undo list gives true.
            if (frame.isEmpty() || (frame.count() == 1 && isInitialFrame)) {
                hasEmptyFrame = true
                // This return only moves on to the next frame. Once set, the flag is never
                // cleared, so the result is already false.
                return@forEach
            }
        }
        return !hasEmptyFrame
    }

}
