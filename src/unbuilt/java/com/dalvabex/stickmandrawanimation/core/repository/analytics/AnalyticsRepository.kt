/*
 * Declares the contract for analytics state: a writable client id, session timestamps and a
 * session number, then many read-only Int counters grouped by event kind, such as startup,
 * notifications, video format, A/B tests, navigation buttons and each ad format. The counters are
 * declared val, so the interface gives callers no way to change them directly.
 */
package com.dalvabex.stickmandrawanimation.core.repository.analytics

interface AnalyticsRepository {

    var clientId: String

    /**
     * Both times are plain Long values, and the interface fixes no unit or epoch for them.
     */
    var lastSessionTime: Long
    var firstStartTime: Long

    /**
     * This session counter is writable, unlike the read-only event counters declared below.
     */
    var sessionNumber: Int

    // initial
    val countEVSessionStart: Int
    val countEVFirstOpen: Int
    val countEVStart: Int
    val countEVDrawFrame: Int

    // notification
    val countEvNotificationOpen: Int
    val countEvNotificationSend: Int

    // video format
    val countEvVideoFormat: Int
    val countEvEmptyVideoFormat: Int

    // ab test
    val countABRemoteConfig: Int
    val countEvMainPresent: Int

    // navigation
    val countBtnProjectStart: Int
    val countBtnProject: Int
    val countBtnFpsLimit: Int
    val countBtnFormat: Int
    val countBtnCanvasSize: Int
    val countBtnBackground: Int
    val countBtnBackgroundDetail: Int
    val countBtnPlay: Int
    val countBtnShare: Int
    val countBtnNoHints: Int
    val countBtnEndLesson: Int
    val countBtnHome: Int
    val countBtnPolicy: Int
    val countBtnSticker: Int
    val countBtnTraining: Int
    val countBtnTutorial: Int
    val countEVRetention: Int

    // ad banner
    val countAdBanStart: Int
    val countAdBanPaid: Int

    // ad interstitial
    val countAdIntTrig: Int
    val countAdIntShow: Int
    val countAdIntStart: Int
    val countAdIntPaid: Int
    val countAdIntFail: Int

    // ad reward
    val countAdRewShow: Int
    val countAdRewStart: Int
    val countAdRewPaid: Int
    val countAdRewFail: Int

    // ad interstitial rewarded
    val countAdIntRewShow: Int
    val countAdIntRewStart: Int
    val countAdIntRewPaid: Int
    val countAdIntRewFail: Int

    /**
     * This counter stands alone and belongs to none of the ad groups headed above.
     */
    val countAdOfferShow: Int

    /**
     * The tutorial, lesson and frame counters from here on have no group heading, and like the
     * rest they are read-only Int values.
     */
    val countEVAddFrame: Int
    val countBtnYourFirstLesson: Int
    val countBtnTutorialRepeat: Int
    val countBtnTutorialNow: Int
    val countBtnTutorialLaterPopup: Int
    val countBtnTutorialLater: Int
    val countBtnTutorialLessons: Int
    val countBtnTrainingStart: Int

    val countEvRating: Int
    val countBtnContinueTutorial: Int
    val countBtnTutorialTool: Int
    val countBtnTutorialHint: Int
    val countBtnRefuseReward: Int
    val countBtnDone: Int
}
