/*
 * Holds route names for screens and dialogs as string constants. The values mix lowercase and
 * PascalCase, so matching depends on using these constants exactly.
 */
package com.dalvabex.stickmandrawanimation.util

object Screen {
    const val PROJECT = "project"
    const val SPLASH = "Splash"
    const val POLICY = "Policy"
    const val POLICY_INFO = "PolicyInfo"
    const val TRAINING = "training"
    const val START = "Start"
    const val NEW_PROJECT = "NewProject"
    const val SHARE = "Share"
    const val PREVIEW_TRAINING = "PreviewTraining"
    const val FORMAT = "DialogFormat"
    const val FPS = "DialogFps"
    const val BACKGROUND = "BackgroundChoose"
    const val CROP_IMAGE = "CropImage"
    const val PROJECT_SETTINGS = "ProjectSettings"
    const val SALE = "Sale"
    const val SALE_REWARD = "SaleReward"
}
