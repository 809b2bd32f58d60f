/*
 * Keeps analytics bookkeeping in a Settings key-value store so the values survive between runs.
 * The four properties pass straight through to the store and read back their default until
 * something is written. Every getCount method follows one pattern: it reads the Int under its own
 * key with DEFAULT_COUNT as fallback, adds ONE_COUNT, writes the sum back inside also, and returns
 * that sum. Nothing is held in memory, so the store is the only state, and instances built over
 * the same Settings see the same counts. The companion's string values are the keys actually
 * persisted.
 */
package com.dalvabex.stickmandrawanimation.repository.analytics

import com.russhwolf.settings.Settings

/**
 * The injected Settings is the sole backing store. Each property access and each counter call goes
 * to it directly, with no caching in this class.
 */
class AnalyticsRepositoryImpl(private val settings: Settings) : AnalyticsRepository {
    /**
     * Returns the getString default until a value has been stored. The setter overwrites any
     * earlier id unconditionally.
     */
    override var clientId: String
        get() = settings.getString(CLIENT_ID_DATA_KEY, "")
        set(value) = settings.putString(CLIENT_ID_DATA_KEY, value)

    /**
     * Reads 0 until set, so the getter cannot tell an absent key from a stored 0. The setter does
     * not guard against replacing an earlier time.
     */
    override var firstStartTime: Long
        get() = settings.getLong(FIRST_START_TIME, 0)
        set(value) = settings.putLong(FIRST_START_TIME, value)

    /**
     * Same pass-through with a 0 default. The value is whatever the caller supplies, with no
     * ordering check against firstStartTime.
     */
    override var lastSessionTime: Long
        get() = settings.getLong(LAST_SESSION_TIME, 0)
        set(value) = settings.putLong(LAST_SESSION_TIME, value)

    /**
     * Unlike the getCount methods, this counter does not advance when read. Callers must read it,
     * add to it and assign it themselves.
     */
    override var sessionNumber: Int
        get() = settings.getInt(SESSION_NUMBER, 0)
        set(value) = settings.putInt(SESSION_NUMBER, value)

    /**
     * Worked example: with nothing stored, the read falls back to 0, so the first call stores and
     * returns 1; if 4 is stored, the call stores 5 and returns 5. The write happens inside also,
     * before the value reaches the caller. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE,
     * and that value is stored.
     */
    override fun getCountEVRetention(): Int =
        (settings.getInt(COUNT_EV_RETENTION, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_RETENTION, it) }

    /**
     * Same read-add-write as above under a separate key. Calling it leaves retention and every
     * other counter untouched.
     */
    override fun getCountEVSessionStart(): Int =
        (settings.getInt(COUNT_EV_SESSION_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_SESSION_START, it) }

    override fun getCountEVStart(): Int =
        (settings.getInt(COUNT_EV_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_START, it) }

    override fun getCountABRemoteConfig(): Int =
        (settings.getInt(COUNT_AB_REMOTE_CONFIG, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AB_REMOTE_CONFIG, it) }

    /**
     * The remaining counters repeat the pattern exactly; only the key constant differs. Pairing a
     * method with another method's key would make the two share one stored count.
     */
    override fun getCountAdBanPaid(): Int =
        (settings.getInt(COUNT_AD_BAN_PAID, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_BAN_PAID, it) }

    override fun getCountAdBanStart(): Int =
        (settings.getInt(COUNT_AD_BAN_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_BAN_START, it) }

    override fun getCountAdIntFail(): Int =
        (settings.getInt(COUNT_AD_INT_FAIL, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INT_FAIL, it) }

    override fun getCountAdIntPaid(): Int =
        (settings.getInt(COUNT_AD_INT_PAID, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INT_PAID, it) }

    override fun getCountAdIntRewFail(): Int =
        (settings.getInt(COUNT_AD_INTERREW_FAIL, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INTERREW_FAIL, it) }

    override fun getCountAdIntRewPaid(): Int =
        (settings.getInt(COUNT_AD_INTREW_PAID, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INTREW_PAID, it) }

