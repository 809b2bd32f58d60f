/*
 * Declares app-wide settings as read-write properties for flags, counters, screen and project ids,
 * a background type and a timer value. newFrameTimerFlow is the only function, and it is the only
 * member that returns a stream rather than a plain value.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundType
import kotlinx.coroutines.flow.Flow

/**
 * App flags and counters. Some are persisted, the others live only in memory.
 */
interface SettingsRepository {

    var currentScreen: String
    var typeBackground: BackgroundType
    var bigCount: Int
    var isProjectOpened: Boolean
    var isProjectSettingsOpened: Boolean
    var isOpenedFromPush: Boolean
    var watchRewardCount: Int
    var isSetGifAfterShowNeedOpenFrames: Boolean
    var isPolicyApplied: Boolean
    var isShowRateDialog: Boolean
    var countCompletedLesson: Int
    var isShowOnion: Boolean
    var isShowGrid: Boolean
    var isFrameTimerStart: Boolean
    var newFrameTimer: Long
    fun newFrameTimerFlow(): Flow<String>
    var isShowCareerPopup: Boolean
    var isShowNewFramesThanks: Boolean
    var isShownNewStickerDialog: Boolean
    var currentProjectId: Int
    var currentCancelScreen: Int
    var userLevel: Int
}
