/*
 * Declares the actions a canvas screen can send: undo, redo, frame add, copy, paste and delete by
 * position, preview saving and loading a project by id.
 */
package com.dalvabex.stickmandrawanimation.android.viewmodel

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface CanvasEvent: BaseEvent {
    fun updateUndoList(mUndoList: List<List<DrawObject>>)
    fun onClickStepBack()
    fun onClickStepForward()
    fun onPutGifFrames(obj: DrawObject)
    fun onAddNewFrame(position : Int)
    fun setUnlimitedFrame()
    fun onTouchUpCanvas(obj: DrawObject)
    /**
     * Since frameNumber is nullable, a caller can save a preview without giving a frame index.
     */
    fun onSavePreview(frame: Bitmap, frameNumber: Int?)
    fun onLoadState(projectId: Int)
    fun onCopyItem(position: Int)
    fun onPasteItem(position: Int)
    fun onDeleteFrame(position: Int)
}