    override fun getCountAdIntRewShow(): Int =
        (settings.getInt(COUNT_AD_INTERREW_SHOW, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INTERREW_SHOW, it) }

    override fun getCountAdIntRewStart(): Int =
        (settings.getInt(COUNT_AD_INTERREW_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INTERREW_START, it) }

    override fun getCountAdIntShow(): Int =
        (settings.getInt(COUNT_AD_INT_SHOW, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INT_SHOW, it) }

    override fun getCountAdIntStart(): Int =
        (settings.getInt(COUNT_AD_INT_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INT_START, it) }

    override fun getCountAdIntTrig(): Int =
        (settings.getInt(COUNT_AD_INT_TRIG, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_INT_TRIG, it) }

    override fun getCountAdOfferShow(): Int =
        (settings.getInt(COUNT_AD_OFFER_SHOW, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_OFFER_SHOW, it) }

    override fun getCountAdRewFail(): Int =
        (settings.getInt(COUNT_AD_REW_FAIL, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_REW_FAIL, it) }

    override fun getCountAdRewPaid(): Int =
        (settings.getInt(COUNT_AD_REW_PAID, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_REW_PAID, it) }

    override fun getCountAdRewShow(): Int =
        (settings.getInt(COUNT_AD_REW_SHOW, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_REW_SHOW, it) }

    override fun getCountAdRewStart(): Int =
        (settings.getInt(COUNT_AD_REW_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_AD_REW_START, it) }

    /**
     * Button counters follow the same pattern, and every press that calls one writes to the store
     * immediately.
     */
    override fun getCountBtnBackground(): Int =
        (settings.getInt(COUNT_BTN_BACKGROUND, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_BACKGROUND, it) }

    override fun getCountBtnBackgroundDetail(): Int =
        (settings.getInt(COUNT_BTN_BACKGROUND_DETAIL, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_BACKGROUND_DETAIL, it) }

    override fun getCountBtnCanvasSize(): Int =
        (settings.getInt(COUNT_BTN_CANVAS_SIZE, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_CANVAS_SIZE, it) }

    override fun getCountBtnDone(): Int =
        (settings.getInt(COUNT_BTN_DONE, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_DONE, it) }

    override fun getCountBtnEndLesson(): Int =
        (settings.getInt(COUNT_BTN_END_LESSON, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_END_LESSON, it) }

    override fun getCountBtnFormat(): Int =
        (settings.getInt(COUNT_BTN_FORMAT, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_FORMAT, it) }

    override fun getCountBtnFpsLimit(): Int =
        (settings.getInt(COUNT_BTN_FPS_LIMIT, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_FPS_LIMIT, it) }

    override fun getCountBtnHome(): Int =
        (settings.getInt(COUNT_BTN_HOME, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_HOME, it) }

    override fun getCountBtnPlay(): Int =
        (settings.getInt(COUNT_BTN_PLAY, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_PLAY, it) }

    override fun getCountBtnPolicy(): Int =
        (settings.getInt(COUNT_BTN_POLICY, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_POLICY, it) }

    override fun getCountBtnProject(): Int =
        (settings.getInt(COUNT_BTN_PROJECT, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_PROJECT, it) }

    /**
     * Uses COUNT_BTN_PROJECT_START, whose stored string differs from its constant name (see the
     * companion).
     */
    override fun getCountBtnProjectStart(): Int =
        (settings.getInt(COUNT_BTN_PROJECT_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_PROJECT_START, it) }

    override fun getCountBtnShare(): Int =
        (settings.getInt(COUNT_BTN_SHARE, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_SHARE, it) }

    override fun getCountBtnSticker(): Int =
        (settings.getInt(COUNT_BTN_STICKER, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_STICKER, it) }

    override fun getCountBtnTraining(): Int =
        (settings.getInt(COUNT_BTN_TRAINING, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_TRAINING, it) }

    override fun getCountBtnTrainingStart(): Int =
        (settings.getInt(COUNT_BTN_TRAINING_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_BTN_TRAINING_START, it) }

