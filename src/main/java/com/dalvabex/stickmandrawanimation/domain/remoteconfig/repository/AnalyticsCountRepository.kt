package com.dalvabex.stickmandrawanimation.repository

/**
 * Every counter here is read-only. Only the first-start and last-session times, sessionNumber and
 * clientId can be written through this interface.
 */
interface AnalyticsCountRepository {

  val countABRemoteConfig: Int

  var firstStartTime: Long
  var lastSessionTime: Long

  val countEVDrawFrame: Int
  val countEVFirstOpen: Int
  val countEVStart: Int

  val countEVSessionStart: Int
  val countEVAddFrame: Int
  val countEVRetention: Int

  val countEvVideoFormat: Int
  val countEvEmptyVideoFormat: Int
  val countEvRating: Int
  val countEvMainPresent: Int
  val countEvNotificationOpen: Int
  val countEvNotificationSend: Int

  val countAdIntStart: Int
  val countAdIntTrig: Int
  val countAdIntFail: Int
  val countAdIntShow: Int
  val countAdIntPaid: Int

  val countAdRewStart: Int
  val countAdRewShow: Int
  val countAdRewPaid: Int
  val countAdRewFail: Int

  val countBtnPlay: Int
  val countBtnProject: Int
  val countBtnSticker: Int
  val countBtnBackground: Int
  val countBtnBackgroundDetail: Int
  val countBtnCanvasSize: Int
  val countBtnFpsLimit: Int
  val countBtnDone: Int
  val countBtnDeleteProject: Int
  val countBtnTraining: Int
  val countBtnPolicy: Int

  val countBtnFormat: Int
  val countBtnShare: Int
  val countBtnHome: Int

  val countBtnProjectStart: Int
  val countBtnTrainingStart: Int

  val countBtnTutorial: Int
  val countBtnTutorialNow: Int
  val countBtnTutorialLessons: Int
  val countBtnTutorialLater: Int
  val countBtnTutorialLaterPopup: Int
  val countBtnTutorialHint: Int
  val countBtnTutorialRepeat: Int
  val countBtnTutorialTool: Int
  val countBtnYourFirstLesson: Int
  val countBtnContinueTutorial: Int
  val countBtnNoHints: Int
  val countBtnDeleteFrame: Int
  val countBtnEndLesson: Int

  /**
   * These counters are a separate group from the countAdInt and countAdRew ones, so each event
   * kind is counted on its own.
   */
  val countAdIntRewStart: Int
  val countAdIntRewFail: Int
  val countAdIntRewPaid: Int
  val countAdIntRewShow: Int

  val countAdBanStart: Int
  val countAdBanPaid: Int
  val countAdOfferShow: Int
  val countBtnRefuseReward: Int

  var sessionNumber: Int
  var clientId: String
}
