/*
 * Gives every analytics event a type of its own, grouped by comment into button taps, session
 * checks, ad callbacks and other events. Members without params are data objects, each a single
 * instance, while those with params are data classes compared field by field. Because the
 * interface is sealed, any exhaustive when over Send has to handle a kind that is added here.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.models

import com.dalvabex.stickmandrawanimation.domain.common.models.Project

/**
 * One kind per analytics event handed to SendAnalyticsEventUseCases; the fields are the event's
 * own params.
 */
sealed interface Send {

    // Buttons
    data object BtnBackDone : Send
    data class BtnBackLesson(val id: String) : Send
    /**
     * confirm is an Int here, whereas BtnCloseMagicConfirm and BtnRestartMagicConfirm report their
     * answer as a Boolean.
     */
    data class BtnBackLessonConfirm(val confirm: Int, val lessonId: Int) : Send
    data class BtnBackProject(val id: Int) : Send
    data object BtnBackground : Send
    data class BtnBackgroundDetail(val id: Int) : Send
    data object BtnCanvasSize : Send
    data class BtnCheckLevel(val level: Int) : Send
    data class BtnCloseMagicConfirm(val confirm: Boolean) : Send
    data object BtnCloseMagicProgress : Send
    data class BtnContinueTutorial(val tool: Int) : Send
    /**
     * isConfirmDelete is the only field, so the confirmed and declined answers share one event and
     * differ only by this flag.
     */
    data class BtnDeleteFrame(val isConfirmDelete: Boolean) : Send
    data class BtnDeleteProject(val isConfirmDelete: Boolean) : Send
    data class BtnDone(val frameNumber: Int, val type: String, val id: String) : Send
    data class BtnEndLesson(val id: Int) : Send
    data class BtnFormat(val id: Int) : Send
    data object BtnFpsLimit : Send
    /**
     * isStarted defaults to true, so a caller reporting the start can leave it out and only other
     * cases pass false.
     */
    data class BtnGenerateMagic(
        val lessonName: String,
        val projectNumber: Int,
        val isStarted: Boolean = true,
    ) : Send
    data object BtnHome : Send
    /**
     * BtnLesson, BtnLessonRestart and BtnLessonReward hold the whole Project.Lesson, so equality
     * of these events follows the lesson's own equals.
     */
    data class BtnLesson(val lesson: Project.Lesson) : Send
    data class BtnLessonRestart(val lesson: Project.Lesson) : Send
    data class BtnLessonReward(val lesson: Project.Lesson) : Send
    data class BtnMagicErrorRepeat(val lessonName: String, val projectNumber: Int) : Send
    data object BtnMagicSelectCancel : Send
    data class BtnMagicSelectGenerate(val name: String) : Send
    data class BtnMagicSelectUnlock(val name: String) : Send
    data class BtnMainScreen(val id: Int) : Send
    data object BtnMainScreenProject : Send
    data class BtnNoHints(val tool: Int) : Send
    data object BtnPlay : Send
    data object BtnPolicy : Send
    data object BtnProject : Send
    data object BtnProjectStart : Send
    data class BtnPurchase(val btnId: String) : Send
    data class BtnRedrawCartoon(val id: String) : Send
    data class BtnRedrawPopupBack(val id: String) : Send
    data class BtnRedrawPopupChange(val id: String) : Send
    data class BtnRedrawPopupRestart(val id: String) : Send
    data class BtnRedrawPopupRestartUnlock(val id: String) : Send
    data class BtnRefuseReward(val reward: String) : Send
    data class BtnRestartMagicConfirm(val confirm: Boolean) : Send
    data class BtnShare(val lessonId: String, val isWatermark: Boolean) : Send
    data class BtnSharePopup(val lessonId: String, val btnId: String) : Send
    data class BtnSticker(val pack: Int, val sticker: Int) : Send
    data class BtnStickerPack(val groupId: String) : Send
    data object BtnStickerPackBoom : Send
    data class BtnStickerPackUnlock(val groupId: String) : Send
    data class BtnTrainingUnlock(val id: String) : Send
    data object BtnTutorial : Send
    data class BtnTutorialChangeMagic(val userPath: Int) : Send
    data class BtnTutorialHint(val userPath: Int) : Send
    data class BtnTutorialLaterPopup(val userPath: Int) : Send
    data class BtnTutorialRepeat(val userPath: Int, val tool: Int) : Send
    data class BtnTutorialTool(val tool: Int) : Send

    // Sessions
    data class CheckSession(val remoteValue: String?) : Send
    data object CurrentSystemTime : Send

    // Ads
    data class AdBanPaid(val placementId: String, val price: Float) : Send
    data class AdBanStart(val placementId: String) : Send
    data class AdIntFail(val toScreen: String, val placementId: String, val errorCode: Int) : Send
    /**
     * The two String params are ordered differently across ad events: AdIntPaid puts placementId
     * before toScreen, while AdIntFail, AdIntShow and AdIntStart put toScreen first, so named
     * arguments keep a call from swapping them unnoticed.
     */
    data class AdIntPaid(val placementId: String, val toScreen: String, val price: Float) : Send
    data class AdIntRewFail(val reward: String, val placementId: String) : Send
    /**
     * Likewise reward comes first here but after placementId in AdRewPaid, and both are Strings.
     */
    data class AdIntRewPaid(val reward: String, val placementId: String, val price: Float) : Send
    data class AdIntRewShow(val reward: String, val placementId: String) : Send
    data class AdIntRewStart(val reward: String, val placementId: String) : Send
    data class AdIntShow(val toScreen: String, val placementId: String) : Send
    data class AdIntStart(val toScreen: String, val placementId: String) : Send
    data class AdIntTrig(val toScreen: String, val placementId: String) : Send
    data object AdOfferShow : Send
    /**
     * AdRewFail and AdIntFail carry an errorCode, while AdIntRewFail has none.
     */
    data class AdRewFail(val reward: String, val placementId: String, val errorCode: Int) : Send
    data class AdRewPaid(val placementId: String, val reward: String, val price: Float) : Send
    data class AdRewShow(val reward: String, val placementId: String) : Send
    data class AdRewStart(val reward: String, val placementId: String) : Send

    // Events
    data class EvAddFrame(val frameNumber: Int) : Send
    data class EvDrawFrame(val frameNumber: Int) : Send
    data object EvMagicCompleted : Send
    /**
     * socketId is nullable, so this event can be built without a socket id.
     */
    data class EvMagicError(val error: Int, val socketId: String?) : Send
    data object EvMagicProgress : Send
    data object EvMainPresent : Send
    data class EvNotificationOpen(val id: Int) : Send
    data class EvNotificationSend(val id: Int) : Send
    data class EvPopup(val reward: String) : Send
    data class EvPurchase(val btnId: String) : Send
    data class EvRating(val rating: Int, val rateText: String) : Send
    data object EvStart : Send
    /**
     * EvVideoFormat and EvEmptyVideoFormat declare the same six fields in the same order, so only
     * the chosen type tells them apart, and an instance of one never equals an instance of the
     * other even with equal fields.
     */
    data class EvVideoFormat(
        val width: Int,
        val height: Int,
        val fps: Int,
        val mimeType: String,
        val bitrate: Int,
        val codecName: String,
    ) : Send
    data class EvEmptyVideoFormat(
        val width: Int,
        val height: Int,
        val fps: Int,
        val mimeType: String,
        val bitrate: Int,
        val codecName: String,
    ) : Send
    /**
     * Carries only the level number, an Int like the currentLevel in LevelProgressState.
     */
    data class EvLevelUp(val level: Int) : Send
}
