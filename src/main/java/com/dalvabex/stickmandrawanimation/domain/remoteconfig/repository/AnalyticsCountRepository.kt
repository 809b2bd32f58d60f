/*
 * Declares the store of analytics tallies and session facts that the app reports alongside events.
 * Most members are Int counters grouped by app event, ad kind, button and tutorial or magic step.
 * A few members are get and set pairs for first-start time, last-session time, session number and
 * client id.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository

/**
 * Every getCount call adds one to its counter, stores it and returns the new value, so it is not a
 * plain read. Only the first-start and last-session times, the session number and the client id
 * can be written through this interface.
 */
interface AnalyticsCountRepository {

  /**
   * No setter exists for this counter or any other getCount member, so callers cannot reset or
   * lower one through this interface.
   */
  fun getCountABRemoteConfig(): Int

  /**
   * Both times are Long values set by the caller; the interface sets no unit or rule on which of
   * the two must be written first.
   */
  fun getFirstStartTime(): Long
  fun setFirstStartTime(value: Long)
  fun getLastSessionTime(): Long
  fun setLastSessionTime(value: Long)

  fun getCountEVDrawFrame(): Int
  fun getCountEVFirstOpen(): Int
  fun getCountEVStart(): Int

  fun getCountEVSessionStart(): Int
  fun getCountEVAddFrame(): Int
  fun getCountEVRetention(): Int

  fun getCountEvVideoFormat(): Int
  fun getCountEvEmptyVideoFormat(): Int
  fun getCountEvRating(): Int
  fun getCountEvMainPresent(): Int
  fun getCountEvNotificationOpen(): Int
  fun getCountEvNotificationSend(): Int
  fun getCountEvPopup(): Int
  fun getCountEvPurchase(): Int
  fun getCountEvLevelUp(): Int

  fun getCountEvMagicProgress(): Int
  fun getCountEvMagicCompleted(): Int
  fun getCountEvMagicError(): Int

  /**
   * Each getter here advances only its own counter. For example, if this one holds 3, one call
   * returns 4 and a second returns 5, while the other ad counters stay as they were.
   */
  fun getCountAdIntStart(): Int
  fun getCountAdIntTrig(): Int
  fun getCountAdIntFail(): Int
  fun getCountAdIntShow(): Int
  fun getCountAdIntPaid(): Int

  fun getCountAdRewStart(): Int
  fun getCountAdRewShow(): Int
  fun getCountAdRewPaid(): Int
  fun getCountAdRewFail(): Int

  /**
   * Because a read also counts, a caller should call a button getter once per tap; calling it
   * again to log the same tap records two taps.
   */
  fun getCountBtnPlay(): Int
  fun getCountBtnProject(): Int
  fun getCountBtnSticker(): Int
  fun getCountBtnBackground(): Int
  fun getCountBtnBackgroundDetail(): Int
  fun getCountBtnCanvasSize(): Int
  fun getCountBtnFpsLimit(): Int
  fun getCountBtnDone(): Int
  fun getCountBtnDeleteProject(): Int
  fun getCountBtnTraining(): Int
  fun getCountBtnPolicy(): Int

  fun getCountBtnFormat(): Int
  fun getCountBtnShare(): Int
  fun getCountBtnSharePopup(): Int
  fun getCountBtnHome(): Int

  fun getCountBtnProjectStart(): Int
  fun getCountBtnTrainingStart(): Int
  fun getCountBtnTrainingUnlock(): Int
  fun getCountBtnPurchase(): Int

  fun getCountBtnTutorial(): Int
  fun getCountBtnTutorialNow(): Int
  fun getCountBtnTutorialLessons(): Int
  fun getCountBtnTutorialLater(): Int
  fun getCountBtnTutorialLaterPopup(): Int
  fun getCountBtnTutorialHint(): Int
  fun getCountBtnTutorialRepeat(): Int
  fun getCountBtnTutorialTool(): Int
  fun getCountBtnTutorialChangeMagic(): Int
  fun getCountBtnYourFirstLesson(): Int
  fun getCountBtnContinueTutorial(): Int
  fun getCountBtnNoHints(): Int
  fun getCountBtnDeleteFrame(): Int
  fun getCountBtnEndLesson(): Int

  fun getCountBtnBackDone(): Int
  fun getCountBtnBackLesson(): Int
  fun getCountBtnBackLessonConfirm(): Int
  fun getCountBtnBackProject(): Int

  fun getCountBtnLesson(): Int
  fun getCountBtnLessonRestart(): Int
  fun getCountBtnLessonReward(): Int
  fun getCountBtnCheckLevel(): Int
  fun getCountBtnMainScreen(): Int
  fun getCountBtnMainScreenProject(): Int

  fun getCountBtnStickerPack(): Int
  fun getCountBtnStickerPackBoom(): Int
  fun getCountBtnStickerPackUnlock(): Int

  fun getCountBtnGenerateMagic(): Int
  fun getCountBtnMagicErrorRepeat(): Int
  fun getCountBtnMagicSelectCancel(): Int
  fun getCountBtnMagicSelectGenerate(): Int
  fun getCountBtnMagicSelectUnlock(): Int
  fun getCountBtnCloseMagicProgress(): Int
  fun getCountBtnCloseMagicConfirm(): Int
  fun getCountBtnRestartMagicConfirm(): Int

  fun getCountBtnRedrawCartoon(): Int
  fun getCountBtnRedrawPopupBack(): Int
  fun getCountBtnRedrawPopupChange(): Int
  fun getCountBtnRedrawPopupRestart(): Int
  fun getCountBtnRedrawPopupRestartUnlock(): Int

  /**
   * These counters are a separate group from the countAdInt and countAdRew ones, so each event
   * kind is counted on its own.
   */
  fun getCountAdIntRewStart(): Int
  fun getCountAdIntRewFail(): Int
  fun getCountAdIntRewPaid(): Int
  fun getCountAdIntRewShow(): Int

  /**
   * This group has start and paid counters only, with no show or fail counter like the groups
   * above.
   */
  fun getCountAdBanStart(): Int
  fun getCountAdBanPaid(): Int
  fun getCountAdOfferShow(): Int
  fun getCountBtnRefuseReward(): Int

  /**
   * Unlike the counters, the session number has a setter, so a caller can store any Int here,
   * including one lower than before.
   */
  fun getSessionNumber(): Int
  fun setSessionNumber(value: Int)
  /**
   * The signature accepts any String, so it sets no format or length rule on the stored client id.
   */
  fun getClientId(): String
  fun setClientId(value: String)
}
