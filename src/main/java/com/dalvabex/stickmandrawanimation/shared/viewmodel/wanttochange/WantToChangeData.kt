/*
 * Holds mutable working data for the want-to-change screen: two coroutine jobs, each starting as a
 * fresh Job, and the current lesson, which starts as null.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange

import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class WantToChangeData(
    var lessonsJob: Job = Job(),
    var createBackgroundJob: Job = Job(),
    var lesson: Project.Lesson? = null,
) : BaseData()
