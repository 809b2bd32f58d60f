package com.dalvabex.stickmandrawanimation.repository.settings

import kotlinx.coroutines.flow.Flow

/**
 * App flags and counters. Some are persisted, and the flow-backed ones are only updated through
 * their setter functions.
 */
interface SettingsRepository {

    var isShowGrid: Boolean
    var isShowTutorial: Boolean
    var projectId: Int
    var isFrameTimerStart: Boolean
    var newFrameTimer: Long
    var isShowRateDialog: Boolean
    var isShowOnion: Boolean
    var watchRewardCount: Int
    var isShowTrainingPopup: Boolean
    var isShowCareerPopup: Boolean
    var isSetGifAfterShowNeedOpenFrames: Boolean
    var isPolicyApplied: Boolean
    /**
     * Emits countdown text as HH:MM:SS toward newFrameTimer, which is taken as epoch milliseconds.
     */
    fun newFrameTimerFlow(): Flow<String>
    val isShowNewStickersDialog: Flow<Boolean>
    val isShowTutorialAfterSaleRewardScreenFlow: Flow<Boolean>
    fun setIsShowNewStickersDialog(isShow: Boolean)
    fun setIsShowTutorialAfterSaleRewardScreen(isShow: Boolean)
}
