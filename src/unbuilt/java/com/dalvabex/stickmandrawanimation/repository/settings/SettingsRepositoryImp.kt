/*
 * Stores most flags, the project id and a timer target in a key-value Settings store; each getter
 * falls back to a companion default when its key is absent. A counter and a flag live only in
 * fields, and two dialog flags live in StateFlows changed through setter functions, so all of
 * these reset with each new instance. newFrameTimer holds an epoch-millisecond target.
 * newFrameTimerFlow compares that target with the system clock and emits the remaining time as an
 * HH:MM:SS countdown every 250 ms.
 */
package com.dalvabex.stickmandrawanimation.repository.settings

import com.russhwolf.settings.Settings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

class SettingsRepositoryImp(private val settings: Settings) : SettingsRepository {

    override var isShowGrid: Boolean
        get() = settings.getBoolean(KEY_SHOW_GRID, DEFAULT_SHOW_GRID)
        set(value) = settings.putBoolean(KEY_SHOW_GRID, value)

    override var isShowTutorial: Boolean
        get() = settings.getBoolean(KEY_SHOW_TUTORIAL, DEFAULT_SHOW_TUTORIAL)
        set(value) = settings.putBoolean(KEY_SHOW_TUTORIAL, value)

    override var projectId: Int
        get() = settings.getInt(KEY_PROJECT_ID, DEFAULT_PROJECT_ID)
        set(value) {
            settings.putInt(KEY_PROJECT_ID, value)
        }

    override var isFrameTimerStart: Boolean
        get() = settings.getBoolean(KEY_IS_FRAME_TIMER_START, DEFAULT_IS_FRAME_TIMER_START)
        set(value) = settings.putBoolean(KEY_IS_FRAME_TIMER_START, value)

    /**
     * Epoch milliseconds of the countdown target, as read by durationSinceThen.
     */
    override var newFrameTimer: Long
        get() = settings.getLong(KEY_NEW_FRAME_TIMER, DEFAULT_NEW_FRAME_TIMER)
        set(value) = settings.putLong(KEY_NEW_FRAME_TIMER, value)

    override var isShowRateDialog: Boolean
        get() = settings.getBoolean(KEY_SHOW_RATE_DIALOG, DEFAULT_SHOW_RATE_DIALOG)
        set(value) {
            settings.putBoolean(KEY_SHOW_RATE_DIALOG, value)
        }

    override var isShowOnion: Boolean
        get() = settings.getBoolean(KEY_SHOW_ONION, DEFAULT_SHOW_ONION)
        set(value) {
            settings.putBoolean(KEY_SHOW_ONION, value)
        }

    override var watchRewardCount: Int = DEFAULT_WATCH_REWARD_COUNT

    private val _isShowNewStickersDialog = MutableStateFlow(false)
    /**
     * Read-only view of the backing StateFlow. Collectors receive the current value first, and
     * setting an equal value emits nothing.
     */
    override val isShowNewStickersDialog: Flow<Boolean> = _isShowNewStickersDialog.asStateFlow()

    override var isShowTrainingPopup: Boolean
        get() = settings.getBoolean(KEY_SHOW_TRAINING_POPUP, DEFAULT_SHOW_TRAINING_POPUP)
        set(value) {
            settings.putBoolean(KEY_SHOW_TRAINING_POPUP, value)
        }

    override var isShowCareerPopup: Boolean
        get() = settings.getBoolean(KEY_SHOW_CAREER_POPUP, DEFAULT_SHOW_CAREER_POPUP)
        set(value) {
            settings.putBoolean(KEY_SHOW_CAREER_POPUP, value)
        }

    override var isSetGifAfterShowNeedOpenFrames: Boolean = false

    private val _isShowTutorialAfterSaleRewardScreenFlow = MutableStateFlow(false)
    override val isShowTutorialAfterSaleRewardScreenFlow: Flow<Boolean>
        get() = _isShowTutorialAfterSaleRewardScreenFlow.asStateFlow()

    /**
     * Target minus now: positive while the stored instant is still ahead, negative once it has
     * passed. The default of 0 means the epoch, so it then reads negative.
     */
    private val durationSinceThen: Duration
        get() {
            val now = Clock.System.now()
            val then = Instant.fromEpochMilliseconds(newFrameTimer)
            return (then - now)
        }

