/*
 * Turns app actions into analytics events and keeps the session bookkeeping those events rely on.
 * Each public send method reads a per-event count from AnalyticsCountRepository, adds the action's
 * own values and passes the map to sendDefaultLog. sendDefaultLog adds session number, screen name
 * and a client id, sends one AnalyticEvent through AnalyticsRepository and writes the same data to
 * the Kermit log. checkSession uses the stored session number and timestamps to choose between
 * first-open, session-start and retention events. saveCurrentSystemTime stores the time that the
 * next checkSession measures its gap from, while currentScreen and typeBackground are shared state
 * read when later events are sent.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import co.touchlab.kermit.Logger
import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.BackgroundType
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.AnalyticsCountRepository
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Keeps no event state of its own apart from currentScreen and typeBackground. Counters, session
 * number, client id and timestamps are read from and written to AnalyticsCountRepository.
 * TestRepository only supplies the two reward placement ids used to choose between rew and intrew
 * event names.
 */
class AnalyticsUseCasesImpl(
    private val testRepository: TestRepository,
    private val analyticsCountRepository: AnalyticsCountRepository,
    private val analyticsRepository: AnalyticsRepository,
) : AnalyticsUseCases {

    /**
     * Default screen name for most events. It is read at send time, so every event reports
     * whatever screen was set last, and it stays "Splash" until a caller changes it.
     */
    override var currentScreen: String = "Splash"
    /**
     * Read only by sendBtnProjectStart, which sends its typeName as the background parameter; NONE
     * is reported until a caller sets it.
     */
    override var typeBackground: BackgroundType = BackgroundType.NONE

    /**
     * Runs only when the stored session number is zero. The first start time is written before any
     * event so that later onNextSession calls have a base for retention. ev_first_open is sent
     * before ev_session_start, so it still carries session_number 0, while the session start is
     * logged after the number has been set to 1.
     */
    private fun onFirstSession(sessionNumber: Int, isGoogleAds: Boolean) {
        analyticsCountRepository.setFirstStartTime(Clock.System.now().toEpochMilliseconds())
        sendEvFirstOpen(isGoogleAds)
        sendEvSessionStart(sessionNumber)
    }

    /**
     * Runs for every stored session number other than zero. Both timestamps are epoch milliseconds
     * from the repository, and the last session time is whatever saveCurrentSystemTime stored most
     * recently.
     */
    private fun onNextSession(sessionNumber: Int) {
        val now = Clock.System.now()
        val lastTime = Instant.fromEpochMilliseconds(analyticsCountRepository.getLastSessionTime())
        val firstStartTime = Instant.fromEpochMilliseconds(analyticsCountRepository.getFirstStartTime())
        val timeBetweenSessions = now - lastTime
        // inWholeMinutes truncates, so a gap of 4 min 59 s counts as 4 and nothing is sent or
        // incremented. A gap of exactly 5 min 0 s raises the session number by one and sends
        // ev_session_start. A negative gap, for example after the clock is set back, also sends
        // nothing.
        if (timeBetweenSessions.inWholeMinutes >= FIVE_MINUTES) {
            sendEvSessionStart(sessionNumber)
        }

        // Retention is reported for sessions between one and two days after the first start
        val timeFromFirstStart = now - firstStartTime
        // Both bounds are inclusive and the hours are truncated: 23 h 59 m gives 23 and is
        // skipped, 48 h 59 m gives 48 and is sent, 49 h is skipped. Nothing here records that
        // retention was already sent, so every checkSession inside the window sends it again.
        if (timeFromFirstStart.inWholeHours in 24..48) {
            sendEvRetention()
        }
    }

    /**
     * Builds a 32-character string by drawing each character independently from the 62 ASCII
     * letters and digits with the default Random. Its only use is as the stored client id.
     */
    private fun randomId(): String {
        val id = ArrayList<Char>(32)
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        for (i in 0..31) {
            id.add(chars.random(Random))
        }
        return id.joinToString("")
    }

    /**
     * Sent at the end of every checkSession under the App screen name, with the remote value as
     * the group parameter.
     */
    private fun sendAbRemoteConfig(remoteValue: String) {
        sendDefaultLog(
            "AB_remote_config",
            mapOf(COUNT to analyticsCountRepository.getCountABRemoteConfig(), GROUP to remoteValue),
            APP,
        )
    }

    /**
     * The single path by which every event leaves this class. Base keys are written before the
     * caller's params, so a caller key with the same name would replace a base value. The default
     * screenName is evaluated at each call, so callers that omit it get currentScreen as it is at
     * that moment.
     */
    private fun sendDefaultLog(
        name: String,
        params: Map<String, Any> = emptyMap(),
        screenName: String = currentScreen,
        version: String? = null
    ) {
        // When the stored client id is empty, a new random one is saved. The id sent below is read
        // back from the repository rather than taken from the generated string.
        if (analyticsCountRepository.getClientId() == "") {
            analyticsCountRepository.setClientId(randomId())
        }

        val paramsMap = mutableMapOf<String, Any>()
        // The session number is read at send time, so any event logged after sendEvSessionStart
        // within the same checkSession sees the raised number.
        paramsMap[SESSION_NUMBER] = analyticsCountRepository.getSessionNumber()
        paramsMap[SCREEN_NAME] = screenName
        paramsMap[CLIENT_ID] = analyticsCountRepository.getClientId()
        paramsMap.putAll(params)

        // version is passed through unchanged; only the two first-open events set it, and every
        // other event sends null.
        analyticsRepository.sendEvent(
            AnalyticEvent(
                name,
                paramsMap,
                version
            )
        )
        if (version != null) {
            Logger.v("Events") { "Version: $version" }
        }
        // The verbose log line shows the merged map, which is exactly what the event carried.
        Logger.v("Events") { "Name: $name $paramsMap" }
    }

    private fun sendEvFirstOpen(isGoogleAds: Boolean) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVFirstOpen(),
        )
        // Dots in the app version become underscores and a v is prefixed, so "1.4.2" becomes
        // "v1_4_2".
        val version = "v" + analyticsRepository.getVersionApp().replace('.', '_')
        sendDefaultLog("ev_first_open", params, APP, version)
        // The Google variant reuses the same params map and version, so both first-open events
        // report the one count value read above.
        if (isGoogleAds) {
            sendDefaultLog("ev_first_open_google", params, APP, version)
        }
    }

    private fun sendEvRetention() {
        sendDefaultLog(
            "ev_retention",
            mapOf(
                COUNT to analyticsCountRepository.getCountEVRetention()
            ),
            currentScreen
        )
    }

    /**
     * Stores sessionNumber + 1 before logging: a stored 3 becomes 4, and the event's
     * session_number is read after that write.
     */
    private fun sendEvSessionStart(sessionNumber: Int) {
        analyticsCountRepository.setSessionNumber(sessionNumber + ONE_SESSION)
        sendDefaultLog(
            "ev_session_start",
            mapOf(COUNT to analyticsCountRepository.getCountEVSessionStart()),
            APP,
        )
    }

    /**
     * The branch is chosen from the session number read before any write. The AB event is sent
     * last, after sendEvSessionStart may already have raised the stored number, so it reports the
     * new value.
     */
    override fun checkSession(remoteValue: String, isGoogleAds: Boolean) {
        val sessionNumber = analyticsCountRepository.getSessionNumber()
        when (sessionNumber) {
            ZERO_SESSION -> onFirstSession(sessionNumber, isGoogleAds)
            else -> onNextSession(sessionNumber)
        }
        sendAbRemoteConfig(remoteValue)
    }

    /**
     * Stores the current time as the last session time. onNextSession measures its five-minute gap
     * from this value, so the gap depends on when this was last called relative to checkSession.
     */
    override fun saveCurrentSystemTime() {
        analyticsCountRepository.setLastSessionTime(Clock.System.now().toEpochMilliseconds())
    }

    /**
     * Price is added to the map as a Float; like the other ad events, this reads its own counter
     * from the repository.
     */
    override fun sendAdBanPaid(placementId: String, price: Float) {
        sendDefaultLog(
            "ad_ban_paid",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdBanPaid(),
                PLACEMENT_ID to placementId,
                PRICE to price,
            ),
            currentScreen
        )
    }

    override fun sendAdBanStart(placementId: String) {
        sendDefaultLog(
            "ad_ban_start",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdBanStart(),
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    /**
     * The 150 ms pause comes before the counter and currentScreen are read, so a screen change
     * made during the pause is what the event reports. The caller's coroutine stays suspended for
     * that time.
     */
    override suspend fun sendAdIntFail(toScreen: String, placementId: String, errorCode: Int) {
        delay(150)
        sendDefaultLog(
            "ad_int_fail",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntFail(),
                TO_SCREEN to toScreen,
                PLACEMENT_ID to placementId,
                CODE to errorCode,
            ),
            currentScreen
        )
    }

    /**
     * Carries both the target screen and the price; the screen the user is on still comes from
     * currentScreen.
     */
    override fun sendAdIntPaid(placementId: String, toScreen: String, price: Float) {
        sendDefaultLog(
            "ad_int_paid",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntPaid(),
                PLACEMENT_ID to placementId,
                TO_SCREEN to toScreen,
                PRICE to price,
            ),
            currentScreen
        )
    }

    override fun sendAdIntRewPaid(placementId: String, price: Float) {
        sendDefaultLog(
            "ad_intrew_paid",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntRewPaid(),
                PLACEMENT_ID to placementId,
                PRICE to price,
            ),
            currentScreen
        )
    }

    /**
     * Same pattern as sendAdIntFail, but with a 100 ms pause before the count and screen name are
     * read.
     */
    override suspend fun sendAdIntShow(toScreen: String, placementId: String) {
        delay(100)
        sendDefaultLog(
            "ad_int_show",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntShow(),
                TO_SCREEN to toScreen,
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    /**
     * Reports the start of an interstitial with the target screen and placement, but without the
     * pause used by the show and fail events.
     */
    override fun sendAdIntStart(toScreen: String, placementId: String) {
        sendDefaultLog(
            "ad_int_start",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntStart(),
                TO_SCREEN to toScreen,
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    override fun sendAdIntTrig(toScreen: String, placementId: String) {
        sendDefaultLog(
            "ad_int_trig",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntTrig(),
                TO_SCREEN to toScreen,
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    /**
     * Unlike sendAdRewFail, this always logs ad_intrew_fail and uses the interstitial-reward fail
     * counter whatever the placement is.
     */
    override fun sendAdInterRewFail(placementId: String) {
        sendDefaultLog(
            "ad_intrew_fail",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntRewFail(),
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    override fun sendAdInterRewShow(placementId: String) {
        sendDefaultLog(
            "ad_intrew_show",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntRewShow(),
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    override fun sendAdInterRewStart(placementId: String) {
        sendDefaultLog(
            "ad_intrew_start",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdIntRewStart(),
                PLACEMENT_ID to placementId,
            ),
            currentScreen
        )
    }

    override fun sendAdOfferShow() {
        sendDefaultLog(
            "ad_offer_show",
            mapOf(
                COUNT to analyticsCountRepository.getCountAdOfferShow(),
            ),
            currentScreen
        )
    }

    /**
     * The counter read here is always the rewarded-fail counter, even when the event is named
     * ad_intrew_fail. Events named ad_intrew_fail therefore draw from two separate counters,
     * depending on whether this method or sendAdInterRewFail sent them.
     */
    override fun sendAdRewFail(reward: String, placementId: String, errorCode: Int) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewFail(),
            REWARD to reward,
            PLACEMENT_ID to placementId,
            CODE to errorCode,
        )
        // Placements other than the main reward ones are logged as interstitial-reward events
        val logName = if ((placementId == testRepository.getRewardMain()) || (placementId == testRepository.getRewardYandex())) {
            "ad_rew_fail"
        } else {
            "ad_intrew_fail"
        }
        sendDefaultLog(logName, params, currentScreen)
    }

    override fun sendAdRewPaid(placementId: String, reward: String, price: Float) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewPaid(),
            PLACEMENT_ID to placementId,
            REWARD to reward,
            PRICE to price,
        )
        // Uses the same placement test as sendAdRewFail. An id equal to getRewardMain or
        // getRewardYandex gives ad_rew_paid; any other id gives ad_intrew_paid, still with the
        // rewarded-paid counter.
        val logName = if ((placementId == testRepository.getRewardMain()) || (placementId == testRepository.getRewardYandex())) {
            "ad_rew_paid"
        } else {
            "ad_intrew_paid"
        }
        sendDefaultLog(logName, params, currentScreen)
    }

    override fun sendAdRewShow(reward: String, placementId: String) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewShow(),
            REWARD to reward,
            PLACEMENT_ID to placementId,
        )
        // Same routing: a placement that matches neither reward id is reported as ad_intrew_show
        // with the rewarded-show count.
        val logName = if ((placementId == testRepository.getRewardMain()) || (placementId == testRepository.getRewardYandex())) {
            "ad_rew_show"
        } else {
            "ad_intrew_show"
        }
        sendDefaultLog(logName, params, currentScreen)
    }

    override fun sendAdRewStart(reward: String, placementId: String) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewStart(),
            REWARD to reward,
            PLACEMENT_ID to placementId,
        )
        // Same routing again, choosing between ad_rew_start and ad_intrew_start while always using
        // the rewarded-start counter.
        val logName = if ((placementId == testRepository.getRewardMain()) || (placementId == testRepository.getRewardYandex())) {
            "ad_rew_start"
        } else {
            "ad_intrew_start"
        }
        sendDefaultLog(logName, params, currentScreen)
    }

    override fun sendBtnBackground() {
        sendDefaultLog(
            "btn_background",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnBackground(),
            ),
            currentScreen
        )
    }

    /**
     * The id passed in is sent under the shared id key next to the count.
     */
    override fun sendBtnBackgroundDetail(id: Int) {
        sendDefaultLog(
            "btn_background_detail",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnBackgroundDetail(),
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendBtnCanvasSize() {
        sendDefaultLog(
            "btn_canvas_size",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnCanvasSize(),
            ),
            currentScreen
        )
    }

    /**
     * tool is sent as an Int under the tool key, the same key used by the other tutorial events.
     */
    override fun sendBtnContinueTutorial(tool: Int) {
        sendDefaultLog(
            "btn_continue_tutorial",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnContinueTutorial(),
                TOOL to tool,
            ),
            currentScreen
        )
    }

    /**
     * No screen name is passed, so the default applies; it is evaluated at the call and gives the
     * same currentScreen as passing it explicitly.
     */
    override fun sendBtnDeleteFrame(isConfirmDelete: Boolean) {
        sendDefaultLog(
            "btn_delete_frame",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnDeleteFrame(),
                CONFIRM_DELETE to isConfirmDelete,
            )
        )
    }

    /**
     * Also relies on the default screen name; the Boolean shows whether the user confirmed the
     * deletion.
     */
    override fun sendBtnDeleteProject(isConfirmDelete: Boolean) {
        sendDefaultLog(
            "btn_delete_project",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnDeleteProject(),
                CONFIRM_DELETE to isConfirmDelete,
            )
        )
    }

    /**
     * Here id is a String, while most other events send an Int id under the same key.
     */
    override fun sendBtnDone(frameNumber: Int, type: String, id: String) {
        sendDefaultLog(
            "btn_done",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnDone(),
                FRAME_NUMBER to frameNumber,
                TYPE to type,
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendBtnEndLesson(id: Int) {
        sendDefaultLog(
            "btn_end_lesson",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnEndLesson(),
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendBtnFormat(id: Int) {
        sendDefaultLog(
            "btn_format",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnFormat(),
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendBtnFpsLimit() {
        sendDefaultLog(
            "btn_fps_limit",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnFpsLimit(),
            ),
            currentScreen
        )
    }

    override fun sendBtnHome() {
        sendDefaultLog(
            "btn_home",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnHome(),
            ),
            currentScreen
        )
    }

    override fun sendBtnNoHints(tool: Int) {
        sendDefaultLog(
            "btn_no_hints",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnNoHints(),
                TOOL to tool,
            ),
            currentScreen
        )
    }

    override fun sendBtnPlay() {
        sendDefaultLog(
            "btn_play",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnPlay(),
            ),
            currentScreen
        )
    }

    override fun sendBtnPolicy() {
        sendDefaultLog(
            "btn_policy",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnPolicy(),
            ),
            currentScreen
        )
    }

    override fun sendBtnProject() {
        sendDefaultLog(
            "btn_project",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnProject(),
            ),
            currentScreen
        )
    }

    /**
     * Reads typeBackground at call time, so it must be set before this call for the chosen
     * background to be reported.
     */
    override fun sendBtnProjectStart() {
        sendDefaultLog(
            "btn_project_start",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnProjectStart(),
                BACKGROUND to typeBackground.typeName,
            ),
            currentScreen
        )
    }

    /**
     * Uses the default screen name, like the delete events.
     */
    override fun sendBtnRefuseReward(reward: String) {
        sendDefaultLog(
            "btn_refuse_reward",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnRefuseReward(),
                REWARD to reward,
            )
        )
    }

    override fun sendBtnShare(id: Int) {
        sendDefaultLog(
            "btn_share",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnShare(),
                ID to id,
            ),
            currentScreen
        )
    }

    /**
     * pack is sent as group_id and sticker as id, so the same id key holds a sticker number here.
     */
    override fun sendBtnSticker(pack: Int, sticker: Int) {
        sendDefaultLog(
            "btn_sticker",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnSticker(),
                GROUP_ID to pack,
                ID to sticker,
            ),
            currentScreen
        )
    }

    override fun sendBtnTraining(id: String) {
        sendDefaultLog(
            "btn_training",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTraining(),
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendBtnTrainingStart(id: String) {
        sendDefaultLog(
            "btn_training_start",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTrainingStart(),
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendBtnTutorial() {
        sendDefaultLog(
            "btn_tutorial",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorial(),
            ),
            currentScreen
        )
    }

    /**
     * userPath is sent as an Int under user_path; the other tutorial popup and lesson events use
     * the same key.
     */
    override fun sendBtnTutorialHint(userPath: Int) {
        sendDefaultLog(
            "btn_tutorial_hint",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialHint(),
                USER_PATH to userPath,
            ),
            currentScreen
        )
    }

    override fun sendBtnTutorialLater() {
        sendDefaultLog(
            "btn_tutorial_later",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialLater(),
            ),
            currentScreen
        )
    }

    override fun sendBtnTutorialLaterPopup(userPath: Int) {
        sendDefaultLog(
            "btn_tutorial_later_popup",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialLaterPopup(),
                USER_PATH to userPath,
            ),
            currentScreen
        )
    }

    override fun sendBtnTutorialLessons(userPath: Int) {
        sendDefaultLog(
            "btn_tutorial_lessons",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialLessons(),
                USER_PATH to userPath,
            ),
            currentScreen
        )
    }

    override fun sendBtnTutorialNow() {
        sendDefaultLog(
            "btn_tutorial_now",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialNow(),
            ),
            currentScreen
        )
    }

    /**
     * Sends both user_path and tool, the only tutorial event that carries both.
     */
    override fun sendBtnTutorialRepeat(userPath: Int, tool: Int) {
        sendDefaultLog(
            "btn_tutorial_repeat",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialRepeat(),
                USER_PATH to userPath,
                TOOL to tool,
            ),
            currentScreen
        )
    }

    override fun sendBtnTutorialTool(tool: Int) {
        sendDefaultLog(
            "btn_tutorial_tool",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnTutorialTool(),
                TOOL to tool,
            ),
            currentScreen
        )
    }

    override fun sendBtnYourFirstLesson(userPath: Int) {
        sendDefaultLog(
            "btn_you_first_lesson",
            mapOf(
                COUNT to analyticsCountRepository.getCountBtnYourFirstLesson(),
                USER_PATH to userPath,
            ),
            currentScreen
        )
    }

    /**
     * frameNumber is sent under frame_number, the key also used by sendEvDrawFrame and
     * sendBtnDone.
     */
    override fun sendEvAddFrame(frameNumber: Int) {
        sendDefaultLog(
            "ev_add_frame",
            mapOf(
                COUNT to analyticsCountRepository.getCountEVAddFrame(),
                FRAME_NUMBER to frameNumber,
            ),
            currentScreen
        )
    }

    override fun sendEvDrawFrame(frameNumber: Int) {
        sendDefaultLog(
            "ev_draw_frame",
            mapOf(
                COUNT to analyticsCountRepository.getCountEVDrawFrame(),
                FRAME_NUMBER to frameNumber,
            ),
            currentScreen
        )
    }

    /**
     * Uses literal keys instead of companion constants. The map has the same shape as
     * sendEvVideoFormat, but the counter and event name are its own.
     */
    override fun sendEvEmptyVideoFormat(
        width: Int,
        height: Int,
        fps: Int,
        mimeType: String,
        bitrate: Int,
        codecName: String
    ) {
        sendDefaultLog(
            "ev_empty_video_format",
            mapOf(
                COUNT to analyticsCountRepository.getCountEvEmptyVideoFormat(),
                "width" to width,
                "height" to height,
                "fps" to fps,
                "mime_type" to mimeType,
                "bitrate" to bitrate,
                "codec_name" to codecName,
            ),
            currentScreen
        )
    }

    override fun sendEvMainPresent() {
        sendDefaultLog(
            "ev_main_present",
            mapOf(
                COUNT to analyticsCountRepository.getCountEvMainPresent()
            ),
            currentScreen
        )
    }

    /**
     * The notification id is an Int under the shared id key; the send and open events each have
     * their own counter.
     */
    override fun sendEvNotificationOpen(id: Int) {
        sendDefaultLog(
            "ev_notification_open",
            mapOf(
                COUNT to analyticsCountRepository.getCountEvNotificationOpen(),
                ID to id,
            ),
            currentScreen
        )
    }

    override fun sendEvNotificationSend(id: Int) {
        sendDefaultLog(
            "ev_notification_send",
            mapOf(
                COUNT to analyticsCountRepository.getCountEvNotificationSend(),
                ID to id,
            ),
            currentScreen
        )
    }

    /**
     * The numeric rating goes under the generic value key, and the free text under rate_text.
     */
    override fun sendEvRating(rating: Int, rateText: String) {
        sendDefaultLog(
            "ev_rating",
            mapOf(
                COUNT to analyticsCountRepository.getCountEvRating(),
                VALUE to rating,
                RATE_TEXT to rateText,
            ),
            currentScreen
        )
    }

    override fun sendEvStart() {
        sendDefaultLog(
            "ev_start",
            mapOf(
                COUNT to analyticsCountRepository.getCountEVStart(),
            ),
            currentScreen
        )
    }

    /**
     * Same keys and value types as sendEvEmptyVideoFormat, so the two events can be compared field
     * by field.
     */
    override fun sendEvVideoFormat(
        width: Int,
        height: Int,
        fps: Int,
        mimeType: String,
        bitrate: Int,
        codecName: String
    ) {
        sendDefaultLog(
            "ev_video_format",
            mapOf(
                COUNT to analyticsCountRepository.getCountEvVideoFormat(),
                "width" to width,
                "height" to height,
                "fps" to fps,
                "mime_type" to mimeType,
                "bitrate" to bitrate,
                "codec_name" to codecName,
            ),
            currentScreen
        )
    }

    /**
     * Param keys shared by the events, plus the numbers used by the session logic. FIVE_MINUTES is
     * compared with inWholeMinutes, so its unit is minutes.
     */
    private companion object {
        /**
         * Used as the screen name for session, first-open and AB events, so those events do not
         * depend on currentScreen.
         */
        const val APP = "App"
        const val BACKGROUND = "background"
        const val CLIENT_ID = "client_id"
        const val CODE = "code"
        const val COUNT = "count"
        const val CONFIRM_DELETE = "confirm_delete"
        const val FRAME_NUMBER = "frame_number"
        const val GROUP = "group"
        const val GROUP_ID = "group_id"
        const val ID = "id"
        const val PLACEMENT_ID = "placement_id"
        const val PRICE = "price"
        const val RATE_TEXT = "rate_text"
        const val REWARD = "reward"
        const val SCREEN_NAME = "screen_name"
        const val SESSION_NUMBER = "session_number"
        const val TO_SCREEN = "to_screen"
        const val TOOL = "tool"
        const val TYPE = "type"
        const val USER_PATH = "user_path"
        const val VALUE = "value"
        const val FIVE_MINUTES = 5
        /**
         * A stored session number equal to this selects the first-session branch in checkSession.
         */
        const val ZERO_SESSION = 0
        /**
         * Added by sendEvSessionStart, so each reported session start raises the stored number by
         * exactly one.
         */
        const val ONE_SESSION = 1
    }
}
