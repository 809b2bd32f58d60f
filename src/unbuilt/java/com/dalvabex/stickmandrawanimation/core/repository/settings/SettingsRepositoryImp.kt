/*
 * Keeps most settings in a Settings store: each property reads and writes its own key and falls
 * back to a default when the key is missing, while a few properties live only in memory.
 * newFrameTimer holds a deadline in epoch milliseconds. durationSinceThen turns that deadline into
 * remaining time, the two formatters render it as hh:mm:ss, and newFrameTimerFlow repeats this on
 * a schedule.
 */
package com.dalvabex.stickmandrawanimation.core.repository.settings

import com.dalvabex.stickmandrawanimation.core.data.LessonType
import com.russhwolf.settings.Settings
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class SettingsRepositoryImp(
    private val settings: Settings
) : SettingsRepository {

    override var currentProjectId: Int
        get() = settings.getInt(KEY_CURRENT_PROJECT_ID, DEFAULT_CURRENT_PROJECT_ID)
        set(value) {
            settings.putInt(KEY_CURRENT_PROJECT_ID, value)
        }

    /**
     * Not persisted: every new instance starts at TracingPaper, and changes are lost when the
     * instance is discarded.
     */
    override var currentLessonType: LessonType = LessonType.TracingPaper

    override var isShowGrid: Boolean
        get() = settings.getBoolean(KEY_SHOW_GRID, DEFAULT_SHOW_GRID)
        set(value) {
            settings.putBoolean(KEY_SHOW_GRID, value)
        }

    override var isShowOnion: Boolean
        get() = settings.getBoolean(KEY_SHOW_ONION, DEFAULT_SHOW_ONION)
        set(value) {
            settings.putBoolean(KEY_SHOW_ONION, value)
        }

    override var isShowRateDialog: Boolean
        get() = settings.getBoolean(KEY_SHOW_RATE_DIALOG, DEFAULT_SHOW_RATE_DIALOG)
        set(value) {
            settings.putBoolean(KEY_SHOW_RATE_DIALOG, value)
        }

    override var isShownNewStickerDialog: Boolean
        get() = settings.getBoolean(KEY_SHOWN_NEW_STICKER_DIALOG, DEFAULT_SHOWN_NEW_STICKER_DIALOG)
        set(value) {
            settings.putBoolean(KEY_SHOWN_NEW_STICKER_DIALOG, value)
        }

    override var isShowCareerPopup: Boolean
        get() = settings.getBoolean(KEY_SHOW_CAREER_POPUP, DEFAULT_SHOW_CAREER_POPUP)
        set(value) {
            settings.putBoolean(KEY_SHOW_CAREER_POPUP, value)
        }

    override var isPolicyApplied: Boolean
        get() = settings.getBoolean(KEY_POLICY_APPLIED, DEFAULT_POLICY_APPLIED)
        set(value) {
            settings.putBoolean(KEY_POLICY_APPLIED, value)
        }

    override var newFrameTimer: Long
        get() = settings.getLong(KEY_NEW_FRAME_TIMER, DEFAULT_NEW_FRAME_TIMER)
        set(value) {
            settings.putLong(KEY_NEW_FRAME_TIMER, value)
        }

    override var isFrameTimerStart: Boolean
        get() = settings.getBoolean(KEY_IS_FRAME_TIMER_START, DEFAULT_IS_FRAME_TIMER_START)
        set(value) {
            settings.putBoolean(KEY_IS_FRAME_TIMER_START, value)
        }

    override var isShowNewFramesThanks: Boolean
        get() = settings.getBoolean(KEY_IS_SHOW_NEW_FRAMES_THANKS, DEFAULT_IS_SHOW_NEW_FRAMES_THANKS) && Clock.System.now().toEpochMilliseconds() > newFrameTimer
        set(value) {
            settings.putBoolean(KEY_IS_SHOW_NEW_FRAMES_THANKS, value)
        }

    /**
     * Kept only in memory, like isSetGifAfterShowNeedOpenFrames below, so each new instance starts
     * from 0.
     */
    override var watchRewardCount = DEFAULT_WATCH_REWARD_COUNT

    /**
     * Deadline minus now: positive while the deadline is ahead, zero or negative once it has
     * passed.
     */
    private fun durationSinceThen(): Duration =
        Instant.fromEpochMilliseconds(newFrameTimer).minus(Clock.System.now())

    /**
     * Hours are not wrapped, while minutes and seconds take the remainder; for 3725 seconds this
     * gives 1, 62 % 60 = 2 and 3725 % 60 = 5, so 01:02:05.
     */
    private fun hmsStringFromMillis(then: Duration) =
        "${toStringTime(then.inWholeHours)}:${toStringTime(then.inWholeMinutes % MINUTES_IN_HOUR)}:${toStringTime(then.inWholeSeconds % SECONDS_IN_MINUTES)}"

    /**
     * Pads one-digit values with a leading zero, so 7 becomes 07 and 12 stays 12.
     */
    private fun toStringTime(i: Long) = if (i < TWO_CHAR) "0$i" else i.toString()

    override var isSetGifAfterShowNeedOpenFrames: Boolean = false

    // Emits the remaining time as hh:mm:ss roughly four times a second until the timer runs out.
    override fun newFrameTimerFlow(): Flow<String> {
        var isFirstTime = true
        // The range length is fixed when the function is called: with 10 seconds left it is 0..40,
        // which is 41 items; with no time left it is 0..1, which is two items.
        return (0L..(durationSinceThen().inWholeSeconds.takeIf { it > 0L }?.times(4) ?: 1L))
            .asSequence()
            .asFlow()
            .map {
                // Each item recomputes the remaining time from the clock, so the text follows real
                // time rather than the item index.
                if (durationSinceThen().inWholeSeconds > 0L) {
                    hmsStringFromMillis(durationSinceThen())
                } else {
                    "00:00:00"
                }
            }
            .onEach {
                // The first item passes without waiting and every later one waits 250 ms, so 41
                // items span about 10 seconds.
                if (!isFirstTime) {
                    delay(250)
                }
                isFirstTime = false
            }
    }

    companion object {
        const val DEFAULT_SHOW_ONION = true
        const val DEFAULT_SHOW_RATE_DIALOG = true
        const val DEFAULT_SHOWN_NEW_STICKER_DIALOG = false
        const val DEFAULT_SHOW_GRID = false
        const val DEFAULT_CURRENT_PROJECT_ID = 0
        const val DEFAULT_SHOW_CAREER_POPUP = true
        const val DEFAULT_POLICY_APPLIED = false
        const val DEFAULT_NEW_FRAME_TIMER = 0L
        const val DEFAULT_IS_FRAME_TIMER_START = true
        const val DEFAULT_IS_SHOW_NEW_FRAMES_THANKS = true
        const val DEFAULT_WATCH_REWARD_COUNT = 0

        const val MINUTES_IN_HOUR = 60
        const val SECONDS_IN_MINUTES = 60
        /**
         * Values below this need a leading zero to fill two characters.
         */
        const val TWO_CHAR = 10

        /**
         * Saved data is looked up by these strings, so renaming one makes its saved value read
         * back as the default.
         */
        const val KEY_SHOW_ONION = "KEY_SHOW_ONION"
        const val KEY_SHOW_RATE_DIALOG = "KEY_SHOW_RATE_DIALOG"
        const val KEY_SHOWN_NEW_STICKER_DIALOG = "KEY_SHOWN_NEW_STICKER_DIALOG"
        const val KEY_SHOW_CAREER_POPUP = "KEY_SHOW_CAREER_POPUP"
        const val KEY_SHOW_GRID = "KEY_SHOW_GRID"
        const val KEY_CURRENT_PROJECT_ID = "KEY_CURRENT_PROJECT_ID"
        const val KEY_POLICY_APPLIED = "KEY_POLICY_APPLIED"
        const val KEY_NEW_FRAME_TIMER = "KEY_NEW_FRAME_TIMER"
        const val KEY_IS_FRAME_TIMER_START = "KEY_IS_FRAME_TIMER_START"
        const val KEY_IS_SHOW_NEW_FRAMES_THANKS = "KEY_IS_SHOW_NEW_FRAMES_THANKS"
    }
}
