/*
 * Lists every analytics action the app reports: start and screen events, button taps, video export
 * formats, ad lifecycle stages with revenue, tutorial steps, notifications and ratings.
 * Implementations hold the mutable currentScreen and typeBackground values, which callers can read
 * and update between calls.
 */
package com.dalvabex.stickmandrawanimation.analytics

import com.dalvabex.stickmandrawanimation.model.BackgroundType

interface AnalyticsUseCases {
    var currentScreen: String

    var typeBackground: BackgroundType

    fun sendEvStart()
    fun sendEvMainPresent()
    fun sendBtnProject()
    fun sendEvAddFrame(frameNumber: Int)
    fun sendEvDrawFrame(frameNumber: Int)

    fun sendBtnDone(frameNumber: Int, type: String, id: String)
    fun sendBtnProjectStart()

    /**
     * Takes the same six encoder parameters as sendEvVideoFormat but is a distinct method, so the
     * two cases are reported apart.
     */
    fun sendEvEmptyVideoFormat(width: Int, height: Int, fps: Int, mimeType: String, bitrate: Int, codecName: String)
    fun sendEvVideoFormat(width: Int, height: Int, fps: Int, mimeType: String, bitrate: Int, codecName: String)

    fun sendBtnTraining(id: String)
    fun sendBtnTrainingStart(id: String)
    fun sendAdRewStart(reward: String, placementId: String)
    fun sendAdRewShow(reward: String, placementId: String)
    fun sendAdOfferShow()

    fun sendBtnPolicy()
    fun sendBtnTutorial()

    fun sendBtnHome()
    fun sendBtnBackground()
    fun sendBtnCanvasSize()
    fun sendBtnFpsLimit()
    fun sendBtnPlay()
    fun sendBtnFormat(id: Int)
    fun sendBtnBackgroundDetail(id: Int)

    fun sendBtnShare(id: Int)

    fun sendBtnSticker(pack: Int, sticker: Int)

    fun sendAdInterRewStart(placementId: String)
    fun sendAdInterRewFail(placementId: String)
    fun sendAdInterRewShow(placementId: String)
    /**
     * Prices are Float, so ad revenue values arrive with single precision.
     */
    fun sendAdIntPaid(placementId: String, toScreen: String, price: Float)
    fun sendAdIntRewPaid(placementId: String, price: Float)
    fun sendAdRewFail(reward: String, placementId: String, errorCode: Int)
    fun sendAdRewPaid(placementId: String, reward: String, price: Float)
    fun sendAdIntStart(toScreen: String, placementId: String)

    /**
     * checkSession takes the remote config value and an ad-network flag; saveCurrentSystemTime has
     * no parameters, so any session timing must come from state the implementation keeps.
     */
    fun checkSession(remoteValue: String, isGoogleAds: Boolean)
    fun saveCurrentSystemTime()

    /**
     * sendAdIntFail and sendAdIntShow are suspend functions and need a coroutine, while
     * sendAdIntTrig and sendAdIntStart do not, so the interstitial flow mixes both kinds of call.
     */
    suspend fun sendAdIntFail(toScreen: String, placementId: String, errorCode: Int)
    fun sendAdIntTrig(toScreen: String, placementId: String)
    suspend fun sendAdIntShow(toScreen: String, placementId: String)

    fun sendAdBanStart(placementId: String)
    fun sendAdBanPaid(placementId: String, price: Float)

    fun sendBtnTutorialHint(userPath: Int)
    fun sendBtnYourFirstLesson(userPath: Int)
    fun sendBtnTutorialLater()
    fun sendBtnTutorialNow()

    fun sendBtnRefuseReward(reward: String)
    fun sendBtnTutorialLessons(userPath: Int)

    fun sendBtnTutorialTool(tool: Int)
    fun sendBtnTutorialRepeat(userPath: Int, tool: Int)
    fun sendBtnNoHints(tool: Int)
    fun sendBtnEndLesson(id: Int)
    fun sendBtnContinueTutorial(tool: Int)

    fun sendBtnTutorialLaterPopup(userPath: Int)

    fun sendEvNotificationSend(id: Int)
    fun sendEvNotificationOpen(id: Int)
    fun sendEvRating(rating: Int, rateText: String)
}
