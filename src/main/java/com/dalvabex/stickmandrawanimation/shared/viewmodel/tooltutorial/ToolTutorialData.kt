/*
 * Mutable holder pairing a coroutine Job with a tool id.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class ToolTutorialData(var tutorialJob: Job = Job(), var toolId: Int = 0) : BaseData()
