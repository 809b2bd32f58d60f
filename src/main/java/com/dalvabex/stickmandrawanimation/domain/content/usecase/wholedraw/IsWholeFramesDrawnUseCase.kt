/*
 * Declares a check that takes one list of draw objects per frame and reports whether every frame
 * holds real drawing.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject

interface IsWholeFramesDrawnUseCase {
    operator fun invoke(undoList: List<List<DrawObject>>) : Boolean
}
