/*
 * Declares the app's settings as read-write properties, plus one flow of timer text, so callers
 * can read and change preferences without knowing how they are stored.
 */
package com.dalvabex.stickmandrawanimation.core.repository.settings

import com.dalvabex.stickmandrawanimation.core.data.LessonType
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    var currentProjectId: Int
    var currentLessonType: LessonType
    var isShowGrid: Boolean
    var isShowOnion: Boolean
    var isShowRateDialog: Boolean
    var isShownNewStickerDialog: Boolean
    var isShowCareerPopup: Boolean
    var isPolicyApplied: Boolean
    var newFrameTimer: Long
    var isFrameTimerStart: Boolean
    var isShowNewFramesThanks: Boolean
    var watchRewardCount: Int
    var isSetGifAfterShowNeedOpenFrames: Boolean

    fun newFrameTimerFlow(): Flow<String>
}
