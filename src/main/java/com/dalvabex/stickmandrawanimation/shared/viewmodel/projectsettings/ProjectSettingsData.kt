package com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * Mutable state where each default Job() is a new active job.
 */
data class ProjectSettingsData(

    // Jobs
    var adsJob: Job = Job(),
    var newProjectJob: Job = Job(),

    // Others
    var isAdsFree: Boolean = false,
    var isFirstRenderBackground: Boolean = true,
    var isChangeBackgroundColor: Boolean = false,
    var isNewExist: Boolean = true,

    // Project info
    var backgroundPath: String = "/projects/p0/bg.png",
    var projectName: String? = null,
    var isMp4Format: Boolean = true,

) : BaseData()