    override var isPolicyApplied: Boolean
        get() = settings.getBoolean(KEY_POLICY_APPLIED, DEFAULT_POLICY_APPLIED)
        set(value) {
            settings.putBoolean(KEY_POLICY_APPLIED, value)
        }

    override fun newFrameTimerFlow(): Flow<String> {
        var isFirstTime = true
        // Ticks four times per remaining whole second. With 90 s left the range is 0..360, giving
        // 361 items spread over about 90 s; with no time left the range is 0..1, so there are two
        // items.
        return (0L..(durationSinceThen.inWholeSeconds.let {
            if (it > 0) it * 4 else 1L
        })).asSequence().asFlow().map {
            // The remaining time is reread from the clock for every item, so the text tracks real
            // time. Under one whole second it shows zeros.
            if (durationSinceThen.inWholeSeconds > 0) getHmsStringFromMillis(
                millis = durationSinceThen
            ) else "00:00:00"
        }.onEach {
            // The pause runs after the string is built, so each value is about 250 ms old when it
            // arrives. isFirstTime belongs to this call, so it is shared by every collection of
            // the returned flow.
            if (!isFirstTime) {
                delay(250)
            }
            isFirstTime = false
        }
    }

    override fun setIsShowNewStickersDialog(isShow: Boolean) {
        _isShowNewStickersDialog.value = isShow
    }

    override fun setIsShowTutorialAfterSaleRewardScreen(isShow: Boolean) {
        _isShowTutorialAfterSaleRewardScreenFlow.value = isShow
    }

    /**
     * Minutes and seconds are taken modulo 60, but hours are not wrapped: 3725 s gives 01:02:05.
     * Callers pass only positive durations, so no minus sign reaches the padding.
     */
    private fun getHmsStringFromMillis(millis: Duration): String {
        val seconds = (millis.inWholeSeconds % SECONDS_IN_MINUTES)
        val minutes = (millis.inWholeMinutes % MINUTES_IN_HOUR)
        val hours = (millis.inWholeHours)
        val sSeconds = seconds.toStringTime()
        val sMinutes = minutes.toStringTime()
        val sHours = hours.toStringTime()

        return "$sHours:$sMinutes:$sSeconds"
    }

    private fun Long.toStringTime(): String {
        // Pads values under 10 with one zero, so 5 becomes 05 and 123 stays 123.
        return if (this < TWO_CHAR) "0$this" else "$this"
    }

    companion object {
        const val KEY_PROJECT_ID = "KEY_PROJECT_ID"
        const val DEFAULT_PROJECT_ID = 0

        const val KEY_SHOW_GRID = "KEY_SHOW_GRID"
        const val DEFAULT_SHOW_GRID = false

        const val KEY_SHOW_TUTORIAL = "KEY_SHOW_TUTORIAL"
        const val DEFAULT_SHOW_TUTORIAL = false

        const val KEY_IS_FRAME_TIMER_START = "KEY_IS_FRAME_TIMER_START"
        const val DEFAULT_IS_FRAME_TIMER_START = true

        const val KEY_NEW_FRAME_TIMER = "KEY_NEW_FRAME_TIMER"
        const val DEFAULT_NEW_FRAME_TIMER = 0L

        const val KEY_SHOW_RATE_DIALOG = "KEY_SHOW_RATE_DIALOG"
        const val DEFAULT_SHOW_RATE_DIALOG = true

        const val KEY_SHOW_ONION = "KEY_SHOW_ONION"
        const val DEFAULT_SHOW_ONION = true

        const val DEFAULT_WATCH_REWARD_COUNT = 0

        const val KEY_SHOW_TRAINING_POPUP = "KEY_SHOW_TRAINING_POPUP"
        const val DEFAULT_SHOW_TRAINING_POPUP = true

        const val KEY_SHOW_CAREER_POPUP = "KEY_SHOW_CAREER_POPUP"
        const val DEFAULT_SHOW_CAREER_POPUP = true

        const val KEY_POLICY_APPLIED = "KEY_POLICY_APPLIED"
        const val DEFAULT_POLICY_APPLIED = false

        const val MINUTES_IN_HOUR = 60
        const val SECONDS_IN_MINUTES = 60
        const val TWO_CHAR = 10
    }
}
