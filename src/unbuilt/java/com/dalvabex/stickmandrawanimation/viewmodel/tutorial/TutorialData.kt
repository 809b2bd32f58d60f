/*
 * Mutable tutorial progress: step is an index into the ordered image names in tutorials, and
 * projectId records the project in use.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorial

import com.dalvabex.stickmandrawanimation.base.BaseData

/**
 * With the default six names, the valid step values are 0 through 5.
 */
data class TutorialData(
    var step: Int = 0,
    var tutorials: List<String> = arrayListOf(
        "tutorial1",
        "tutorial2",
        "tutorial3",
        "tutorial6",
        "tutorial7",
        "tutorial8"
    ),
    var projectId: Int = 0
) : BaseData()
