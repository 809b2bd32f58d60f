/*
 * Acts as a plain one-argument function that hands each undo list, a list of object lists, to
 * updateUndoList.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.models.DrawObject

internal class UndoListUpdater(private val viewModel: DrawViewModel) : Function1<List<List<DrawObject>>, Unit> {
    override fun invoke(undoList: List<List<DrawObject>>) {
        viewModel.updateUndoList(undoList)
    }
}