    /**
     * Each call persists at once, so calling this for every added frame performs one store write
     * per call.
     */
    override fun getCountEVAddFrame(): Int =
        (settings.getInt(COUNT_EV_ADD_FRAME, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_ADD_FRAME, it) }

    override fun getCountEVDrawFrame(): Int =
        (settings.getInt(COUNT_EV_DRAW_FRAME, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_DRAW_FRAME, it) }

    /**
     * Because the count is persisted, it keeps rising across launches whenever this is called.
     * Nothing here stops it from advancing past 1.
     */
    override fun getCountEVFirstOpen(): Int =
        (settings.getInt(COUNT_EV_FIRST_OPEN, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_FIRST_OPEN, it) }

    override fun getCountEVTutorComplete(): Int =
        (settings.getInt(COUNT_EV_TUTOR_COMPLETE, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_TUTOR_COMPLETE, it) }

    override fun getCountEVTutorStart(): Int =
        (settings.getInt(COUNT_EV_TUTOR_START, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_TUTOR_START, it) }

    override fun getCountEvEmptyVideoFormat(): Int =
        (settings.getInt(COUNT_EV_EMPTY_VIDEO_FORMAT, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_EMPTY_VIDEO_FORMAT, it) }

    override fun getCountEvMainPresent(): Int =
        (settings.getInt(COUNT_EV_MAIN_PRESENT, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_MAIN_PRESENT, it) }

    override fun getCountEvNotificationOpen(): Int =
        (settings.getInt(COUNT_EV_NOTIFICATION_OPEN, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_NOTIFICATION_OPEN, it) }

    override fun getCountEvNotificationSend(): Int =
        (settings.getInt(COUNT_EV_NOTIFICATION_SEND, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_NOTIFICATION_SEND, it) }

    /**
     * Like every counter, it starts from DEFAULT_COUNT when its key has never been written, so the
     * first call returns 1.
     */
    override fun getCountEvRating(): Int =
        (settings.getInt(COUNT_EV_RATING, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_RATING, it) }

    override fun getCountEvVideoFormat(): Int =
        (settings.getInt(COUNT_EV_VIDEO_FORMAT, DEFAULT_COUNT) + ONE_COUNT)
            .also { settings.putInt(COUNT_EV_VIDEO_FORMAT, it) }

