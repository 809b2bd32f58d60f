/*
 * Groups the canvas screen's mutable state in one data class; each field has a default, so a new
 * instance starts at index 0 with empty lists.
 */
package com.dalvabex.stickmandrawanimation.android.viewmodel

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.model.Project
import kotlinx.coroutines.Job

data class CanvasData (
    var updateProjectJob: Job = Job(),
    var currentGif: Int = 0,
    var activeFrame: Int = 0,
    var currentProject: Project.MyProject = Project.MyProject(),
    var mUndoList: MutableList<List<DrawObject>> = mutableListOf(),
    var mRedoList: MutableList<List<DrawObject>> = mutableListOf(),
    var copiedFrame: List<DrawObject> = listOf()
): BaseData()
