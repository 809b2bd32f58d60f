/*
 * Turns app actions into analytics events. Each public method builds a parameter map, usually a
 * count read from AnalyticsRepository plus event-specific values, and passes it with a fixed event
 * name to sendDefaultLog. sendDefaultLog adds the session number, screen name and client id, hands
 * an AnalyticEvent to AnalyticsManager and logs it through Kermit. checkSession drives the session
 * bookkeeping in the repository: the first start time, the session number, and a comparison
 * against the last time stored by saveCurrentSystemTime. currentScreen and typeBackground are
 * mutable state set by callers and read whenever an event is built.
 */
package com.dalvabex.stickmandrawanimation.analytics

import co.touchlab.kermit.Logger
import com.dalvabex.stickmandrawanimation.advertising.rewardGoogle
import com.dalvabex.stickmandrawanimation.advertising.rewardYandex
import com.dalvabex.stickmandrawanimation.core.repository.analytics.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.model.AnalyticEvent
import com.dalvabex.stickmandrawanimation.model.BackgroundType
import com.dalvabex.stickmandrawanimation.version.Platform
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Silences the static-analysis rule that limits how many functions one class may declare.
 */
@Suppress("TooManyFunctions")
internal class AnalyticsUseCasesImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val analyticsManager: AnalyticsManager,
) : AnalyticsUseCases {

    /**
     * Session thresholds and the parameter keys shared by every event map; renaming a key renames
     * that parameter in every event that uses it.
     */
    private companion object {
        /**
         * A stored session number equal to this sends checkSession down the first-session path.
         */
        const val ZERO_SESSION = 0
        const val ONE_SESSION = 1
        /**
         * Compared against whole minutes since the last saved time, so the gap is truncated before
         * the comparison.
         */
        const val FIVE_MINUTES = 5

        const val COUNT = "count"
        const val SCREEN_NAME = "screen_name"
        const val CLIENT_ID = "client_id"
        const val SESSION_NUMBER = "session_number"
        const val TYPE = "type"
        const val FRAME_NUMBER = "frame_number"
        const val ID = "id"
        const val GROUP_ID = "group_id"
        const val USER_PATH = "user_path"
        const val TOOL = "tool"
        const val PLACEMENT_ID = "placement_id"
        const val CODE = "code"
        const val REWARD = "reward"
        const val PRICE = "price"
        const val TO_SCREEN = "to_screen"
        const val BACKGROUND = "background"
        const val GROUP = "group"
        const val RATE_TEXT = "rate_text"
        const val VALUE = "value"

        /**
         * Passed as the screen name for session and lifecycle events in place of currentScreen.
         */
        const val APP = "App"
    }

    /**
     * Default screen_name for events that do not pass one; it stays "Splash" until a caller
     * assigns another screen.
     */
    override var currentScreen: String = "Splash"
    /**
     * Read only by sendBtnProjectStart, through its typeName.
     */
    override var typeBackground: BackgroundType = BackgroundType.NONE

    /**
     * The first start time is stored before any event is sent, so later calls to onNextSession
     * have a baseline for retention. ev_first_open goes out while the session number is still 0.
     * sendEvSessionStart then raises it to 1, so the next checkSession takes the onNextSession
     * path.
     */
    private fun onFirstSession(sessionNumber: Int, isGoogleAds: Boolean) {
        analyticsRepository.firstStartTime = Clock.System.now().toEpochMilliseconds()

        sendEvFirstOpen(isGoogleAds)
        sendEvSessionStart(sessionNumber)
    }

    /**
     * Runs on every checkSession after the first session. It can send a session start, a retention
     * event, both or neither, depending on two independent time gaps.
     */
    private fun onNextSession(sessionNumber: Int) {
        val now = Clock.System.now()
        val lastTime = Instant.fromEpochMilliseconds(analyticsRepository.lastSessionTime)
        val firstStartTime = Instant.fromEpochMilliseconds(analyticsRepository.firstStartTime)

        // Example: last saved at 10:00 and now 10:04:59 gives 4 whole minutes, so no event is sent
        // and the session number is unchanged. At 10:05 the gap is 5, so the session number is
        // incremented and ev_session_start is sent.
        if ((now - lastTime).inWholeMinutes >= FIVE_MINUTES) sendEvSessionStart(sessionNumber)

        // Hours since the very first start, truncated to whole hours.
        val diffFirstSessionAndNow = (now - firstStartTime).inWholeHours

        // The range is inclusive at both ends: 23h59m gives 23 and sends nothing, while 48h59m
        // gives 48 and still sends. Nothing records that retention was sent, so it goes out on
        // each checkSession inside the window.
        if (diffFirstSessionAndNow in 24..48) sendEvRetention()
    }

    /**
     * Builds a 32-character id by drawing each character independently from the 62 letters and
     * digits, using Kotlin's default Random.
     */
    private fun randomId(): String {
        val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return List(32) { charPool.random() }.joinToString("")
    }

    /**
     * Sent at the end of every checkSession, with the group taken from the remote value passed to
     * it.
     */
    private fun sendAbRemoteConfig(remoteValue: String) {
        val countAbRemote = mapOf(
            COUNT to analyticsRepository.countABRemoteConfig,
            GROUP to remoteValue
        )
        sendDefaultLog("AB_remote_config", countAbRemote, APP)
    }

    /**
     * Common sink for all events. screenName defaults to currentScreen as it is at call time.
     * version is forwarded inside AnalyticEvent and logged only when non-null.
     */
    private fun sendDefaultLog(
        name: String,
        params: Map<String, Any> = emptyMap(),
        screenName: String = currentScreen,
        version: String? = null
    ) {
        // The client id is created lazily on the first event of any kind and stored in the
        // repository, so every later event reuses the same id.
        if (analyticsRepository.clientId == "")
            analyticsRepository.clientId = randomId()

        val basicParam = buildMap {
            // The session number is read at send time, so events sent after sendEvSessionStart
            // carry the incremented value.
            put(SESSION_NUMBER, analyticsRepository.sessionNumber)
            put(SCREEN_NAME, screenName)
            put(CLIENT_ID, analyticsRepository.clientId)
            // Event parameters go in last, so a key that repeats a basic one (for example
            // screen_name) overrides it in the sent map.
            putAll(params)
        }
        analyticsManager.sendEvent(AnalyticEvent(name, basicParam, version))
        version?.let { Logger.v("Events") { "Version: $it" } }

        Logger.v("Events") { "Name: $name $basicParam" }
    }

    /**
     * Sends ev_first_open and, when isGoogleAds is true, a second event with the same count map
     * and version.
     */
    private fun sendEvFirstOpen(isGoogleAds: Boolean) {
        val countEVFirstOpen = mapOf(COUNT to analyticsRepository.countEVFirstOpen)
        // Dots in the platform version become underscores after a leading "v", for example "1.2.3"
        // becomes "v1_2_3".
        val version = "v${Platform.version.replace('.', '_')}"
        sendDefaultLog("ev_first_open", countEVFirstOpen, APP, version)

        if (isGoogleAds)
            sendDefaultLog("ev_first_open_google", countEVFirstOpen, APP, version)
    }

    private fun sendEvRetention() {
        val countEVRetention = mapOf(COUNT to analyticsRepository.countEVRetention)
        sendDefaultLog("ev_retention", countEVRetention)
    }

    /**
     * Writes the new session number before sending, so this event already reports it. Example: a
     * stored 3 becomes 4 and ev_session_start carries session_number 4.
     */
    private fun sendEvSessionStart(sessionNumber: Int) {
        analyticsRepository.sessionNumber = sessionNumber + ONE_SESSION

        val countEVSessionStart = mapOf(COUNT to analyticsRepository.countEVSessionStart)
        sendDefaultLog("ev_session_start", countEVSessionStart, APP)
    }

    /**
     * Reads the stored session number once. Zero selects the first-session path, and any other
     * value selects the time-based checks.
     */
    override fun checkSession(remoteValue: String, isGoogleAds: Boolean) {
        val sessionNumber = analyticsRepository.sessionNumber
        if (sessionNumber == ZERO_SESSION) onFirstSession(sessionNumber, isGoogleAds)
        else onNextSession(sessionNumber)

        sendAbRemoteConfig(remoteValue)
    }

    /**
     * Stores the timestamp that onNextSession measures the five-minute gap from. Without a newer
     * call, the gap is measured from the previously stored time.
     */
    override fun saveCurrentSystemTime() {
        analyticsRepository.lastSessionTime = Clock.System.now().toEpochMilliseconds()
    }

    override fun sendAdBanPaid(placementId: String, price: Float) {
        val countAdBanPaid = mapOf(
            COUNT to analyticsRepository.countAdBanPaid,
            PLACEMENT_ID to placementId,
            PRICE to price
        )
        sendDefaultLog("ad_ban_paid", countAdBanPaid)
    }


    override fun sendAdBanStart(placementId: String) {
        val countAdBanStart = mapOf(
            COUNT to analyticsRepository.countAdBanStart,
            PLACEMENT_ID to placementId
        )
        sendDefaultLog("ad_ban_start", countAdBanStart)
    }

    /**
     * Suspends for 150 ms before reading the count and sending, so it must be called from a
     * coroutine, and the event goes out after that pause.
     */
    override suspend fun sendAdIntFail(toScreen: String, placementId: String, errorCode: Int) {
        delay(150)
        val countAdIntFail = mapOf(
            COUNT to analyticsRepository.countAdIntFail,
            TO_SCREEN to toScreen,
            PLACEMENT_ID to placementId,
            CODE to errorCode
        )
        sendDefaultLog("ad_int_fail", countAdIntFail)
    }

    /**
     * The map is filled from countAdIntPaid and sent as ad_int_paid together with the price.
     */
    override fun sendAdIntPaid(placementId: String, toScreen: String, price: Float) {
        val countAdIntFail = mapOf(
            COUNT to analyticsRepository.countAdIntPaid,
            PLACEMENT_ID to placementId,
            TO_SCREEN to toScreen,
            PRICE to price
        )
        sendDefaultLog("ad_int_paid", countAdIntFail)
    }

    override fun sendAdIntRewPaid(placementId: String, price: Float) {
        val countAdIntRewPaid = mapOf(
            COUNT to analyticsRepository.countAdIntRewPaid,
            PLACEMENT_ID to placementId,
            PRICE to price
        )
        sendDefaultLog("ad_intrew_paid", countAdIntRewPaid)
    }

    /**
     * Suspends for 100 ms before the count is read and the event is sent.
     */
    override suspend fun sendAdIntShow(toScreen: String, placementId: String) {
        delay(100)
        val countAdIntShow = mapOf(
            COUNT to analyticsRepository.countAdIntShow,
            TO_SCREEN to toScreen,
            PLACEMENT_ID to placementId
        )
        sendDefaultLog("ad_int_show", countAdIntShow)
    }

    override fun sendAdIntStart(toScreen: String, placementId: String) {
        val countAdIntStart = mapOf(
            COUNT to analyticsRepository.countAdIntStart,
            TO_SCREEN to toScreen,
            PLACEMENT_ID to placementId
        )
        sendDefaultLog("ad_int_start", countAdIntStart)
    }

    override fun sendAdIntTrig(toScreen: String, placementId: String) {
        val countAdIntTrig = mapOf(
            COUNT to analyticsRepository.countAdIntTrig,
            TO_SCREEN to toScreen,
            PLACEMENT_ID to placementId
        )
        sendDefaultLog("ad_int_trig", countAdIntTrig)
    }

    /**
     * Interstitial-rewarded failures use their own counter and carry only the placement id,
     * without an error code.
     */
    override fun sendAdInterRewFail(placementId: String) {
        val adInterRewFail = mapOf(
            COUNT to analyticsRepository.countAdIntRewFail,
            PLACEMENT_ID to placementId,
        )
        sendDefaultLog("ad_intrew_fail", adInterRewFail)
    }

    override fun sendAdInterRewShow(placementId: String) {
        val adInterRewShow = mapOf(
            COUNT to analyticsRepository.countAdIntRewShow,
            PLACEMENT_ID to placementId,
        )
        sendDefaultLog("ad_intrew_show", adInterRewShow)
    }

    override fun sendAdInterRewStart(placementId: String) {
        val adInterRewStart = mapOf(
            COUNT to analyticsRepository.countAdIntRewStart,
            PLACEMENT_ID to placementId,
        )
        sendDefaultLog("ad_intrew_start", adInterRewStart)
    }

    override fun sendAdOfferShow() {
        val countAdOfferShow = mapOf(COUNT to analyticsRepository.countAdOfferShow)
        sendDefaultLog("ad_offer_show", countAdOfferShow)
    }

    /**
     * The event name depends on the placement: an id equal to rewardGoogle or rewardYandex gives
     * "ad_rew_fail", and any other id gives "ad_intrew_fail". The map keeps the error code either
     * way.
     */
    override fun sendAdRewFail(reward: String, placementId: String, errorCode: Int) {
        val adRewFail = mapOf(
            COUNT to analyticsRepository.countAdRewFail,
            REWARD to reward,
            PLACEMENT_ID to placementId,
            CODE to errorCode
        )
        val nameEvent = if (placementId != rewardGoogle && placementId != rewardYandex)
            "ad_intrew_fail" else "ad_rew_fail"
        sendDefaultLog(nameEvent, adRewFail)

        // Only these three reward values add a second event, named from the chosen base name plus
        // the reward, such as "ad_rew_fail_add_frame". That event carries only the basic
        // parameters. Every other reward value sends just the base event.
        when (reward) {
            "add_frame",
            "sale_reward_0",
            "sale_reward_1" -> sendDefaultLog("${nameEvent}_$reward")
        }
    }

    /**
     * The same placement test picks "ad_rew_paid" or "ad_intrew_paid". Unlike fail, show and
     * start, no per-reward event follows.
     */
    override fun sendAdRewPaid(placementId: String, reward: String, price: Float) {
        val adRewPaid = mapOf(
            COUNT to analyticsRepository.countAdRewPaid,
            PLACEMENT_ID to placementId,
            REWARD to reward,
            PRICE to price
        )
        val nameEvent = if (placementId != rewardGoogle && placementId != rewardYandex)
            "ad_intrew_paid" else "ad_rew_paid"
        sendDefaultLog(nameEvent, adRewPaid)
    }

    /**
     * Same placement-based naming and per-reward extra event as sendAdRewFail, but without an
     * error code.
     */
    override fun sendAdRewShow(reward: String, placementId: String) {
        val adRewShow = mapOf(
            COUNT to analyticsRepository.countAdRewShow,
            REWARD to reward,
            PLACEMENT_ID to placementId
        )
        val nameEvent = if (placementId != rewardGoogle && placementId != rewardYandex)
            "ad_intrew_show" else "ad_rew_show"
        sendDefaultLog(nameEvent, adRewShow)

        when (reward) {
            "add_frame",
            "sale_reward_0",
            "sale_reward_1" -> sendDefaultLog("${nameEvent}_$reward")
        }
    }

    /**
     * Same pattern as sendAdRewShow, using the start counter and the start event names.
     */
    override fun sendAdRewStart(reward: String, placementId: String) {
        val adRewStart = mapOf(
            COUNT to analyticsRepository.countAdRewStart,
            REWARD to reward,
            PLACEMENT_ID to placementId
        )
        val nameEvent = if (placementId != rewardGoogle && placementId != rewardYandex)
            "ad_intrew_start" else "ad_rew_start"
        sendDefaultLog(nameEvent, adRewStart)

        when (reward) {
            "add_frame",
            "sale_reward_0",
            "sale_reward_1" -> sendDefaultLog("${nameEvent}_$reward")
        }
    }

    override fun sendBtnBackground() {
        val countBtnBackground = mapOf(COUNT to analyticsRepository.countBtnBackground)
        sendDefaultLog("btn_background", countBtnBackground)
    }

    override fun sendBtnBackgroundDetail(id: Int) {
        val countBtnBackgroundDetail = mapOf(
            COUNT to analyticsRepository.countBtnBackgroundDetail,
            ID to id
        )
        sendDefaultLog("btn_background_detail", countBtnBackgroundDetail)
    }

    override fun sendBtnCanvasSize() {
        val countBtnCanvasSize = mapOf(COUNT to analyticsRepository.countBtnCanvasSize)
        sendDefaultLog("btn_canvas_size", countBtnCanvasSize)
    }

    override fun sendBtnContinueTutorial(tool: Int) {
        val countBtnContinueTutorial = mapOf(
            COUNT to analyticsRepository.countBtnContinueTutorial,
            TOOL to tool
        )
        sendDefaultLog("btn_continue_tutorial", countBtnContinueTutorial)
    }

    override fun sendBtnDone(frameNumber: Int, type: String, id: String) {
        val countBtnDone = mapOf(
            COUNT to analyticsRepository.countBtnDone,
            FRAME_NUMBER to frameNumber,
            TYPE to type,
            ID to id
        )
        sendDefaultLog("btn_done", countBtnDone)
    }

    override fun sendBtnEndLesson(id: Int) {
        val countBtnEndLesson = mapOf(
            COUNT to analyticsRepository.countBtnEndLesson,
            ID to id
        )
        sendDefaultLog("btn_end_lesson", countBtnEndLesson)
    }

    override fun sendBtnFormat(id: Int) {
        val countBtnFormat = mapOf(
            COUNT to analyticsRepository.countBtnFormat,
            ID to id
        )
        sendDefaultLog("btn_format", countBtnFormat)
    }

    override fun sendBtnFpsLimit() {
        val countBtnFpsLimit = mapOf(COUNT to analyticsRepository.countBtnFpsLimit)
        sendDefaultLog("btn_fps_limit", countBtnFpsLimit)
    }

    override fun sendBtnHome() {
        val countBtnHome = mapOf(COUNT to analyticsRepository.countBtnHome)
        sendDefaultLog("btn_home", countBtnHome)
    }

    override fun sendBtnNoHints(tool: Int) {
        val countBtnNoHints = mapOf(
            COUNT to analyticsRepository.countBtnNoHints,
            TOOL to tool
        )
        sendDefaultLog("btn_no_hints", countBtnNoHints)
    }

    override fun sendBtnPlay() {
        val countBtnPlay = mapOf(COUNT to analyticsRepository.countBtnPlay)
        sendDefaultLog("btn_play", countBtnPlay)
    }

    override fun sendBtnPolicy() {
        val countBtnPolicy = mapOf(COUNT to analyticsRepository.countBtnPolicy)
        sendDefaultLog("btn_policy", countBtnPolicy)
    }

    override fun sendBtnProject() {
        val countBtnProject = mapOf(COUNT to analyticsRepository.countBtnProject)
        sendDefaultLog("btn_project", countBtnProject)
    }

    /**
     * The background parameter comes from typeBackground, so it reports whatever type was assigned
     * last, or NONE if none was set.
     */
    override fun sendBtnProjectStart() {
        val countBtnProjectStart = mapOf(
            COUNT to analyticsRepository.countBtnProjectStart,
            BACKGROUND to typeBackground.typeName
        )
        sendDefaultLog("btn_project_start", countBtnProjectStart)
    }

    /**
     * Unlike the ad methods, the second event is sent for any reward value, with only the basic
     * parameters: reward "x" gives "btn_refuse_reward_x".
     */
    override fun sendBtnRefuseReward(reward: String) {
        val countBtnRefuseReward = mapOf(
            COUNT to analyticsRepository.countBtnRefuseReward,
            REWARD to reward
        )
        sendDefaultLog("btn_refuse_reward", countBtnRefuseReward)

        sendDefaultLog("btn_refuse_reward_$reward")
    }

    override fun sendBtnShare(id: Int) {
        val countBtnShare = mapOf(
            COUNT to analyticsRepository.countBtnShare,
            ID to id
        )
        sendDefaultLog("btn_share", countBtnShare)
    }

    /**
     * The pack goes under group_id and the sticker under id.
     */
    override fun sendBtnSticker(pack: Int, sticker: Int) {
        val countBtnSticker = mapOf(
            COUNT to analyticsRepository.countBtnSticker,
            GROUP_ID to pack,
            ID to sticker,
        )
        sendDefaultLog("btn_sticker", countBtnSticker)
    }

    override fun sendBtnTraining(id: String) {
        val countBtnTraining = mapOf(
            COUNT to analyticsRepository.countBtnTraining,
            ID to id
        )
        sendDefaultLog("btn_training", countBtnTraining)
    }

    override fun sendBtnTrainingStart(id: String) {
        val countBtnTrainingStart = mapOf(
            COUNT to analyticsRepository.countBtnTrainingStart,
            ID to id
        )
        sendDefaultLog("btn_training_start", countBtnTrainingStart)
    }

    override fun sendBtnTutorial() {
        val countBtnTutorial = mapOf(COUNT to analyticsRepository.countBtnTutorial)
        sendDefaultLog("btn_tutorial", countBtnTutorial)
    }

    /**
     * user_path is sent as the integer the caller passes in. The later tutorial methods follow the
     * same map pattern with their own counters.
     */
    override fun sendBtnTutorialHint(userPath: Int) {
        val countBtnTutorialHint = mapOf(
            COUNT to analyticsRepository.countBtnTutorialHint,
            USER_PATH to userPath
        )
        sendDefaultLog("btn_tutorial_hint", countBtnTutorialHint)
    }

    override fun sendBtnTutorialLater() {
        val countBtnTutorialLater = mapOf(COUNT to analyticsRepository.countBtnTutorialLater)
        sendDefaultLog("btn_tutorial_later", countBtnTutorialLater)
    }

    override fun sendBtnTutorialLaterPopup(userPath: Int) {
        val countBtnTutorialLaterPopup = mapOf(
            COUNT to analyticsRepository.countBtnTutorialLaterPopup,
            USER_PATH to userPath
        )
        sendDefaultLog("btn_tutorial_later_popup", countBtnTutorialLaterPopup)
    }

    override fun sendBtnTutorialLessons(userPath: Int) {
        val countBtnTutorialLessons = mapOf(
            COUNT to analyticsRepository.countBtnTutorialLessons,
            USER_PATH to userPath
        )
        sendDefaultLog("btn_tutorial_lessons", countBtnTutorialLessons)
    }

    override fun sendBtnTutorialNow() {
        val countBtnTutorialNow = mapOf(COUNT to analyticsRepository.countBtnTutorialNow)
        sendDefaultLog("btn_tutorial_now", countBtnTutorialNow)
    }

    override fun sendBtnTutorialRepeat(userPath: Int, tool: Int) {
        val countBtnTutorialRepeat = mapOf(
            COUNT to analyticsRepository.countBtnTutorialRepeat,
            USER_PATH to userPath,
            TOOL to tool
        )
        sendDefaultLog("btn_tutorial_repeat", countBtnTutorialRepeat)
    }

    override fun sendBtnTutorialTool(tool: Int) {
        val countBtnTutorialTool = mapOf(
            COUNT to analyticsRepository.countBtnTutorialTool,
            TOOL to tool
        )
        sendDefaultLog("btn_tutorial_tool", countBtnTutorialTool)
    }

    override fun sendBtnYourFirstLesson(userPath: Int) {
        val countBtnYourFirstLesson = mapOf(
            COUNT to analyticsRepository.countBtnYourFirstLesson,
            USER_PATH to userPath
        )
        sendDefaultLog("btn_you_first_lesson", countBtnYourFirstLesson)
    }

    override fun sendEvAddFrame(frameNumber: Int) {
        val countEvAddFrame = mapOf(
            COUNT to analyticsRepository.countEVAddFrame,
            FRAME_NUMBER to frameNumber
        )
        sendDefaultLog("ev_add_frame", countEvAddFrame)
    }

    override fun sendEvDrawFrame(frameNumber: Int) {
        val countEvDrawFrame = mapOf(
            COUNT to analyticsRepository.countEVDrawFrame,
            FRAME_NUMBER to frameNumber
        )
        sendDefaultLog("ev_draw_frame", countEvDrawFrame)
    }

    /**
     * Takes the same six video parameters as sendEvVideoFormat but uses a separate counter and
     * event name. Keys without constants are written as literals here.
     */
    override fun sendEvEmptyVideoFormat(
        width: Int,
        height: Int,
        fps: Int,
        mimeType: String,
        bitrate: Int,
        codecName: String
    ) {
        val countEvEmptyVideoFormat = mapOf(
            COUNT to analyticsRepository.countEvEmptyVideoFormat,
            "width" to width,
            "height" to height,
            "fps" to fps,
            "mime_type" to mimeType,
            "bitrate" to bitrate,
            "codec_name" to codecName
        )
        sendDefaultLog("ev_empty_video_format", countEvEmptyVideoFormat)
    }

    override fun sendEvMainPresent() {
        val countEVMainPresent = mapOf(COUNT to analyticsRepository.countEvMainPresent)
        sendDefaultLog("ev_main_present", countEVMainPresent)
    }

    /**
     * Sends the counted event with the id, then a parameterless event whose name embeds the id: id
     * 3 gives "ev_notification_open_3".
     */
    override fun sendEvNotificationOpen(id: Int) {
        val countEvNotificationOpen = mapOf(
            COUNT to analyticsRepository.countEvNotificationOpen,
            ID to id
        )
        sendDefaultLog("ev_notification_open", countEvNotificationOpen)

        sendDefaultLog("ev_notification_open_$id")
    }

    /**
     * Same two-event pattern as sendEvNotificationOpen, using the send counter and the send names.
     */
    override fun sendEvNotificationSend(id: Int) {
        val countEvNotificationSend = mapOf(
            COUNT to analyticsRepository.countEvNotificationSend,
            ID to id
        )
        sendDefaultLog("ev_notification_send", countEvNotificationSend)

        sendDefaultLog("ev_notification_send_$id")
    }

    /**
     * The rating goes under the value key, next to the rating text.
     */
    override fun sendEvRating(rating: Int, rateText: String) {
        val countEvRating = mapOf(
            COUNT to analyticsRepository.countEvRating,
            VALUE to rating,
            RATE_TEXT to rateText
        )

        sendDefaultLog("ev_rating", countEvRating)
    }

    /**
     * Unlike the session events, ev_start uses currentScreen as its screen name rather than APP.
     */
    override fun sendEvStart() {
        val countEVStart = mapOf(COUNT to analyticsRepository.countEVStart)
        sendDefaultLog("ev_start", countEVStart)
    }

    override fun sendEvVideoFormat(
        width: Int,
        height: Int,
        fps: Int,
        mimeType: String,
        bitrate: Int,
        codecName: String
    ) {
        val countEvVideoFormat = mapOf(
            COUNT to analyticsRepository.countEvVideoFormat,
            "width" to width,
            "height" to height,
            "fps" to fps,
            "mime_type" to mimeType,
            "bitrate" to bitrate,
            "codec_name" to codecName
        )
        sendDefaultLog("ev_video_format", countEvVideoFormat)
    }
}
