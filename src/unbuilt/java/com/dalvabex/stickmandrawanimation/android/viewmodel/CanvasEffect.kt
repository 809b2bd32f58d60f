/*
 * Defines a closed set of effect messages, each a singleton or immutable data class holding the
 * data its handler needs: draw-object lists for undo, redo and frame switching, a bitmap with
 * project size and path for previews, folder and JSON paths for deleting or renaming frame files,
 * and alpha values for undo/redo buttons. Because the class is sealed, a `when` expression over
 * CanvasEffect can be exhaustive, so adding a subtype makes every such expression handle it.
 */
package com.dalvabex.stickmandrawanimation.android.viewmodel

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class CanvasEffect : BaseEffect() {
    /**
     * Has no payload, so one shared instance serves every use.
     */
    object OnSendEvDrawFrame  : CanvasEffect()
    data class OnUndoDrawCanvas(val objects: List<DrawObject>) : CanvasEffect()
    data class OnRedoDrawCanvas(val obj: DrawObject) : CanvasEffect()
    data class OnSavePreview(
        val index : Int,
        val widthProject: Int,
        val heightProject: Int,
        val bitmap: Bitmap,
        val pathPreview: String
    ) : CanvasEffect()
    data class OnUpdateListsAfterAddNewFrame(val position: Int) : CanvasEffect()
    /**
     * mUndo is nullable, unlike the list in OnUndoDrawCanvas.
     */
    data class OnSetOutsideGifFrame(val index: Int,val mUndo : List<DrawObject>?, val widthProject : Int, val heightProject: Int, val pathPreview: String) : CanvasEffect()
    data class OnAddNewFrameForGif(val index: Int) : CanvasEffect()
    data class OnPasteEmptyItem(
        val index: Int,
        val mUndo : List<DrawObject>?,
        val widthProject : Int,
        val heightProject: Int,
        val pathPreview: String
    ) : CanvasEffect()
    /**
     * Positions are Strings here, while other effects hold positions as Int.
     */
    data class OnDeleteFiles(
        val pathFrameFolder: String,
        val previewFolder: String,
        val position: String,
        val positionJson: String
    ) : CanvasEffect()
    data class OnSetPositionAfterDeleteFrame(val deletedPosition: Int, val newPosition: Int) : CanvasEffect()
    data class OnSelectFrameAfterDeleteFrame(val position: Int) : CanvasEffect()
    data class OnRenameFile(
        val fromPathFrameFolder: String,
        val toPathFrameFolder: String,
        val fromJson: String,
        val toJson: String,
        val fromPreviewFolder: String,
        val toPreviewFolder: String
    ) : CanvasEffect()
    data class OnSetCurrentFrame(val position: Int, val listDrawing: List<DrawObject>) : CanvasEffect()
    data class OnUpdateDrawObject(val drawObject: List<DrawObject>) : CanvasEffect()
    data class OnUpdateUdoRedoButtons(
        val stepBackAlpha: Float,
        val stepForwardAlpha: Float
    ) : CanvasEffect()
    /**
     * Carries the same two fields as OnUpdateUdoRedoButtons, so a handler tells the two apart only
     * by their type.
     */
    data class OnUpdateUdoRedoButtonsWithSavePreview(
        val stepBackAlpha: Float,
        val stepForwardAlpha: Float
    ) : CanvasEffect()
}