    /**
     * The string values, not the constant names, are what the store keeps. Changing a value leaves
     * the old count under its previous key and restarts that counter at DEFAULT_COUNT.
     */
    companion object {
        /**
         * Fallback for a counter that was never written. With ONE_COUNT as the step, the first
         * call to any getCount returns 1.
         */
        const val DEFAULT_COUNT = 0
        const val ONE_COUNT = 1

        /**
         * Key for clientId. It shares the store with every other key here, so the strings must
         * stay distinct or two values would overwrite each other.
         */
        const val CLIENT_ID_DATA_KEY = "CLIENT_ID_DATA_KEY"

        /**
         * The three session keys are lower-case strings, unlike the counter keys. The properties
         * above read and write them.
         */
        const val FIRST_START_TIME = "first_start_time"
        const val LAST_SESSION_TIME = "last_session_time"
        const val SESSION_NUMBER = "session_number"

        /**
         * Counter keys, each used by exactly one getCount override in this class.
         */
        const val COUNT_EV_RETENTION = "COUNT_EV_RETENTION"
        const val COUNT_EV_SESSION_START = "COUNT_EV_SESSION_START"
        const val COUNT_EV_START = "COUNT_EV_START"

        const val COUNT_AB_REMOTE_CONFIG = "COUNT_AB_REMOTE_CONFIG"

        const val COUNT_AD_BAN_PAID = "COUNT_AD_BAN_PAID"
        const val COUNT_AD_BAN_START = "COUNT_AD_BAN_START"

        const val COUNT_AD_INT_FAIL = "COUNT_AD_INT_FAIL"
        const val COUNT_AD_INT_PAID = "COUNT_AD_INT_PAID"
        const val COUNT_AD_INTERREW_FAIL = "COUNT_AD_INTERREW_FAIL"
        const val COUNT_AD_INTREW_PAID = "COUNT_AD_INTREW_PAID"
        const val COUNT_AD_INTERREW_SHOW = "COUNT_AD_INTERREW_SHOW"
        const val COUNT_AD_INTERREW_START = "COUNT_AD_INTERREW_START"
        const val COUNT_AD_INT_SHOW = "COUNT_AD_INT_SHOW"
        const val COUNT_AD_INT_START = "COUNT_AD_INT_START"
        const val COUNT_AD_INT_TRIG = "COUNT_AD_INT_TRIG"
        const val COUNT_AD_OFFER_SHOW = "COUNT_AD_OFFER_SHOW"

        const val COUNT_AD_REW_FAIL = "COUNT_AD_REW_FAIL"
        const val COUNT_AD_REW_PAID = "COUNT_AD_REW_PAID"
        const val COUNT_AD_REW_SHOW = "COUNT_AD_REW_SHOW"
        const val COUNT_AD_REW_START = "COUNT_AD_REW_START"

        const val COUNT_BTN_BACKGROUND = "COUNT_BTN_BACKGROUND"
        const val COUNT_BTN_BACKGROUND_DETAIL = "COUNT_BTN_BACKGROUND_DETAIL"
        const val COUNT_BTN_CANVAS_SIZE = "COUNT_BTN_CANVAS_SIZE"
        const val COUNT_BTN_DONE = "COUNT_BTN_DONE"
        const val COUNT_BTN_END_LESSON = "COUNT_BTN_END_LESSON"
        const val COUNT_BTN_FORMAT = "COUNT_BTN_FORMAT"
        const val COUNT_BTN_FPS_LIMIT = "COUNT_BTN_FPS_LIMIT"
        const val COUNT_BTN_HOME = "COUNT_BTN_HOME"
        const val COUNT_BTN_PLAY = "COUNT_BTN_PLAY"
        const val COUNT_BTN_POLICY = "COUNT_BTN_POLICY"
        const val COUNT_BTN_PROJECT = "COUNT_BTN_PROJECT"
        /**
         * The persisted count for getCountBtnProjectStart lives under this string, so looking it
         * up by the constant's name would find nothing.
         */
        const val COUNT_BTN_PROJECT_START = "COUNT_BTN_CREATE_PROJECT"
        const val COUNT_BTN_SHARE = "COUNT_BTN_SHARE"
        const val COUNT_BTN_STICKER = "COUNT_BTN_STICKER"
        const val COUNT_BTN_TRAINING = "COUNT_BTN_TRAINING"
        const val COUNT_BTN_TRAINING_START = "COUNT_BTN_TRAINING_START"

        const val COUNT_EV_ADD_FRAME = "COUNT_EV_ADD_FRAME"
        const val COUNT_EV_DRAW_FRAME = "COUNT_EV_DRAW_FRAME"
        const val COUNT_EV_EMPTY_VIDEO_FORMAT = "COUNT_EV_EMPTY_VIDEO_FORMAT"
        const val COUNT_EV_FIRST_OPEN = "COUNT_EV_FIRST_OPEN"
        const val COUNT_EV_MAIN_PRESENT = "COUNT_EV_MAIN_PRESENT"
        const val COUNT_EV_NOTIFICATION_OPEN = "COUNT_EV_NOTIFICATION_OPEN"
        const val COUNT_EV_NOTIFICATION_SEND = "COUNT_EV_NOTIFICATION_SEND"
        const val COUNT_EV_RATING = "COUNT_EV_RATING"
        const val COUNT_EV_TUTOR_COMPLETE = "COUNT_EV_TUTOR_COMPLETE"
        const val COUNT_EV_TUTOR_START = "COUNT_EV_TUTOR_START"
        /**
         * Adding a counter needs a new constant here, a method in the interface, and an override
         * that uses the same read-add-write pattern with that constant.
         */
        const val COUNT_EV_VIDEO_FORMAT = "COUNT_EV_VIDEO_FORMAT"
    }
}
