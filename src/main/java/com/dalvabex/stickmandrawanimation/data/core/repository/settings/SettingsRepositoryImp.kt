/*
 * Backs the app's settings with two kinds of property: plain fields kept only in this object,
 * which start from fixed values on every new instance, and properties whose getters and setters
 * read and write the injected Settings store under a companion-object key, falling back to a
 * matching default when the key is absent. The stored newFrameTimer value feeds both the countdown
 * Flow, which formats the time left as HH:MM:SS text, and the isShowNewFramesThanks check.
 */
package com.dalvabex.stickmandrawanimation.data.core.repository.settings

import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundType
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.russhwolf.settings.Settings
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SettingsRepositoryImp(
    private val settings: Settings
) : SettingsRepository {

    /**
     * Fields from here to isSetGifAfterShowNeedOpenFrames are never written to Settings, so they
     * return to these values whenever a new instance is created.
     */
    override var currentScreen: String = "Splash"
    override var typeBackground: BackgroundType = BackgroundType.NONE
    override var bigCount: Int = 0
    override var isProjectOpened: Boolean = false
    override var isProjectSettingsOpened: Boolean = false

    override var isOpenedFromPush: Boolean = false
    override var watchRewardCount: Int = DEFAULT_WATCH_REWARD_COUNT
    override var isSetGifAfterShowNeedOpenFrames: Boolean = false

    override var isPolicyApplied: Boolean
        get() = settings.getBoolean(KEY_POLICY_APPLIED, DEFAULT_POLICY_APPLIED)
        set(value) = settings.putBoolean(KEY_POLICY_APPLIED, value)

    override var isShowRateDialog: Boolean
        get() = settings.getBoolean(KEY_SHOW_RATE_DIALOG, DEFAULT_SHOW_RATE_DIALOG)
        set(value) = settings.putBoolean(KEY_SHOW_RATE_DIALOG, value)

    override var countCompletedLesson: Int
        get() = settings.getInt(KEY_COUNT_COMPLETED_LESSON, DEFAULT_COUNT_COMPLETED_LESSON)
        set(value) = settings.putInt(KEY_COUNT_COMPLETED_LESSON, value)

    override var isShowOnion: Boolean
        get() = settings.getBoolean(KEY_SHOW_ONION, DEFAULT_SHOW_ONION)
        set(value) = settings.putBoolean(KEY_SHOW_ONION, value)

    override var isShowGrid: Boolean
        get() = settings.getBoolean(KEY_SHOW_GRID, DEFAULT_SHOW_GRID)
        set(value) = settings.putBoolean(KEY_SHOW_GRID, value)

    override var isFrameTimerStart: Boolean
        get() = settings.getBoolean(KEY_IS_FRAME_TIMER_START, DEFAULT_IS_FRAME_TIMER_START)
        set(value) = settings.putBoolean(KEY_IS_FRAME_TIMER_START, value)

    /**
     * Holds a moment as epoch milliseconds, not a length of time; the default 0 is the epoch
     * itself, so an unset timer counts as already past.
     */
    override var newFrameTimer: Long
        get() = settings.getLong(KEY_NEW_FRAME_TIMER, DEFAULT_NEW_FRAME_TIMER).let {
            return@let it
        }
        set(value) = settings.putLong(KEY_NEW_FRAME_TIMER, value)

    /**
     * Positive while the stored moment lies ahead of now, negative once it has passed; it reads
     * the clock on every call.
     */
    private fun durationSinceThen(): Duration = Instant.fromEpochMilliseconds(newFrameTimer) - Clock.System.now()

    // Emits the remaining time four times per second, one tick every 250 ms
    override fun newFrameTimerFlow(): Flow<String> {
        // Created once per call, so every collection of the returned Flow shares it; only the
        // first value of the first collection skips the wait.
        var isFirstTime = true
        // The range size is fixed when the Flow is built: with 90 whole seconds left it is 0..360,
        // giving 361 values, the first at once and 360 more 250 ms apart, about 90 s in all; with
        // no whole second left it is 0..1, giving two values.
        return ((0..(durationSinceThen().inWholeSeconds.takeIf { it > 0 }
            ?.times(4) ?: 1))).asSequence().asFlow().map {
            // The time left is read afresh for each value rather than taken from the range index,
            // so a changed newFrameTimer shows in the text, though the number of values stays the
            // same.
            if (durationSinceThen().inWholeSeconds > 0) {
                getHmsStringFromMillis(durationSinceThen())
            } else {
                Constants.ZERO_TIME
            }
        }.onEach {
            // This runs after map, so each value except the first is computed and then held for
            // 250 ms before it is emitted.
            if (!isFirstTime) {
                delay(250)
            }
            isFirstTime = false
        }
    }

    private fun getHmsStringFromMillis(duration: Duration): String {
        // Hours are not wrapped, while minutes and seconds are taken modulo 60: 90 seconds gives
        // 00:01:30 and 100 hours gives 100:00:00.
        return (toStringTime(duration.inWholeHours) + ":" +
                toStringTime(duration.inWholeMinutes % MINUTES_IN_HOUR) + ":" +
                toStringTime(duration.inWholeSeconds % SECONDS_IN_MINUTES))
    }

    private fun toStringTime(value: Long): String {
        // Only values below 10 get a leading zero; larger ones keep all their digits. It only
        // receives non-negative values, since map formats only positive durations.
        return if (value < TWO_CHAR) {
            "0$value"
        } else value.toString()
    }

    override var isShowCareerPopup: Boolean
        get() = settings.getBoolean(KEY_SHOW_CAREER_POPUP, DEFAULT_SHOW_CAREER_POPUP)
        set(value) = settings.putBoolean(KEY_SHOW_CAREER_POPUP, value)

    override var isShowNewFramesThanks: Boolean
        get() {
            // True only when the stored flag is set and the current time is past newFrameTimer; on
            // a fresh store the defaults true and 0 make it true.
            return settings.getBoolean(
                KEY_IS_SHOW_NEW_FRAMES_THANKS,
                DEFAULT_IS_SHOW_NEW_FRAMES_THANKS
            ) && (Clock.System.now().toEpochMilliseconds() > newFrameTimer)
        }
        set(value) = settings.putBoolean(KEY_IS_SHOW_NEW_FRAMES_THANKS, value)

    override var isShownNewStickerDialog: Boolean
        get() = settings.getBoolean(KEY_SHOWN_NEW_STICKER_DIALOG, DEFAULT_SHOWN_NEW_STICKER_DIALOG)
        set(value) = settings.putBoolean(KEY_SHOWN_NEW_STICKER_DIALOG, value)

    override var currentProjectId: Int
        get() = settings.getInt(KEY_CURRENT_PROJECT_ID, DEFAULT_CURRENT_PROJECT_ID)
        set(value) = settings.putInt(KEY_CURRENT_PROJECT_ID, value)

    override var currentCancelScreen: Int
        get() = settings.getInt(KEY_CURRENT_CANCEL_SCREEN, DEFAULT_CURRENT_PROJECT_ID)
        set(value) = settings.putInt(KEY_CURRENT_CANCEL_SCREEN, value)

    override var userLevel: Int
        get() = settings.getInt(KEY_USER_LEVEL, DEFAULT_USER_LEVEL)
        set(value) = settings.putInt(KEY_USER_LEVEL, value)

    companion object {
        // These strings are the stored names; renaming one leaves values saved under the old name
        // unread, so its getter returns the default.
        const val KEY_POLICY_APPLIED = "KEY_POLICY_APPLIED"
        const val KEY_SHOW_RATE_DIALOG = "KEY_SHOW_RATE_DIALOG"
        const val KEY_COUNT_COMPLETED_LESSON = "KEY_COUNT_COMPLETED_LESSON"
        const val KEY_SHOW_ONION = "KEY_SHOW_ONION"
        const val KEY_SHOW_GRID = "KEY_SHOW_GRID"
        const val KEY_IS_FRAME_TIMER_START = "KEY_IS_FRAME_TIMER_START"
        const val KEY_NEW_FRAME_TIMER = "KEY_NEW_FRAME_TIMER"
        const val KEY_SHOW_CAREER_POPUP = "KEY_SHOW_CAREER_POPUP"
        const val KEY_IS_SHOW_NEW_FRAMES_THANKS = "KEY_IS_SHOW_NEW_FRAMES_THANKS"
        const val KEY_SHOWN_NEW_STICKER_DIALOG = "KEY_SHOWN_NEW_STICKER_DIALOG"
        const val KEY_CURRENT_PROJECT_ID = "KEY_CURRENT_PROJECT_ID"
        const val KEY_CURRENT_CANCEL_SCREEN = "KEY_CURRENT_CANCEL_SCREEN"
        const val KEY_USER_LEVEL = "KEY_USER_LEVEL"

        const val DEFAULT_POLICY_APPLIED = false
        const val DEFAULT_SHOW_RATE_DIALOG = true
        const val DEFAULT_COUNT_COMPLETED_LESSON = 0
        const val DEFAULT_SHOW_ONION = true
        const val DEFAULT_SHOW_GRID = false
        const val DEFAULT_IS_FRAME_TIMER_START = true
        const val DEFAULT_NEW_FRAME_TIMER = 0L
        const val DEFAULT_SHOW_CAREER_POPUP = true
        const val DEFAULT_IS_SHOW_NEW_FRAMES_THANKS = true
        const val DEFAULT_SHOWN_NEW_STICKER_DIALOG = false
        const val DEFAULT_CURRENT_PROJECT_ID = 0
        const val DEFAULT_WATCH_REWARD_COUNT = 0
        const val DEFAULT_USER_LEVEL = 0
        const val SECONDS_IN_MINUTES = 60
        const val MINUTES_IN_HOUR = 60
        const val TWO_CHAR = 10
    }
}
