/*
 * Logs project creation as "btn_create_project", together with the project's settings.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendBtnCreateProject(
    screen: String,
    background: String,
    frame_number: String,
    isTraining: String,
    fps: String,
    format: String,
    project_name: String,
) {
    // Each argument is passed through unchanged and only the keys are renamed, so isTraining goes
    // under "is_training"; the count is the only value converted to a string.
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_CREATE_PROJECT").toString(),
        "screen_name" to screen,
        "background" to background,
        "frame_number" to frame_number,
        "is_training" to isTraining,
        "fps" to fps,
        "format" to format,
        "project_name" to project_name,
    )
    Analytics.sendDefaultLog("btn_create_project", bundle)
}
