/*
 * Mutable tool-tutorial data: a coroutine Job and a tool id that defaults to 0.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

data class ToolTutorialData(
    var tutorialJob: Job = Job(),
    var toolId: Int = 0
) : BaseData()
