/*
 * Declares the persistent analytics state: a client id, first-start and last-session times, a
 * session counter, and one counter for each tracked event, ad outcome and button. In the
 * implementation shown, every getCount call both advances its counter and returns it, so each call
 * counts once.
 */
package com.dalvabex.stickmandrawanimation.repository.analytics

interface AnalyticsRepository {
    /**
     * Read and written as a plain property; the implementation stores whatever is assigned and
     * neither generates nor validates it.
     */
    var clientId: String

    var firstStartTime: Long
    var lastSessionTime: Long
    var sessionNumber: Int

    /**
     * Despite the get prefix, these methods do not merely read in the implementation shown. Two
     * calls in a row return consecutive values, so call one once per occurrence of its event.
     */
    fun getCountEVRetention(): Int
    fun getCountEVSessionStart(): Int
    fun getCountEVStart(): Int

    fun getCountABRemoteConfig(): Int

    /**
     * Every counter below has its own stored key, so advancing one never changes another.
     */
    fun getCountAdBanPaid(): Int
    fun getCountAdBanStart(): Int

    fun getCountAdIntFail(): Int
    fun getCountAdIntPaid(): Int
    fun getCountAdIntRewFail(): Int
    fun getCountAdIntRewPaid(): Int
    fun getCountAdIntRewShow(): Int
    fun getCountAdIntRewStart(): Int
    fun getCountAdIntShow(): Int
    fun getCountAdIntStart(): Int
    fun getCountAdIntTrig(): Int
    fun getCountAdOfferShow(): Int

    fun getCountAdRewFail(): Int
    fun getCountAdRewPaid(): Int
    fun getCountAdRewShow(): Int
    fun getCountAdRewStart(): Int

    fun getCountBtnBackground(): Int
    fun getCountBtnBackgroundDetail(): Int
    fun getCountBtnCanvasSize(): Int
    fun getCountBtnDone(): Int
    fun getCountBtnEndLesson(): Int
    fun getCountBtnFormat(): Int
    fun getCountBtnFpsLimit(): Int
    fun getCountBtnHome(): Int
    fun getCountBtnPlay(): Int
    fun getCountBtnPolicy(): Int
    fun getCountBtnProject(): Int
    fun getCountBtnProjectStart(): Int
    fun getCountBtnShare(): Int
    fun getCountBtnSticker(): Int
    fun getCountBtnTraining(): Int
    fun getCountBtnTrainingStart(): Int

    fun getCountEVAddFrame(): Int
    fun getCountEVDrawFrame(): Int
    fun getCountEVFirstOpen(): Int
    fun getCountEVTutorComplete(): Int
    fun getCountEVTutorStart(): Int
    fun getCountEvEmptyVideoFormat(): Int
    fun getCountEvMainPresent(): Int
    fun getCountEvNotificationOpen(): Int
    fun getCountEvNotificationSend(): Int
    fun getCountEvRating(): Int
    fun getCountEvVideoFormat(): Int
}
