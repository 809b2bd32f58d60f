/*
 * Turns each Send value from the app into analytics events and passes them to AnalyticsRepository.
 * Send.CurrentSystemTime only stores a timestamp, and Send.CheckSession can send several events.
 * invoke picks a private handler by the Send subtype. Most handlers read one counter from
 * AnalyticsCountRepository, add the fields their Send case carries, and pass everything through
 * sendDefaultLog. sendDefaultLog stamps session number, screen, client id, time and a cache flag,
 * drops null values and sends the event. Session state lives in AnalyticsCountRepository and is
 * compared with the clock to decide whether to log session starts and retention. Rewarded-ad
 * handlers also compare placement ids from TestRepository to choose the event name.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import co.touchlab.kermit.Logger

import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.AnalyticsCountRepository

import kotlin.time.Clock
import kotlin.time.Instant

class SendAnalyticsEventUseCasesImpl(
    private val testRepository: TestRepository,
    private val analyticsCountRepository: AnalyticsCountRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val settingsRepository: SettingsRepository,
) : SendAnalyticsEventUseCases {

    /**
     * Entry point for every analytics call. The call returns nothing, so callers cannot see
     * whether or how an event was sent. To add a new Send case, add a branch here, a private
     * handler below, a counter getter call and usually a key constant in the companion.
     */
    override operator fun invoke(send: Send) {
        // Branches for cases that carry data pass the smart-cast send to their handler. Branches
        // for cases without a payload call a no-argument handler instead.
        when (send) {
            is Send.BtnBackDone -> btnBackDone()
            is Send.BtnBackLesson -> btnBackLesson(send)
            is Send.BtnBackProject -> btnBackProject(send)
            is Send.BtnBackground -> sendBtnBackground()
            is Send.BtnBackgroundDetail -> btnBackgroundDetail(send)
            is Send.BtnCanvasSize -> sendBtnCanvasSize()
            is Send.BtnCloseMagicConfirm -> btnCloseMagicConfirm(send)
            is Send.BtnCloseMagicProgress -> sendBtnCloseMagicProgress()
            is Send.BtnContinueTutorial -> btnContinueTutorial(send)
            is Send.BtnDeleteFrame -> btnDeleteFrame(send)
            is Send.BtnDeleteProject -> btnDeleteProject(send)
            is Send.BtnFpsLimit -> sendBtnFpsLimit()
            is Send.BtnGenerateMagic -> btnGenerateMagic(send)
            is Send.BtnHome -> sendBtnHome()
            is Send.BtnCheckLevel -> btnCheckLevel(send)
            is Send.BtnLesson -> btnLesson(send)
            is Send.BtnLessonReward -> btnLessonReward(send)
            is Send.BtnLessonRestart -> btnLessonRestart(send)
            is Send.BtnBackLessonConfirm -> btnBackLessonConfirm(send)
            is Send.BtnMagicErrorRepeat -> btnMagicErrorRepeat(send)
            is Send.BtnMagicSelectCancel -> btnMagicSelectCancel()
            is Send.BtnMagicSelectGenerate -> btnMagicSelectAnimation(send)
            is Send.BtnMagicSelectUnlock -> btnMagicSelectUnlock(send)
            is Send.BtnMainScreen -> btnMainScreen(send)
            is Send.BtnMainScreenProject -> sendBtnMainScreenProject()
            is Send.BtnNoHints -> btnNoHints(send)
            is Send.BtnPlay -> sendBtnPlay()
            is Send.BtnPolicy -> sendBtnPolicy()
            is Send.BtnProject -> sendBtnProject()
            is Send.BtnProjectStart -> sendBtnProjectStart()
            is Send.BtnPurchase -> btnPurchase(send)
            is Send.BtnRedrawCartoon -> btnRedrawCartoon(send)
            is Send.BtnRedrawPopupBack -> btnRedrawPopupBack(send)
            is Send.BtnRedrawPopupChange -> btnRedrawPopupChange(send)
            is Send.BtnRedrawPopupRestart -> btnRedrawPopupRestart(send)
            is Send.BtnRedrawPopupRestartUnlock -> btnRedrawPopupRestartUnlock(send)
            is Send.BtnRefuseReward -> btnRefuseReward(send)
            is Send.BtnRestartMagicConfirm -> btnRestartMagicConfirm(send)
            is Send.BtnShare -> btnShare(send)
            is Send.BtnSharePopup -> btnSharePopup(send)
            is Send.BtnSticker -> btnSticker(send)
            is Send.BtnStickerPack -> btnStickerPack(send)
            is Send.BtnStickerPackBoom -> btnStickerPackBoom()
            is Send.BtnStickerPackUnlock -> btnStickerPackUnlock(send)
            is Send.BtnTrainingUnlock -> btnTrainingUnlock(send)
            is Send.BtnTutorial -> sendBtnTutorial()
            is Send.BtnTutorialChangeMagic -> btnTutorialChangeMagic(send)
            is Send.BtnTutorialHint -> btnTutorialHint(send)
            is Send.BtnTutorialLaterPopup -> btnTutorialLaterPopup(send)
            is Send.BtnTutorialRepeat -> btnTutorialRepeat(send)
            is Send.BtnTutorialTool -> btnTutorialTool(send)
            is Send.CheckSession -> checkSession(send)
            is Send.CurrentSystemTime -> saveCurrentSystemTime()
            is Send.AdBanPaid -> adBanPaid(send)
            is Send.AdBanStart -> adBanStart(send)
            is Send.AdIntFail -> adIntFail(send)
            is Send.AdIntPaid -> adIntPaid(send)
            is Send.AdIntRewFail -> adInterRewFail(send)
            is Send.AdIntRewPaid -> adIntRewPaid(send)
            is Send.AdIntRewShow -> adInterRewShow(send)
            is Send.AdIntRewStart -> adInterRewStart(send)
            is Send.AdIntShow -> adIntShow(send)
            is Send.AdIntStart -> adIntStart(send)
            is Send.AdIntTrig -> adIntTrig(send)
            is Send.AdOfferShow -> sendAdOfferShow()
            is Send.AdRewFail -> adRewFail(send)
            is Send.AdRewPaid -> adRewPaid(send)
            is Send.AdRewShow -> adRewShow(send)
            is Send.AdRewStart -> adRewStart(send)
            is Send.EvAddFrame -> evAddFrame(send)
            is Send.EvDrawFrame -> evDrawFrame(send)
            is Send.EvMagicCompleted -> sendEvMagicCompleted()
            is Send.EvMagicError -> evMagicError(send)
            is Send.EvMagicProgress -> sendEvMagicProgress()
            is Send.EvMainPresent -> sendEvMainPresent()
            is Send.EvNotificationOpen -> evNotificationOpen(send)
            is Send.EvNotificationSend -> evNotificationSend(send)
            is Send.EvPopup -> sendEvPopup(send)
            is Send.EvPurchase -> evPurchase(send)
            is Send.EvRating -> evRating(send)
            is Send.EvStart -> sendEvStart()
            is Send.EvVideoFormat -> evVideoFormat(send)
            is Send.EvEmptyVideoFormat -> evEmptyVideoFormat(send)
            is Send.EvLevelUp -> evLevelUp(send)

            is Send.BtnFormat -> btnFormat(send)
            is Send.BtnEndLesson -> btnEndLesson(send)
            is Send.BtnDone -> btnDone(send)
        }
    }

    // TOOL: Default
    private fun sendDefaultLog(
        name: String,
        params: Map<String, Any?> = emptyMap(),
        currentScreen: String? = settingsRepository.currentScreen,
        version: String? = null,
    ) {
        // Defaults go into the map first and the caller's params second, so a caller key equal to
        // a default key would replace it. No handler in this class uses any of the five default
        // keys, so here the defaults always survive. The currentScreen default is read from
        // settingsRepository at each call. Events therefore carry whatever screen the settings
        // hold when they fire, unless the caller passes APP.
        val paramsToSend = mutableMapOf<String, Any?>().apply {
            // Read at send time, not cached, so any event built after sendEvSessionStart carries
            // the incremented session number.
            put(SESSION_NUMBER, analyticsCountRepository.getSessionNumber())
            put(SCREEN_NAME, currentScreen)
            put(CLIENT_ID, analyticsCountRepository.getClientId())
            // Milliseconds since the Unix epoch, taken once for each event as it is built.
            put(TIME, Clock.System.now().toEpochMilliseconds())
            // Every event built in this class is marked with is_cache set to false.
            put(IS_CACHE, false)
        }

        paramsToSend.putAll(params)
        // Event params hold no nulls, so a key whose value is null, such as a missing screen or
        // group, is left out of the event.
        @Suppress("UNCHECKED_CAST")
        val analyticsEvent = AnalyticEvent(
            name = name,
            param = paramsToSend.filterValues { it != null } as Map<String, Any>,
            version = version
        )

        // The version field stays null for every event except ev_first_open, the only caller that
        // passes one.
        analyticsRepository.sendEvent(analyticsEvent)

        if (version != null) Logger.v("Events") { "Version: $version" }
        // The verbose log prints the unfiltered map, so keys with null values still show in the
        // log even though they were not sent.
        Logger.v("Events") { "Name: $name $paramsToSend" }
    }

    // TOOL: Состояние сессии
    private fun checkSession(sendEvSessionStart: Send.CheckSession) {
        // sendEvSessionStart is the only place in this class that raises the stored session
        // number. A stored zero therefore means no session start has been logged through this
        // class yet.
        val currentSessionNumber = analyticsCountRepository.getSessionNumber()
        // Exactly one branch runs. The first-session branch always logs a session start, while
        // later sessions log one only after a long enough gap.
        when (currentSessionNumber == ZERO_SESSION) {
            true -> onFirstSession(currentSessionNumber)
            false -> onNextSession(currentSessionNumber)
        }
        // The remote config group is sent after the session branch, so its session_number already
        // includes any increment made above. It goes out on every CheckSession, whether or not a
        // session start was logged. A null remoteValue is sent without a group.
        sendAbRemoteConfig(sendEvSessionStart.remoteValue)
    }

    /**
     * Order matters here. The first start time is stored before any event so that later retention
     * checks in onNextSession measure from it. ev_first_open also goes out before
     * ev_session_start, so it still carries session_number 0, while ev_session_start carries 1.
     */
    private fun onFirstSession(sessionNumber: Int) {
        analyticsCountRepository.setFirstStartTime(Clock.System.now().toEpochMilliseconds())
        sendEvFirstOpen()
        sendEvSessionStart(sessionNumber)
    }

    /**
     * Works from two stored timestamps and the current clock. lastSessionTime is written only by
     * saveCurrentSystemTime, so the gap is measured from the last Send.CurrentSystemTime, not from
     * the previous CheckSession.
     */
    private fun onNextSession(sessionNumber: Int) {
        val systemTime = Clock.System.now()
        val lastSessionTime = Instant.fromEpochMilliseconds(analyticsCountRepository.getLastSessionTime())
        val firstStartTime = Instant.fromEpochMilliseconds(analyticsCountRepository.getFirstStartTime())
        val duration = systemTime - lastSessionTime

        // inWholeMinutes truncates the gap. A gap of 4 min 59 s gives 4 and logs nothing, while 5
        // min 0 s gives 5 and logs a session start, which also raises the stored session number.
        if (duration.inWholeMinutes >= FIVE_MINUTES) {
            sendEvSessionStart(sessionNumber)
        }

        // This check is independent of the five-minute check, so one CheckSession can send both
        // ev_session_start and ev_retention. inWholeHours truncates and the range is inclusive: 23
        // h 59 m gives 23 and is skipped, 24 h 0 m up to 48 h 59 m gives 24 to 48 and is sent, and
        // 49 h is skipped. Nothing records that retention was sent, so it goes out again on each
        // CheckSession inside that window.
        val durationFromFirstEvent = systemTime - firstStartTime
        if (durationFromFirstEvent.inWholeHours in 24..48) {
            sendEvRetention()
        }
    }

    /**
     * The stored session number is incremented before the event is built, so this event already
     * shows the new value. For example, with a stored 3 the repository is set to 4 and the event
     * carries session_number 4. The screen name is APP, not the current screen.
     */
    private fun sendEvSessionStart(sessionNumber: Int) {
        analyticsCountRepository.setSessionNumber(sessionNumber + ONE_SESSION)
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVSessionStart()
        )
        sendDefaultLog("ev_session_start", params, APP)
    }

    /**
     * Keeps the default current screen, unlike the session start and first open events sent around
     * it.
     */
    private fun sendEvRetention() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVRetention()
        )
        sendDefaultLog("ev_retention", params)
    }

    private fun sendEvFirstOpen() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVFirstOpen()
        )
        // Prefixes v and replaces every dot with an underscore, so an app version of "1.4.2"
        // becomes "v1_4_2". The result travels in AnalyticEvent.version and in the log line, not
        // as a param.
        val currentVersion = "v" + analyticsRepository.getVersionApp().replace('.', '_')
        sendDefaultLog("ev_first_open", params, APP, currentVersion)
    }

    // TOOL: Popup
    private fun sendEvPopup(sendEvPopup: Send.EvPopup) {
        // The reward from the popup case goes under the same reward key the rewarded-ad events
        // use.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvPopup(),
            REWARD to sendEvPopup.reward
        )
        sendDefaultLog("ev_popup", params)
    }

    // TOOL: Ab remote config
    private fun sendAbRemoteConfig(remoteValue: String?) {
        // Sent with screen APP, matching the session events that checkSession sends just before
        // it.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountABRemoteConfig(),
            GROUP to remoteValue
        )
        sendDefaultLog("AB_remote_config", params, APP)
    }

    // TOOL: Btn Policy
    private fun sendBtnPolicy() {
        // This is the simplest handler shape used throughout: one counter getter for count, a
        // fixed event name, and the screen taken from settings. This class calls no setter for
        // these counters, so how they advance is left to AnalyticsCountRepository.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnPolicy()
        )
        sendDefaultLog("btn_policy", params)
    }

    // TOOL: Ad Offer
    private fun sendAdOfferShow() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdOfferShow()
        )
        // Only the count is added here; screen and other defaults come from sendDefaultLog.
        sendDefaultLog("ad_offer_show", params)
    }

    // TOOL: First start
    private fun sendEvStart() {
        // ev_start is separate from ev_first_open and ev_session_start. It is sent only for
        // Send.EvStart and touches no session state.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVStart()
        )
        sendDefaultLog("ev_start", params)
    }

    // TOOL: Main screen
    private fun sendBtnProject() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnProject()
        )
        // Only the count is added; the project itself is not identified in this event.
        sendDefaultLog("btn_project", params)
    }

    private fun btnTrainingUnlock(sendBtnTrainingUnlock: Send.BtnTrainingUnlock) {
        // The unlocked training's id goes under the shared id key.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTrainingUnlock(),
            ID to sendBtnTrainingUnlock.id
        )
        sendDefaultLog("btn_training_unlock", params)
    }

    // TOOL: Pro shop
    private fun btnPurchase(send: Send.BtnPurchase) {
        // The purchase button's btnId goes under id, the same key ev_purchase uses for its btnId.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnPurchase(),
            ID to send.btnId
        )
        sendDefaultLog("btn_purchase", params)
    }

    private fun evPurchase(sendEvPurchase: Send.EvPurchase) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvPurchase(),
            ID to sendEvPurchase.btnId
        )
        sendDefaultLog("ev_purchase", params)
    }

    // TOOL: Светокопия (btn_done)
    private fun btnDone(sendBtnDone: Send.BtnDone) {
        // Carries three payload fields from Send.BtnDone, sent under frame_number, type and id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnDone(),
            FRAME_NUMBER to sendBtnDone.frameNumber,
            TYPE to sendBtnDone.type,
            ID to sendBtnDone.id
        )
        sendDefaultLog("btn_done", params)
    }

    // TOOL: Старт проекта
    private fun sendBtnHome() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnHome()
        )
        sendDefaultLog("btn_home", params)
    }

    private fun sendBtnPlay() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnPlay()
        )
        sendDefaultLog("btn_play", params)
    }

    private fun sendBtnProjectStart() {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnProjectStart(),
            BACKGROUND to settingsRepository.typeBackground.typeName
        )
        sendDefaultLog("btn_project_start", params)
    }

    private fun btnSticker(sendBtnSticker: Send.BtnSticker) {
        // The pack goes under group_id and the sticker under id. group_id is the same key the
        // sticker pack events use, so sticker and pack events share the pack dimension.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnSticker(),
            GROUP_ID to sendBtnSticker.pack,
            ID to sendBtnSticker.sticker
        )
        sendDefaultLog("btn_sticker", params)
    }

    private fun btnStickerPack(sendBtnStickerPack: Send.BtnStickerPack) {
        // The opened pack's groupId goes under group_id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnStickerPack(),
            GROUP_ID to sendBtnStickerPack.groupId
        )
        sendDefaultLog("btn_stickerpack", params)
    }

    private fun btnStickerPackUnlock(sendBtnStickerPackUnlock: Send.BtnStickerPackUnlock) {
        // The pack being unlocked is reported under group_id, like the other sticker pack events.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnStickerPackUnlock(),
            GROUP_ID to sendBtnStickerPackUnlock.groupId
        )
        sendDefaultLog("btn_stickerpack_unlock", params)
    }

    private fun btnStickerPackBoom() {
        // Has no payload beyond the count.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnStickerPackBoom()
        )
        sendDefaultLog("btn_stickerpack_boom", params)
    }

    // TOOL: Дорисовка кадра
    private fun evAddFrame(sendEvAddFrame: Send.EvAddFrame) {
        // The frame number of the added frame goes under frame_number, the same key ev_draw_frame
        // and btn_done use.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVAddFrame(),
            FRAME_NUMBER to sendEvAddFrame.frameNumber
        )
        sendDefaultLog("ev_add_frame", params)
    }

    private fun evDrawFrame(sendEvDrawFrame: Send.EvDrawFrame) {
        // Same shape as evAddFrame, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEVDrawFrame(),
            FRAME_NUMBER to sendEvDrawFrame.frameNumber
        )
        sendDefaultLog("ev_draw_frame", params)
    }

    // TOOL: Interstitials
    private fun adIntTrig(sendAdIntTrig: Send.AdIntTrig) {
        // The interstitial lifecycle events all share the to_screen and placement_id keys. Only
        // the fail event adds code, taken from errorCode.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntTrig(),
            TO_SCREEN to sendAdIntTrig.toScreen,
            PLACEMENT_ID to sendAdIntTrig.placementId
        )
        sendDefaultLog("ad_int_trig", params)
    }

    private fun adIntStart(sendAdIntStart: Send.AdIntStart) {
        // Same payload as adIntTrig, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntStart(),
            TO_SCREEN to sendAdIntStart.toScreen,
            PLACEMENT_ID to sendAdIntStart.placementId
        )
        sendDefaultLog("ad_int_start", params)
    }

    private fun adIntShow(sendAdIntShow: Send.AdIntShow) {
        // Same payload as adIntTrig, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntShow(),
            TO_SCREEN to sendAdIntShow.toScreen,
            PLACEMENT_ID to sendAdIntShow.placementId
        )
        sendDefaultLog("ad_int_show", params)
    }

    private fun adIntFail(sendAdIntFail: Send.AdIntFail) {
        // errorCode goes under code, the same key the rewarded fail event uses.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntFail(),
            TO_SCREEN to sendAdIntFail.toScreen,
            PLACEMENT_ID to sendAdIntFail.placementId,
            CODE to sendAdIntFail.errorCode
        )
        sendDefaultLog("ad_int_fail", params)
    }

    // TOOL: Reward (вознаграждение)
    private fun adRewStart(sendAdRewStart: Send.AdRewStart) {
        // Count, reward and placement_id are built once and used whichever event name is chosen
        // below. The counter is always the rewarded-start one, even when the event is reported
        // under an interstitial name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewStart(),
            REWARD to sendAdRewStart.reward,
            PLACEMENT_ID to sendAdRewStart.placementId
        )
        // All three comparisons are plain equality against ids read from TestRepository on every
        // call.
        val isRewardMain = sendAdRewStart.placementId == testRepository.getRewardMain()
        val isRewardMainYandex = sendAdRewStart.placementId == testRepository.getRewardYandex()
        val isInterstitialRewardMain = sendAdRewStart.placementId == testRepository.getInterstitialRewardMain()

        // The first true condition wins: getRewardMain, then getRewardYandex, then
        // getInterstitialRewardMain. A placement equal to getInterstitialRewardMain but neither
        // reward id gives ad_intrew_start. A placement matching none of the three gives
        // ad_int_start.
        val name = when {
            isRewardMain -> "ad_rew_start"
            isRewardMainYandex -> "ad_rew_start"
            isInterstitialRewardMain -> "ad_intrew_start"
            else -> "ad_int_start"
        }
        sendDefaultLog(name, params)
    }

    private fun adRewShow(sendAdRewShow: Send.AdRewShow) {
        // Same placement-based naming as adRewStart, with show names in place of start names.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewShow(),
            REWARD to sendAdRewShow.reward,
            PLACEMENT_ID to sendAdRewShow.placementId
        )
        val isRewardMain = sendAdRewShow.placementId == testRepository.getRewardMain()
        val isRewardMainYandex = sendAdRewShow.placementId == testRepository.getRewardYandex()
        val isInterstitialRewardMain = sendAdRewShow.placementId == testRepository.getInterstitialRewardMain()

        // An unmatched placement falls back to ad_int_show but keeps the rewarded-show counter and
        // the reward key.
        val name = when {
            isRewardMain -> "ad_rew_show"
            isRewardMainYandex -> "ad_rew_show"
            isInterstitialRewardMain -> "ad_intrew_show"
            else -> "ad_int_show"
        }
        sendDefaultLog(name, params)
    }

    private fun adRewFail(sendAdRewFail: Send.AdRewFail) {
        // Same naming rules as adRewStart, plus code taken from errorCode.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewFail(),
            REWARD to sendAdRewFail.reward,
            PLACEMENT_ID to sendAdRewFail.placementId,
            CODE to sendAdRewFail.errorCode
        )
        val isRewardMain = sendAdRewFail.placementId == testRepository.getRewardMain()
        val isRewardMainYandex = sendAdRewFail.placementId == testRepository.getRewardYandex()
        val isInterstitialRewardMain = sendAdRewFail.placementId == testRepository.getInterstitialRewardMain()

        // An unmatched placement is reported as ad_int_fail, with the rewarded-fail counter and
        // reward still attached.
        val name = when {
            isRewardMain -> "ad_rew_fail"
            isRewardMainYandex -> "ad_rew_fail"
            isInterstitialRewardMain -> "ad_intrew_fail"
            else -> "ad_int_fail"
        }
        sendDefaultLog(name, params)
    }

    private fun adInterRewStart(sendAdRewStart: Send.AdIntRewStart) {
        // Unlike adRewStart, the name here is fixed whatever the placement, and the count comes
        // from the interstitial-reward counter.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntRewStart(),
            REWARD to sendAdRewStart.reward,
            PLACEMENT_ID to sendAdRewStart.placementId
        )
        sendDefaultLog("ad_intrew_start", params)
    }

    private fun adInterRewShow(sendAdRewShow: Send.AdIntRewShow) {
        // The name is fixed to ad_intrew_show and the interstitial-reward show counter is used.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntRewShow(),
            REWARD to sendAdRewShow.reward,
            PLACEMENT_ID to sendAdRewShow.placementId
        )
        sendDefaultLog("ad_intrew_show", params)
    }

    private fun adInterRewFail(sendAdRewFail: Send.AdIntRewFail) {
        // The name is fixed to ad_intrew_fail, and the params carry reward and placement_id only,
        // with no code key.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntRewFail(),
            REWARD to sendAdRewFail.reward,
            PLACEMENT_ID to sendAdRewFail.placementId
        )
        sendDefaultLog("ad_intrew_fail", params)
    }

    // TOOL: Баннеры
    private fun adBanStart(sendAdBanStart: Send.AdBanStart) {
        // Banner events carry placement_id but no to_screen or reward.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdBanStart(),
            PLACEMENT_ID to sendAdBanStart.placementId
        )
        sendDefaultLog("ad_ban_start", params)
    }

    private fun adBanPaid(sendAdBanPaid: Send.AdBanPaid) {
        // The paid events add price from their Send case. For banners that is placement_id plus
        // price.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdBanPaid(),
            PLACEMENT_ID to sendAdBanPaid.placementId,
            PRICE to sendAdBanPaid.price
        )
        sendDefaultLog("ad_ban_paid", params)
    }

    private fun adIntPaid(sendAdIntPaid: Send.AdIntPaid) {
        // Interstitial paid also carries to_screen, like the other interstitial events.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntPaid(),
            PLACEMENT_ID to sendAdIntPaid.placementId,
            TO_SCREEN to sendAdIntPaid.toScreen,
            PRICE to sendAdIntPaid.price
        )
        sendDefaultLog("ad_int_paid", params)
    }

    private fun adIntRewPaid(sendAdIntRewPaid: Send.AdIntRewPaid) {
        // The name is fixed to ad_intrew_paid, with reward, placement_id and price.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdIntRewPaid(),
            REWARD to sendAdIntRewPaid.reward,
            PLACEMENT_ID to sendAdIntRewPaid.placementId,
            PRICE to sendAdIntRewPaid.price
        )
        sendDefaultLog("ad_intrew_paid", params)
    }

    private fun adRewPaid(sendAdRewPaid: Send.AdRewPaid) {
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountAdRewPaid(),
            PLACEMENT_ID to sendAdRewPaid.placementId,
            REWARD to sendAdRewPaid.reward,
            PRICE to sendAdRewPaid.price
        )
        // Same placement routing as adRewStart: a placement that matches none of the three
        // TestRepository ids is named ad_int_paid but keeps the reward-paid counter and the reward
        // key.
        val isRewardMain = sendAdRewPaid.placementId == testRepository.getRewardMain()
        val isRewardMainYandex = sendAdRewPaid.placementId == testRepository.getRewardYandex()
        val isInterstitialRewardMain = sendAdRewPaid.placementId == testRepository.getInterstitialRewardMain()

        val name = when {
            isRewardMain -> "ad_rew_paid"
            isRewardMainYandex -> "ad_rew_paid"
            isInterstitialRewardMain -> "ad_intrew_paid"
            else -> "ad_int_paid"
        }
        sendDefaultLog(name, params)
    }

    // TOOL: Sessions Start
    private fun saveCurrentSystemTime() {
        // This is the only writer of lastSessionTime in this class, and it sends no event.
        // onNextSession measures its five-minute gap from this value. If it is stored at time t
        // and CheckSession runs at t plus 7 minutes, the gap is 7 and a session start is logged.
        analyticsCountRepository.setLastSessionTime(Clock.System.now().toEpochMilliseconds())
    }

    // TOOL: Настройки
    private fun btnBackgroundDetail(sendBtnBackgroundDetail: Send.BtnBackgroundDetail) {
        // The chosen background's id goes under id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnBackgroundDetail(),
            ID to sendBtnBackgroundDetail.id
        )
        sendDefaultLog("btn_background_detail", params)
    }

    private fun sendBtnBackground() {
        // Only the count is added, like the other settings buttons below.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnBackground()
        )
        sendDefaultLog("btn_background", params)
    }

    private fun sendBtnFpsLimit() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnFpsLimit()
        )
        sendDefaultLog("btn_fps_limit", params)
    }

    private fun sendBtnCanvasSize() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnCanvasSize()
        )
        sendDefaultLog("btn_canvas_size", params)
    }

    // TOOL: Главный экран
    private fun sendEvMainPresent() {
        // Only the count is added. ev_main_present is independent of the session logic above.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvMainPresent()
        )
        sendDefaultLog("ev_main_present", params)
    }

    // TOOL: Закрытие урока
    private fun btnEndLesson(sendBtnEndLesson: Send.BtnEndLesson) {
        // The lesson id goes under id, as in btn_back_lesson.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnEndLesson(),
            ID to sendBtnEndLesson.id
        )
        sendDefaultLog("btn_end_lesson", params)
    }

    // TOOL: Закрытие урока
    private fun btnBackLesson(sendBtnBackLesson: Send.BtnBackLesson) {
        // The same id key is used as in btn_end_lesson, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnBackLesson(),
            ID to sendBtnBackLesson.id
        )
        sendDefaultLog("btn_back_lesson", params)
    }

    // TOOL: Закрытие проекта
    private fun btnBackProject(sendBtnBackProject: Send.BtnBackProject) {
        // The project's id goes under the shared id key.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnBackProject(),
            ID to sendBtnBackProject.id
        )
        sendDefaultLog("btn_back_project", params)
    }

    // TOOL: Светокопия. Закрытие проекта.
    private fun btnBackDone() {
        // Has no payload beyond the count.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnBackDone()
        )
        sendDefaultLog("btn_back_done", params)
    }

    // TOOL: Пуш уведомления
    private fun evNotificationSend(sendEvNotificationSend: Send.EvNotificationSend) {
        // The notification id goes under id, the same key ev_notification_open uses.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvNotificationSend(),
            ID to sendEvNotificationSend.id
        )
        sendDefaultLog("ev_notification_send", params)
    }

    private fun evNotificationOpen(sendEvNotificationOpen: Send.EvNotificationOpen) {
        // Same shape as evNotificationSend, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvNotificationOpen(),
            ID to sendEvNotificationOpen.id
        )
        sendDefaultLog("ev_notification_open", params)
    }

    // TOOL: Формат экспорта
    private fun btnFormat(sendBtnFormat: Send.BtnFormat) {
        // The chosen format's id goes under id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnFormat(),
            ID to sendBtnFormat.id
        )
        sendDefaultLog("btn_format", params)
    }

    // TOOL: Поделиться роликом с учетом формата и водяного знака
    private fun btnShare(sendBtnShare: Send.BtnShare) {
        // isWatermark is sent as 1 or 0 rather than a Boolean, so true becomes 1. The lessonId
        // goes under id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnShare(),
            ID to sendBtnShare.lessonId,
            WATERMARK to if (sendBtnShare.isWatermark) 1 else 0
        )
        sendDefaultLog("btn_share", params)
    }

    // TOOL: Выбор способа экспорта при желании поделиться
    private fun btnSharePopup(sendBtnSharePopup: Send.BtnSharePopup) {
        // lessonId goes under id and the pressed button under btn_id, so the two keys are kept
        // apart.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnSharePopup(),
            ID to sendBtnSharePopup.lessonId,
            BTN_ID to sendBtnSharePopup.btnId
        )
        sendDefaultLog("btn_share_popup", params)
    }

    // TOOL: Рейтинг
    private fun evRating(sendEvRating: Send.EvRating) {
        // rating goes under value and rateText under rate_text.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvRating(),
            VALUE to sendEvRating.rating,
            RATE_TEXT to sendEvRating.rateText
        )
        sendDefaultLog("ev_rating", params)
    }

    // TOOL: Видео формат
    private fun evVideoFormat(sendEvVideoFormat: Send.EvVideoFormat) {
        // Six video fields are sent under their own keys. evEmptyVideoFormat uses the same keys,
        // so the two events differ only by name and counter.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvVideoFormat(),
            WIDTH to sendEvVideoFormat.width,
            HEIGHT to sendEvVideoFormat.height,
            FPS to sendEvVideoFormat.fps,
            MIME_TYPE to sendEvVideoFormat.mimeType,
            BITRATE to sendEvVideoFormat.bitrate,
            CODEC_NAME to sendEvVideoFormat.codecName
        )
        sendDefaultLog("ev_video_format", params)
    }

    private fun evEmptyVideoFormat(sendEvVideoFormat: Send.EvEmptyVideoFormat) {
        // Same keys and fields as evVideoFormat, with the empty-format counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvEmptyVideoFormat(),
            WIDTH to sendEvVideoFormat.width,
            HEIGHT to sendEvVideoFormat.height,
            FPS to sendEvVideoFormat.fps,
            MIME_TYPE to sendEvVideoFormat.mimeType,
            BITRATE to sendEvVideoFormat.bitrate,
            CODEC_NAME to sendEvVideoFormat.codecName
        )
        sendDefaultLog("ev_empty_video_format", params)
    }

    // TOOL: Обучение
    private fun btnContinueTutorial(sendBackContinueTutorial: Send.BtnContinueTutorial) {
        // The tutorial tool goes under tool, the key shared by the other tutorial tool events.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnContinueTutorial(),
            TOOL to sendBackContinueTutorial.tool
        )
        sendDefaultLog("btn_continue_tutorial", params)
    }

    private fun btnNoHints(sendBtnNoHints: Send.BtnNoHints) {
        // Same tool key, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnNoHints(),
            TOOL to sendBtnNoHints.tool
        )
        sendDefaultLog("btn_no_hints", params)
    }

    private fun btnTutorialTool(sendBtnSendTutorialTool: Send.BtnTutorialTool) {
        // Same tool key, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTutorialTool(),
            TOOL to sendBtnSendTutorialTool.tool
        )
        sendDefaultLog("btn_tutorial_tool", params)
    }

    private fun btnTutorialLaterPopup(sendBtnTutorialLaterPopup: Send.BtnTutorialLaterPopup) {
        // userPath goes under user_path, shared with the hint, repeat and change-magic events.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTutorialLaterPopup(),
            USER_PATH to sendBtnTutorialLaterPopup.userPath
        )
        sendDefaultLog("btn_tutorial_later_popup", params)
    }

    private fun sendBtnTutorial() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTutorial()
        )
        sendDefaultLog("btn_tutorial", params)
    }

    private fun btnTutorialHint(sendBtnTutorialHint: Send.BtnTutorialHint) {
        // Same user_path key, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTutorialHint(),
            USER_PATH to sendBtnTutorialHint.userPath
        )
        sendDefaultLog("btn_tutorial_hint", params)
    }

    private fun btnTutorialRepeat(sendBtnTutorialRepeat: Send.BtnTutorialRepeat) {
        // This is the only tutorial event that sends both user_path and tool.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTutorialRepeat(),
            USER_PATH to sendBtnTutorialRepeat.userPath,
            TOOL to sendBtnTutorialRepeat.tool
        )
        sendDefaultLog("btn_tutorial_repeat", params)
    }

    private fun btnRefuseReward(sendBtnRefuseReward: Send.BtnRefuseReward) {
        // Reports the refused reward under the same reward key the ad and popup events use.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRefuseReward(),
            REWARD to sendBtnRefuseReward.reward
        )
        sendDefaultLog("btn_refuse_reward", params)
    }

    private fun btnDeleteProject(sendBtnDeleteProject: Send.BtnDeleteProject) {
        // isConfirmDelete goes under confirm_delete as a Boolean, as in btn_delete_frame.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnDeleteProject(),
            CONFIRM_DELETE to sendBtnDeleteProject.isConfirmDelete
        )
        sendDefaultLog("btn_delete_project", params)
    }

    private fun btnDeleteFrame(sendBtnDeleteFrame: Send.BtnDeleteFrame) {
        // Same confirm_delete key, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnDeleteFrame(),
            CONFIRM_DELETE to sendBtnDeleteFrame.isConfirmDelete
        )
        sendDefaultLog("btn_delete_frame", params)
    }

    // TOOL: AI
    private fun btnGenerateMagic(send: Send.BtnGenerateMagic) {
        // ai_project_id joins lessonName and projectNumber with an underscore, so lesson "cat" and
        // project 2 give "cat_2". Because it is a string template, the value is never null and the
        // key is always sent. btn_magic_error_repeat builds the same string.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnGenerateMagic(),
            AI_PROJECT_ID to "${send.lessonName}_${send.projectNumber}",
            IS_STARTED to send.isStarted
        )
        sendDefaultLog("btn_generate_magic", params)
    }

    private fun sendEvMagicProgress() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvMagicProgress()
        )
        sendDefaultLog("ev_magic_progress", params)
    }

    private fun sendBtnCloseMagicProgress() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnCloseMagicProgress()
        )
        sendDefaultLog("btn_close_magic_progress", params)
    }

    private fun sendEvMagicCompleted() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvMagicCompleted()
        )
        sendDefaultLog("ev_magic_completed", params)
    }

    private fun evMagicError(send: Send.EvMagicError) {
        // socketId is sent as its toString text. A null socketId would become the text "null" and
        // would not be dropped by the null filter.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvMagicError(),
            ERROR to send.error,
            SOCKET_ID to send.socketId.toString()
        )
        sendDefaultLog("ev_magic_error", params)
    }

    private fun btnMagicErrorRepeat(send: Send.BtnMagicErrorRepeat) {
        // Builds ai_project_id exactly as btnGenerateMagic does, so the retry can be matched to
        // the generate event.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnMagicErrorRepeat(),
            AI_PROJECT_ID to "${send.lessonName}_${send.projectNumber}",
        )
        sendDefaultLog("btn_magic_error_repeat", params)
    }

    private fun btnCloseMagicConfirm(send: Send.BtnCloseMagicConfirm) {
        // The dialog's confirm value goes under confirm, the same key btn_restart_magic_confirm
        // and btn_back_lesson_confirm use.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnCloseMagicConfirm(),
            CONFIRM to send.confirm
        )
        sendDefaultLog("btn_close_magic_confirm", params)
    }

    private fun btnTutorialChangeMagic(send: Send.BtnTutorialChangeMagic) {
        // userPath goes under user_path, as in the other tutorial events.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnTutorialChangeMagic(),
            USER_PATH to send.userPath
        )
        sendDefaultLog("btn_tutorial_change_magic", params)
    }

    private fun btnRestartMagicConfirm(send: Send.BtnRestartMagicConfirm) {
        // Same confirm key, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRestartMagicConfirm(),
            CONFIRM to send.confirm
        )
        sendDefaultLog("btn_restart_magic_confirm", params)
    }

    private fun btnMainScreen(send: Send.BtnMainScreen) {
        // The pressed item's id goes under id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnMainScreen(),
            ID to send.id
        )
        sendDefaultLog("btn_main_screen", params)
    }

    private fun btnMagicSelectAnimation(send: Send.BtnMagicSelectGenerate) {
        // The Send case is BtnMagicSelectGenerate, and its name field is sent under id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnMagicSelectGenerate(),
            ID to send.name
        )
        sendDefaultLog("btn_magic_select_generate", params)
    }

    private fun btnMagicSelectCancel() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnMagicSelectCancel(),
        )
        sendDefaultLog("btn_magic_select_cancel", params)
    }

    private fun btnMagicSelectUnlock(send: Send.BtnMagicSelectUnlock) {
        // The name field of the item being unlocked goes under id.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnMagicSelectUnlock(),
            ID to send.name
        )
        sendDefaultLog("btn_magic_select_unlock", params)
    }

    private fun btnLesson(send: Send.BtnLesson) {
        // Flattens send.lesson into ten lesson keys plus count. The lesson name goes under lesson,
        // its id under lesson_num, and lessonType is sent as its toString text. btnLessonRestart
        // and btnLessonReward build the same map, so a change to these keys has to be repeated in
        // all three.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnLesson(),
            MODULE_NUM to send.lesson.module,
            LEVEL_NUM to send.lesson.level,
            LESSON to send.lesson.name,
            LESSON_NUM to send.lesson.id,
            IS_COMPLETED to send.lesson.isCompleted,
            LESSON_TYPE to send.lesson.lessonType.toString(),
            IS_AVAILABLE to send.lesson.isAvailable,
            IS_NEW to send.lesson.isNew,
            IS_REWIND to send.lesson.isRewind,
            IS_LOCKED to send.lesson.isLocked
        )
        sendDefaultLog("btn_lesson", params)
    }

    private fun btnLessonRestart(send: Send.BtnLessonRestart) {
        // Same lesson map as btnLesson, with the restart counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnLessonRestart(),
            MODULE_NUM to send.lesson.module,
            LEVEL_NUM to send.lesson.level,
            LESSON to send.lesson.name,
            LESSON_NUM to send.lesson.id,
            IS_COMPLETED to send.lesson.isCompleted,
            LESSON_TYPE to send.lesson.lessonType.toString(),
            IS_AVAILABLE to send.lesson.isAvailable,
            IS_NEW to send.lesson.isNew,
            IS_REWIND to send.lesson.isRewind,
            IS_LOCKED to send.lesson.isLocked
        )
        sendDefaultLog("btn_lesson_restart", params)
    }

    private fun btnLessonReward(send: Send.BtnLessonReward) {
        // Same lesson map as btnLesson, with the reward counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnLessonReward(),
            MODULE_NUM to send.lesson.module,
            LEVEL_NUM to send.lesson.level,
            LESSON to send.lesson.name,
            LESSON_NUM to send.lesson.id,
            IS_COMPLETED to send.lesson.isCompleted,
            LESSON_TYPE to send.lesson.lessonType.toString(),
            IS_AVAILABLE to send.lesson.isAvailable,
            IS_NEW to send.lesson.isNew,
            IS_REWIND to send.lesson.isRewind,
            IS_LOCKED to send.lesson.isLocked
        )
        sendDefaultLog("btn_lesson_reward", params)
    }

    private fun btnBackLessonConfirm(send: Send.BtnBackLessonConfirm) {
        // confirm and the lesson id under id, matching the key btn_back_lesson uses for the
        // lesson.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnBackLessonConfirm(),
            CONFIRM to send.confirm,
            ID to send.lessonId
        )
        sendDefaultLog("btn_back_lesson_confirm", params)
    }

    private fun sendBtnMainScreenProject() {
        // Only the count is added.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnMainScreenProject()
        )
        sendDefaultLog("btn_main_screen_project", params)
    }

    private fun btnCheckLevel(send: Send.BtnCheckLevel) {
        // The level goes under level, shared with ev_level_up. The lesson events use level_num for
        // the lesson's level instead.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnCheckLevel(),
            LEVEL to send.level
        )
        sendDefaultLog("btn_check_level", params)
    }

    private fun evLevelUp(send: Send.EvLevelUp) {
        // Same level key as btn_check_level, with its own counter and event name.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountEvLevelUp(),
            LEVEL to send.level
        )
        sendDefaultLog("ev_level_up", params)
    }

    // TOOL: Перерисовка
    private fun btnRedrawCartoon(send: Send.BtnRedrawCartoon) {
        // Each redraw event sends its id under the shared id key, with its own counter.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRedrawCartoon(),
            ID to send.id
        )
        sendDefaultLog("btn_redraw_cartoon", params)
    }

    private fun btnRedrawPopupRestartUnlock(send: Send.BtnRedrawPopupRestartUnlock) {
        // Same id-only shape as btnRedrawCartoon.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRedrawPopupRestartUnlock(),
            ID to send.id
        )
        sendDefaultLog("btn_redraw_popup_restart_unlock", params)
    }

    private fun btnRedrawPopupRestart(send: Send.BtnRedrawPopupRestart) {
        // Same id-only shape as btnRedrawCartoon.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRedrawPopupRestart(),
            ID to send.id
        )
        sendDefaultLog("btn_redraw_popup_restart", params)
    }

    private fun btnRedrawPopupChange(send: Send.BtnRedrawPopupChange) {
        // Same id-only shape as btnRedrawCartoon.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRedrawPopupChange(),
            ID to send.id
        )
        sendDefaultLog("btn_redraw_popup_change", params)
    }

    private fun btnRedrawPopupBack(send: Send.BtnRedrawPopupBack) {
        // Same id-only shape as btnRedrawCartoon.
        val params = mapOf(
            COUNT to analyticsCountRepository.getCountBtnRedrawPopupBack(),
            ID to send.id
        )
        sendDefaultLog("btn_redraw_popup_back", params)
    }

    /**
     * Holds the numbers that drive the session logic and the exact param key strings that are
     * sent. Changing a string's value changes what the analytics side receives, while renaming a
     * constant alone does not.
     */
    private companion object {
        /**
         * Compared with the truncated whole-minute gap, so the threshold is at least five full
         * minutes.
         */
        const val FIVE_MINUTES = 5
        /**
         * The step added to the stored session number on each logged session start.
         */
        const val ONE_SESSION = 1
        /**
         * The stored session number that sends checkSession down the first-session path.
         */
        const val ZERO_SESSION = 0

        // Default
        const val SESSION_NUMBER = "session_number"
        /**
         * Together with session_number, these are the keys sendDefaultLog adds to every event.
         */
        const val SCREEN_NAME = "screen_name"
        const val CLIENT_ID = "client_id"
        const val TIME = "time"
        const val IS_CACHE = "is_cache"

        // Params
        const val COUNT = "count"
        /**
         * Several per-event keys, such as id, count and reward, are reused by unrelated events, so
         * their meaning depends on the event name they travel with.
         */
        const val PLACEMENT_ID = "placement_id"
        const val REWARD = "reward"
        const val GROUP = "group"
        const val VALUE = "value"
        const val FRAME_NUMBER = "frame_number"
        const val BACKGROUND = "background"
        const val ID = "id"
        const val TYPE = "type"
        const val TO_SCREEN = "to_screen"
        const val RATE_TEXT = "rate_text"
        const val CODE = "code"
        const val GROUP_ID = "group_id"
        const val WATERMARK = "watermark"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val FPS = "fps"
        const val MIME_TYPE = "mime_type"
        const val BITRATE = "bitrate"
        const val CODEC_NAME = "codec_name"
        const val CONFIRM_DELETE = "confirm_delete"
        const val TOOL = "tool"
        const val BTN_ID = "btn_id"
        const val USER_PATH = "user_path"
        const val PRICE = "price"

        // ERROR
        const val ERROR = "error"
        /**
         * Holds socketId's toString text, as sent by evMagicError.
         */
        const val SOCKET_ID = "socket_id"

        // MAGIC
        const val AI_PROJECT_ID = "ai_project_id"
        /**
         * Sent with the Boolean isStarted from Send.BtnGenerateMagic.
         */
        const val IS_STARTED = "is_started"
        const val CONFIRM = "confirm"

        // MODULE
        const val MODULE_NUM = "module_num"
        /**
         * These are the lesson keys filled from send.lesson in the three lesson handlers.
         */
        const val LESSON = "lesson"
        const val LESSON_NUM = "lesson_num"
        const val IS_COMPLETED = "is_completed"
        const val LESSON_TYPE = "lesson_type"
        const val IS_AVAILABLE = "is_available"
        const val IS_NEW = "is_new"
        const val IS_REWIND = "is_rewind"
        const val IS_LOCKED = "is_locked"

        // LEVEL
        const val LEVEL = "level"
        /**
         * Used for the lesson's level, kept apart from level, which the level-check and level-up
         * events use.
         */
        const val LEVEL_NUM = "level_num"

        /**
         * The fixed screen_name for ev_first_open, ev_session_start and AB_remote_config. Those
         * events therefore never depend on which screen the settings hold.
         */
        const val APP = "App"
    }
}
