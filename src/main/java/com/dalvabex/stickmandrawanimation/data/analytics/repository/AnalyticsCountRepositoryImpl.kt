/*
 * Keeps analytics usage counters and a few session values in one key-value Settings store passed
 * in through the constructor. Each getCount method reads its own key, falling back to
 * DEFAULT_COUNT, adds ONE_COUNT, writes the sum back and returns it, so a counter moves only when
 * its method is called. The client id, first start time, last session time and session number are
 * plain getter and setter pairs that return an empty string or zero until set. The only state the
 * methods share is that Settings instance, and the key strings in the companion object decide
 * which stored entry each method reads and writes.
 */
package com.dalvabex.stickmandrawanimation.data.analytics.repository

import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.AnalyticsCountRepository
import com.russhwolf.settings.Settings

/**
 * Keeps analytics counters, a client id and session data in one Settings store under the keys in
 * the companion object. Every getCount method is a read-increment-write, not a plain read: each
 * call adds one to the stored value and returns the new total, so calling one just to look at a
 * count also changes it.
 */
class AnalyticsCountRepositoryImpl(
    private val settings: Settings
) : AnalyticsCountRepository {

    override fun getClientId(): String {
        // Returns an empty string until setClientId has stored a value.
        return settings.getString(CLIENT_ID_DATA_KEY, "")
    }

    override fun setClientId(value: String) {
        // Replaces any id stored earlier; nothing here checks the value before it is stored.
        settings.putString(CLIENT_ID_DATA_KEY, value)
    }

    override fun getCountABRemoteConfig(): Int {
        // On a fresh store this reads DEFAULT_COUNT 0, then stores and returns 1; a stored 41
        // becomes 42. The returned number therefore includes the current call. Every getCount
        // method below follows this same three-step pattern on its own key.
        val count = settings.getInt(COUNT_AB_REMOTE_CONFIG, DEFAULT_COUNT) + ONE_COUNT
        // The new value is written before it is returned, so the count is kept even if the caller
        // ignores the result. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE, and that
        // negative number is what gets stored and returned.
        settings.putInt(COUNT_AB_REMOTE_CONFIG, count)
        // The caller gets the value after the increment, so a result of 1 marks the first call
        // ever made on this key in this store, and a result of 5 means this is the fifth.
        return count
    }

    /**
     * Moves only the entry under COUNT_AD_BAN_PAID. No other method here writes that key, so two
     * calls in a row return two consecutive numbers, such as 5 and then 6.
     */
    override fun getCountAdBanPaid(): Int {
        val count = settings.getInt(COUNT_AD_BAN_PAID, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_BAN_PAID, count)
        return count
    }

    /**
     * Kept apart from the paid counter above. Five calls here followed by one call to
     * getCountAdBanPaid leave this key at 5 and that one at 1.
     */
    override fun getCountAdBanStart(): Int {
        val count = settings.getInt(COUNT_AD_BAN_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_BAN_START, count)
        return count
    }

    /**
     * The read, the add and the write all use the same constant. If the read and the write named
     * different constants, the method would return the same number on every call while overwriting
     * another counter.
     */
    override fun getCountAdIntFail(): Int {
        val count = settings.getInt(COUNT_AD_INT_FAIL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INT_FAIL, count)
        return count
    }

    override fun getCountAdIntPaid(): Int {
        val count = settings.getInt(COUNT_AD_INT_PAID, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INT_PAID, count)
        return count
    }

    /**
     * The method name says IntRew, but the key is COUNT_AD_INTERREW_FAIL. Only the key string
     * decides which stored count moves, so the method name can change without affecting saved
     * data.
     */
    override fun getCountAdIntRewFail(): Int {
        val count = settings.getInt(COUNT_AD_INTERREW_FAIL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INTERREW_FAIL, count)
        return count
    }

    /**
     * This is the one counter in the ad group whose key is spelled INTREW rather than INTERREW. It
     * is still a separate entry from the INTERREW keys used by its neighbours.
     */
    override fun getCountAdIntRewPaid(): Int {
        val count = settings.getInt(COUNT_AD_INTREW_PAID, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INTREW_PAID, count)
        return count
    }

    /**
     * Shares no entry with getCountAdIntShow below. The INTERREW and INT key strings differ, so
     * each of the two counts its own calls.
     */
    override fun getCountAdIntRewShow(): Int {
        val count = settings.getInt(COUNT_AD_INTERREW_SHOW, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INTERREW_SHOW, count)
        return count
    }

    override fun getCountAdIntRewStart(): Int {
        val count = settings.getInt(COUNT_AD_INTERREW_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INTERREW_START, count)
        return count
    }

    override fun getCountAdIntShow(): Int {
        val count = settings.getInt(COUNT_AD_INT_SHOW, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INT_SHOW, count)
        return count
    }

    override fun getCountAdIntStart(): Int {
        val count = settings.getInt(COUNT_AD_INT_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INT_START, count)
        return count
    }

    /**
     * Follows the same read, add and write steps as the other ad counters, on COUNT_AD_INT_TRIG. A
     * value already stored under that key, such as 7, makes the next call return 8.
     */
    override fun getCountAdIntTrig(): Int {
        val count = settings.getInt(COUNT_AD_INT_TRIG, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_INT_TRIG, count)
        return count
    }

    /**
     * The only OFFER counter in the ad group. Its first call on a fresh store returns 1, because
     * the missing key reads as DEFAULT_COUNT 0.
     */
    override fun getCountAdOfferShow(): Int {
        val count = settings.getInt(COUNT_AD_OFFER_SHOW, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_OFFER_SHOW, count)
        return count
    }

    /**
     * Uses COUNT_AD_REW_FAIL, which is a different string from COUNT_AD_INTERREW_FAIL. Counts kept
     * by getCountAdIntRewFail never show up here.
     */
    override fun getCountAdRewFail(): Int {
        val count = settings.getInt(COUNT_AD_REW_FAIL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_REW_FAIL, count)
        return count
    }

    override fun getCountAdRewPaid(): Int {
        val count = settings.getInt(COUNT_AD_REW_PAID, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_REW_PAID, count)
        return count
    }

    override fun getCountAdRewShow(): Int {
        val count = settings.getInt(COUNT_AD_REW_SHOW, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_REW_SHOW, count)
        return count
    }

    /**
     * This is the last of the ad counters. The button counters that follow use the same three
     * steps on COUNT_BTN keys.
     */
    override fun getCountAdRewStart(): Int {
        val count = settings.getInt(COUNT_AD_REW_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_AD_REW_START, count)
        return count
    }

    /**
     * Separate from getCountBtnDone. After three calls to getCountBtnDone and none here, the next
     * call to this method still returns 1.
     */
    override fun getCountBtnBackDone(): Int {
        val count = settings.getInt(COUNT_BTN_BACK_DONE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_BACK_DONE, count)
        return count
    }

    /**
     * COUNT_BTN_BACK_LESSON is a prefix of the confirm key below. Settings looks keys up by the
     * whole string, so this counter and the confirm counter do not affect each other.
     */
    override fun getCountBtnBackLesson(): Int {
        val count = settings.getInt(COUNT_BTN_BACK_LESSON, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_BACK_LESSON, count)
        return count
    }

    override fun getCountBtnBackLessonConfirm(): Int {
        val count = settings.getInt(COUNT_BTN_BACK_LESSON_CONFIRM, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_BACK_LESSON_CONFIRM, count)
        return count
    }

    override fun getCountBtnBackProject(): Int {
        val count = settings.getInt(COUNT_BTN_BACK_PROJECT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_BACK_PROJECT, count)
        return count
    }

    /**
     * COUNT_BTN_BACKGROUND begins with the same letters as the BACK keys, but the strings differ,
     * so this counter is separate from every BACK counter above.
     */
    override fun getCountBtnBackground(): Int {
        val count = settings.getInt(COUNT_BTN_BACKGROUND, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_BACKGROUND, count)
        return count
    }

    /**
     * The detail counter has its own key, so calling getCountBtnBackground does not change it, and
     * calling this does not change that.
     */
    override fun getCountBtnBackgroundDetail(): Int {
        val count = settings.getInt(COUNT_BTN_BACKGROUND_DETAIL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_BACKGROUND_DETAIL, count)
        return count
    }

    /**
     * Each counter method in this run touches exactly one key. Removing one method leaves every
     * other stored count as it was.
     */
    override fun getCountBtnCanvasSize(): Int {
        val count = settings.getInt(COUNT_BTN_CANVAS_SIZE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_CANVAS_SIZE, count)
        return count
    }

    override fun getCountBtnCheckLevel(): Int {
        val count = settings.getInt(COUNT_BTN_CHECK_LEVEL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_CHECK_LEVEL, count)
        return count
    }

    /**
     * The confirm and progress counters for closing magic are two entries. A caller that wants a
     * combined total has to add the two results itself.
     */
    override fun getCountBtnCloseMagicConfirm(): Int {
        val count = settings.getInt(COUNT_BTN_CLOSE_MAGIC_CONFIRM, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_CLOSE_MAGIC_CONFIRM, count)
        return count
    }

    override fun getCountBtnCloseMagicProgress(): Int {
        val count = settings.getInt(COUNT_BTN_CLOSE_MAGIC_PROGRESS, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_CLOSE_MAGIC_PROGRESS, count)
        return count
    }

    override fun getCountBtnContinueTutorial(): Int {
        val count = settings.getInt(COUNT_BTN_CONTINUE_TUTORIAL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_CONTINUE_TUTORIAL, count)
        return count
    }

    /**
     * Counts calls, not frames. The number returned says nothing about how many frames exist.
     */
    override fun getCountBtnDeleteFrame(): Int {
        val count = settings.getInt(COUNT_BTN_DELETE_FRAME, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_DELETE_FRAME, count)
        return count
    }

    /**
     * The name is close to getCountBtnDeleteFrame, but the key differs, so the two totals never
     * mix.
     */
    override fun getCountBtnDeleteProject(): Int {
        val count = settings.getInt(COUNT_BTN_DELETE_PROJECT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_DELETE_PROJECT, count)
        return count
    }

    /**
     * Its key, COUNT_BTN_DONE, is also the tail of COUNT_BTN_BACK_DONE. Keys match on the full
     * string only, so neither counter moves the other.
     */
    override fun getCountBtnDone(): Int {
        val count = settings.getInt(COUNT_BTN_DONE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_DONE, count)
        return count
    }

    override fun getCountBtnEndLesson(): Int {
        val count = settings.getInt(COUNT_BTN_END_LESSON, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_END_LESSON, count)
        return count
    }

    override fun getCountBtnFormat(): Int {
        val count = settings.getInt(COUNT_BTN_FORMAT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_FORMAT, count)
        return count
    }

    /**
     * Starts from DEFAULT_COUNT like every counter. A store that has never seen
     * COUNT_BTN_FPS_LIMIT makes this return 1.
     */
    override fun getCountBtnFpsLimit(): Int {
        val count = settings.getInt(COUNT_BTN_FPS_LIMIT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_FPS_LIMIT, count)
        return count
    }

    /**
     * Separate from getCountBtnMagicSelectGenerate further down, which stores its count under
     * COUNT_BTN_MAGIC_SELECT_GENERATE.
     */
    override fun getCountBtnGenerateMagic(): Int {
        val count = settings.getInt(COUNT_BTN_GENERATE_MAGIC, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_GENERATE_MAGIC, count)
        return count
    }

    override fun getCountBtnHome(): Int {
        val count = settings.getInt(COUNT_BTN_HOME, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_HOME, count)
        return count
    }

    /**
     * COUNT_BTN_LESSON is a prefix of the restart and reward keys below, yet each of those is its
     * own entry, so calling this leaves them unchanged.
     */
    override fun getCountBtnLesson(): Int {
        val count = settings.getInt(COUNT_BTN_LESSON, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_LESSON, count)
        return count
    }

    override fun getCountBtnLessonRestart(): Int {
        val count = settings.getInt(COUNT_BTN_LESSON_RESTART, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_LESSON_RESTART, count)
        return count
    }

    override fun getCountBtnLessonReward(): Int {
        val count = settings.getInt(COUNT_BTN_LESSON_REWARD, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_LESSON_REWARD, count)
        return count
    }

    /**
     * Like the other counters, this one keeps growing across app runs for as long as the Settings
     * store keeps its data. Nothing in this class resets it.
     */
    override fun getCountBtnMagicErrorRepeat(): Int {
        val count = settings.getInt(COUNT_BTN_MAGIC_ERROR_REPEAT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_MAGIC_ERROR_REPEAT, count)
        return count
    }

    /**
     * The three magic select counters (cancel, generate and unlock) use three separate keys, so
     * each choice is counted on its own.
     */
    override fun getCountBtnMagicSelectCancel(): Int {
        val count = settings.getInt(COUNT_BTN_MAGIC_SELECT_CANCEL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_MAGIC_SELECT_CANCEL, count)
        return count
    }

    override fun getCountBtnMagicSelectGenerate(): Int {
        val count = settings.getInt(COUNT_BTN_MAGIC_SELECT_GENERATE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_MAGIC_SELECT_GENERATE, count)
        return count
    }

    override fun getCountBtnMagicSelectUnlock(): Int {
        val count = settings.getInt(COUNT_BTN_MAGIC_SELECT_UNLOCK, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_MAGIC_SELECT_UNLOCK, count)
        return count
    }

    /**
     * The main screen counter and the main screen project counter below are separate. Calling one
     * never moves the other.
     */
    override fun getCountBtnMainScreen(): Int {
        val count = settings.getInt(COUNT_BTN_MAIN_SCREEN, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_MAIN_SCREEN, count)
        return count
    }

    override fun getCountBtnMainScreenProject(): Int {
        val count = settings.getInt(COUNT_BTN_MAIN_SCREEN_PROJECT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_MAIN_SCREEN_PROJECT, count)
        return count
    }

    override fun getCountBtnNoHints(): Int {
        val count = settings.getInt(COUNT_BTN_NO_HINTS, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_NO_HINTS, count)
        return count
    }

    /**
     * Returns the new total each time, so calling it twice for one press would count that press
     * twice.
     */
    override fun getCountBtnPlay(): Int {
        val count = settings.getInt(COUNT_BTN_PLAY, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_PLAY, count)
        return count
    }

    override fun getCountBtnPolicy(): Int {
        val count = settings.getInt(COUNT_BTN_POLICY, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_POLICY, count)
        return count
    }

    /**
     * Separate from getCountBtnProjectStart at the next counter that uses COUNT_BTN_PROJECT_START.
     * A project press and a project start are stored under different strings.
     */
    override fun getCountBtnProject(): Int {
        val count = settings.getInt(COUNT_BTN_PROJECT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_PROJECT, count)
        return count
    }

    /**
     * Stores under the string held by COUNT_BTN_PROJECT_START, which is the only key here whose
     * text differs from its constant name.
     */
    override fun getCountBtnProjectStart(): Int {
        val count = settings.getInt(COUNT_BTN_PROJECT_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_PROJECT_START, count)
        return count
    }

    /**
     * Kept apart from getCountEvPurchase. That method uses COUNT_EV_PURCHASE, so a button count
     * and an event count stay distinct even though both names mention a purchase.
     */
    override fun getCountBtnPurchase(): Int {
        val count = settings.getInt(COUNT_BTN_PURCHASE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_PURCHASE, count)
        return count
    }

    override fun getCountBtnRedrawCartoon(): Int {
        val count = settings.getInt(COUNT_BTN_REDRAW_CARTOON, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_REDRAW_CARTOON, count)
        return count
    }

    /**
     * The four redraw popup counters (back, change, restart and restart unlock) each have a key of
     * their own.
     */
    override fun getCountBtnRedrawPopupBack(): Int {
        val count = settings.getInt(COUNT_BTN_REDRAW_POPUP_BACK, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_REDRAW_POPUP_BACK, count)
        return count
    }

    override fun getCountBtnRedrawPopupChange(): Int {
        val count = settings.getInt(COUNT_BTN_REDRAW_POPUP_CHANGE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_REDRAW_POPUP_CHANGE, count)
        return count
    }

    override fun getCountBtnRedrawPopupRestart(): Int {
        val count = settings.getInt(COUNT_BTN_REDRAW_POPUP_RESTART, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_REDRAW_POPUP_RESTART, count)
        return count
    }

    /**
     * COUNT_BTN_REDRAW_POPUP_RESTART is a prefix of this key, but matching is by the full string,
     * so this counter starts at 1 on its own first call whatever the restart count holds.
     */
    override fun getCountBtnRedrawPopupRestartUnlock(): Int {
        val count = settings.getInt(COUNT_BTN_REDRAW_POPUP_RESTART_UNLOCK, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_REDRAW_POPUP_RESTART_UNLOCK, count)
        return count
    }

    /**
     * A first call returns 1. A store that already holds 9 under COUNT_BTN_REFUSE_REWARD returns
     * 10 and keeps 10.
     */
    override fun getCountBtnRefuseReward(): Int {
        val count = settings.getInt(COUNT_BTN_REFUSE_REWARD, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_REFUSE_REWARD, count)
        return count
    }

    override fun getCountBtnRestartMagicConfirm(): Int {
        val count = settings.getInt(COUNT_BTN_RESTART_MAGIC_CONFIRM, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_RESTART_MAGIC_CONFIRM, count)
        return count
    }

    /**
     * Separate from the share popup counter below, so a share press and a popup share are counted
     * apart.
     */
    override fun getCountBtnShare(): Int {
        val count = settings.getInt(COUNT_BTN_SHARE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_SHARE, count)
        return count
    }

    override fun getCountBtnSharePopup(): Int {
        val count = settings.getInt(COUNT_BTN_SHARE_POPUP, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_SHARE_POPUP, count)
        return count
    }

    override fun getCountBtnSticker(): Int {
        val count = settings.getInt(COUNT_BTN_STICKER, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_STICKER, count)
        return count
    }

    /**
     * The key has no underscore between STICKER and PACK. It is still a different string from
     * COUNT_BTN_STICKER, so the two counters stay apart.
     */
    override fun getCountBtnStickerPack(): Int {
        val count = settings.getInt(COUNT_BTN_STICKERPACK, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_STICKERPACK, count)
        return count
    }

    /**
     * The boom and unlock sticker pack counters each extend the COUNT_BTN_STICKERPACK string into
     * a separate key.
     */
    override fun getCountBtnStickerPackBoom(): Int {
        val count = settings.getInt(COUNT_BTN_STICKERPACK_BOOM, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_STICKERPACK_BOOM, count)
        return count
    }

    override fun getCountBtnStickerPackUnlock(): Int {
        val count = settings.getInt(COUNT_BTN_STICKERPACK_UNLOCK, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_STICKERPACK_UNLOCK, count)
        return count
    }

    /**
     * The training, training start and training unlock counters use three keys, and each is
     * advanced only by its own method.
     */
    override fun getCountBtnTraining(): Int {
        val count = settings.getInt(COUNT_BTN_TRAINING, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TRAINING, count)
        return count
    }

    override fun getCountBtnTrainingStart(): Int {
        val count = settings.getInt(COUNT_BTN_TRAINING_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TRAINING_START, count)
        return count
    }

    override fun getCountBtnTrainingUnlock(): Int {
        val count = settings.getInt(COUNT_BTN_TRAINING_UNLOCK, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TRAINING_UNLOCK, count)
        return count
    }

    /**
     * The first of nine tutorial button counters. Each keeps its own total, so 2 here and 0 on
     * getCountBtnTutorialHint is a possible state.
     */
    override fun getCountBtnTutorial(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL, count)
        return count
    }

    override fun getCountBtnTutorialChangeMagic(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_CHANGE_MAGIC, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_CHANGE_MAGIC, count)
        return count
    }

    override fun getCountBtnTutorialHint(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_HINT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_HINT, count)
        return count
    }

    /**
     * The later and later popup counters are separate, because COUNT_BTN_TUTORIAL_LATER_POPUP is a
     * longer and different key.
     */
    override fun getCountBtnTutorialLater(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_LATER, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_LATER, count)
        return count
    }

    override fun getCountBtnTutorialLaterPopup(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_LATER_POPUP, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_LATER_POPUP, count)
        return count
    }

    override fun getCountBtnTutorialLessons(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_LESSONS, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_LESSONS, count)
        return count
    }

    override fun getCountBtnTutorialNow(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_NOW, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_NOW, count)
        return count
    }

    override fun getCountBtnTutorialRepeat(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_REPEAT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_REPEAT, count)
        return count
    }

    override fun getCountBtnTutorialTool(): Int {
        val count = settings.getInt(COUNT_BTN_TUTORIAL_TOOL, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_TUTORIAL_TOOL, count)
        return count
    }

    /**
     * This is the last button counter. The event counters that follow use keys that begin with
     * COUNT_EV.
     */
    override fun getCountBtnYourFirstLesson(): Int {
        val count = settings.getInt(COUNT_BTN_YOUR_FIRST_LESSON, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_BTN_YOUR_FIRST_LESSON, count)
        return count
    }

    /**
     * Event counters use the same three steps as the button counters. A first call returns 1 and
     * every later call returns one more.
     */
    override fun getCountEVAddFrame(): Int {
        val count = settings.getInt(COUNT_EV_ADD_FRAME, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_ADD_FRAME, count)
        return count
    }

    override fun getCountEVDrawFrame(): Int {
        val count = settings.getInt(COUNT_EV_DRAW_FRAME, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_DRAW_FRAME, count)
        return count
    }

    /**
     * Despite the name, nothing here limits it to one call. A second call returns 2, so callers
     * that treat the result as a first-time flag need to check for 1.
     */
    override fun getCountEVFirstOpen(): Int {
        val count = settings.getInt(COUNT_EV_FIRST_OPEN, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_FIRST_OPEN, count)
        return count
    }

    /**
     * Only counts calls. The retention values kept by the session getters and setters below are
     * stored under other keys and are not read here.
     */
    override fun getCountEVRetention(): Int {
        val count = settings.getInt(COUNT_EV_RETENTION, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_RETENTION, count)
        return count
    }

    /**
     * Separate from getSessionNumber and setSessionNumber. Calling this does not change
     * SESSION_NUMBER, and storing a session number does not change this counter.
     */
    override fun getCountEVSessionStart(): Int {
        val count = settings.getInt(COUNT_EV_SESSION_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_SESSION_START, count)
        return count
    }

    /**
     * COUNT_EV_START is a shorter key than COUNT_EV_SESSION_START, and the two are separate
     * entries.
     */
    override fun getCountEVStart(): Int {
        val count = settings.getInt(COUNT_EV_START, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_START, count)
        return count
    }

    /**
     * The empty video format counter and the video format counter at the end of this run use
     * different keys, so their totals are independent.
     */
    override fun getCountEvEmptyVideoFormat(): Int {
        val count = settings.getInt(COUNT_EV_EMPTY_VIDEO_FORMAT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_EMPTY_VIDEO_FORMAT, count)
        return count
    }

    /**
     * The EV and Ev spellings in the method names make no difference. Both groups use keys that
     * begin with COUNT_EV.
     */
    override fun getCountEvLevelUp(): Int {
        val count = settings.getInt(COUNT_EV_LEVEL_UP, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_LEVEL_UP, count)
        return count
    }

    /**
     * The completed, error and progress magic counters are three entries. Their sum is not stored
     * anywhere in this class.
     */
    override fun getCountEvMagicCompleted(): Int {
        val count = settings.getInt(COUNT_EV_MAGIC_COMPLETED, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_MAGIC_COMPLETED, count)
        return count
    }

    override fun getCountEvMagicError(): Int {
        val count = settings.getInt(COUNT_EV_MAGIC_ERROR, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_MAGIC_ERROR, count)
        return count
    }

    override fun getCountEvMagicProgress(): Int {
        val count = settings.getInt(COUNT_EV_MAGIC_PROGRESS, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_MAGIC_PROGRESS, count)
        return count
    }

    override fun getCountEvMainPresent(): Int {
        val count = settings.getInt(COUNT_EV_MAIN_PRESENT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_MAIN_PRESENT, count)
        return count
    }

    /**
     * The open and send notification counters are separate, so the send count can run ahead of the
     * open count or behind it.
     */
    override fun getCountEvNotificationOpen(): Int {
        val count = settings.getInt(COUNT_EV_NOTIFICATION_OPEN, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_NOTIFICATION_OPEN, count)
        return count
    }

    override fun getCountEvNotificationSend(): Int {
        val count = settings.getInt(COUNT_EV_NOTIFICATION_SEND, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_NOTIFICATION_SEND, count)
        return count
    }

    override fun getCountEvPopup(): Int {
        val count = settings.getInt(COUNT_EV_POPUP, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_POPUP, count)
        return count
    }

    /**
     * Separate from getCountBtnPurchase. One tracks COUNT_EV_PURCHASE and the other
     * COUNT_BTN_PURCHASE.
     */
    override fun getCountEvPurchase(): Int {
        val count = settings.getInt(COUNT_EV_PURCHASE, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_PURCHASE, count)
        return count
    }

    override fun getCountEvRating(): Int {
        val count = settings.getInt(COUNT_EV_RATING, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_RATING, count)
        return count
    }

    /**
     * This is the last counter method. Every getCount method above runs the same read, add one,
     * write and return steps on a key of its own.
     */
    override fun getCountEvVideoFormat(): Int {
        val count = settings.getInt(COUNT_EV_VIDEO_FORMAT, DEFAULT_COUNT) + ONE_COUNT
        settings.putInt(COUNT_EV_VIDEO_FORMAT, count)
        return count
    }

    override fun getFirstStartTime(): Long {
        // Returns 0 when nothing has been stored yet. The unit is whatever callers passed to
        // setFirstStartTime.
        return settings.getLong(FIRST_START_TIME, 0)
    }

    override fun getLastSessionTime(): Long {
        // Also returns 0 until setLastSessionTime has been called.
        return settings.getLong(LAST_SESSION_TIME, 0)
    }

    override fun getSessionNumber(): Int {
        // Unlike the counters, reading the session number never changes it. It stays 0 until
        // setSessionNumber stores a value, and callers advance it themselves.
        return settings.getInt(SESSION_NUMBER, 0)
    }

    /**
     * Overwrites any earlier value. Nothing here stops a later call from replacing the first start
     * time.
     */
    override fun setFirstStartTime(value: Long) {
        // Writes to FIRST_START_TIME, the key getFirstStartTime reads, so the next read returns
        // this value.
        settings.putLong(FIRST_START_TIME, value)
    }

    override fun setLastSessionTime(value: Long) {
        // Replaces the previous value each time; getLastSessionTime returns only the most recent
        // one.
        settings.putLong(LAST_SESSION_TIME, value)
    }

    override fun setSessionNumber(value: Int) {
        // Stores the value exactly as given, with no check that it is larger than the current
        // number.
        settings.putInt(SESSION_NUMBER, value)
    }

    /**
     * All values share one Settings namespace, so each key string must be unique: two constants
     * with the same string would make two methods advance one counter. Changing any string here
     * also drops whatever was saved under the old one.
     */
    companion object {
        /**
         * These three keys use lower-case strings, while the counter keys use their constant names
         * as the text. What gets stored is the string, so these must stay as written to keep
         * finding saved values.
         */
        const val FIRST_START_TIME = "first_start_time"
        const val LAST_SESSION_TIME = "last_session_time"
        const val SESSION_NUMBER = "session_number"

        /**
         * This is the only key here that holds a String. FIRST_START_TIME and LAST_SESSION_TIME
         * hold Long values, and SESSION_NUMBER and every counter key hold Int values.
         */
        const val CLIENT_ID_DATA_KEY = "CLIENT_ID_DATA_KEY"

        /**
         * The key behind getCountABRemoteConfig. It is the only counter outside the AD, BTN and EV
         * groups.
         */
        const val COUNT_AB_REMOTE_CONFIG = "COUNT_AB_REMOTE_CONFIG"

        /**
         * Each of the sixteen AD constants is used by exactly one getCountAd method, so changing a
         * string affects only that one counter.
         */
        const val COUNT_AD_BAN_PAID = "COUNT_AD_BAN_PAID"
        const val COUNT_AD_BAN_START = "COUNT_AD_BAN_START"
        const val COUNT_AD_INT_FAIL = "COUNT_AD_INT_FAIL"
        const val COUNT_AD_INT_PAID = "COUNT_AD_INT_PAID"
        const val COUNT_AD_INTERREW_FAIL = "COUNT_AD_INTERREW_FAIL"
        /**
         * Spelled INTREW, unlike the INTERREW keys around it. The saved count lives under this
         * exact string, so changing it to match the others would reset getCountAdIntRewPaid.
         */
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

        /**
         * These declarations are not in method order, and their order has no effect, because each
         * lookup goes by string. Each BTN constant is used by exactly one getCountBtn method.
         */
        const val COUNT_BTN_BACKGROUND = "COUNT_BTN_BACKGROUND"
        const val COUNT_BTN_BACKGROUND_DETAIL = "COUNT_BTN_BACKGROUND_DETAIL"
        const val COUNT_BTN_BACK_DONE = "COUNT_BTN_BACK_DONE"
        const val COUNT_BTN_BACK_LESSON = "COUNT_BTN_BACK_LESSON"
        const val COUNT_BTN_BACK_LESSON_CONFIRM = "COUNT_BTN_BACK_LESSON_CONFIRM"
        const val COUNT_BTN_BACK_PROJECT = "COUNT_BTN_BACK_PROJECT"
        const val COUNT_BTN_CANVAS_SIZE = "COUNT_BTN_CANVAS_SIZE"
        const val COUNT_BTN_CHECK_LEVEL = "COUNT_BTN_CHECK_LEVEL"
        const val COUNT_BTN_CLOSE_MAGIC_CONFIRM = "COUNT_BTN_CLOSE_MAGIC_CONFIRM"
        const val COUNT_BTN_CLOSE_MAGIC_PROGRESS = "COUNT_BTN_CLOSE_MAGIC_PROGRESS"
        const val COUNT_BTN_CONTINUE_TUTORIAL = "COUNT_BTN_CONTINUE_TUTORIAL"
        const val COUNT_BTN_DELETE_FRAME = "COUNT_BTN_DELETE_FRAME"
        const val COUNT_BTN_DELETE_PROJECT = "COUNT_BTN_DELETE_PROJECT"
        const val COUNT_BTN_DONE = "COUNT_BTN_DONE"
        const val COUNT_BTN_END_LESSON = "COUNT_BTN_END_LESSON"
        const val COUNT_BTN_FORMAT = "COUNT_BTN_FORMAT"
        const val COUNT_BTN_FPS_LIMIT = "COUNT_BTN_FPS_LIMIT"
        const val COUNT_BTN_GENERATE_MAGIC = "COUNT_BTN_GENERATE_MAGIC"
        const val COUNT_BTN_HOME = "COUNT_BTN_HOME"
        /**
         * This key is a prefix of COUNT_BTN_LESSON_RESTART and COUNT_BTN_LESSON_REWARD. Settings
         * matches whole strings, so the three stay separate.
         */
        const val COUNT_BTN_LESSON = "COUNT_BTN_LESSON"
        const val COUNT_BTN_LESSON_RESTART = "COUNT_BTN_LESSON_RESTART"
        const val COUNT_BTN_LESSON_REWARD = "COUNT_BTN_LESSON_REWARD"
        const val COUNT_BTN_MAGIC_ERROR_REPEAT = "COUNT_BTN_MAGIC_ERROR_REPEAT"
        const val COUNT_BTN_MAGIC_SELECT_CANCEL = "COUNT_BTN_MAGIC_SELECT_CANCEL"
        const val COUNT_BTN_MAGIC_SELECT_GENERATE = "COUNT_BTN_MAGIC_SELECT_GENERATE"
        const val COUNT_BTN_MAGIC_SELECT_UNLOCK = "COUNT_BTN_MAGIC_SELECT_UNLOCK"
        const val COUNT_BTN_MAIN_SCREEN = "COUNT_BTN_MAIN_SCREEN"
        const val COUNT_BTN_MAIN_SCREEN_PROJECT = "COUNT_BTN_MAIN_SCREEN_PROJECT"
        const val COUNT_BTN_NO_HINTS = "COUNT_BTN_NO_HINTS"
        const val COUNT_BTN_PLAY = "COUNT_BTN_PLAY"
        const val COUNT_BTN_POLICY = "COUNT_BTN_POLICY"
        const val COUNT_BTN_PROJECT = "COUNT_BTN_PROJECT"
        /**
         * The stored key string differs from the constant name. The saved count is found by the
         * string, not the name, so renaming the constant is harmless but editing this string makes
         * getCountBtnProjectStart start over from 1 and leaves the old value unread.
         */
        const val COUNT_BTN_PROJECT_START = "COUNT_BTN_CREATE_PROJECT"
        const val COUNT_BTN_PURCHASE = "COUNT_BTN_PURCHASE"
        const val COUNT_BTN_REDRAW_CARTOON = "COUNT_BTN_REDRAW_CARTOON"
        const val COUNT_BTN_REDRAW_POPUP_BACK = "COUNT_BTN_REDRAW_POPUP_BACK"
        const val COUNT_BTN_REDRAW_POPUP_CHANGE = "COUNT_BTN_REDRAW_POPUP_CHANGE"
        const val COUNT_BTN_REDRAW_POPUP_RESTART = "COUNT_BTN_REDRAW_POPUP_RESTART"
        const val COUNT_BTN_REDRAW_POPUP_RESTART_UNLOCK = "COUNT_BTN_REDRAW_POPUP_RESTART_UNLOCK"
        const val COUNT_BTN_REFUSE_REWARD = "COUNT_BTN_REFUSE_REWARD"
        const val COUNT_BTN_RESTART_MAGIC_CONFIRM = "COUNT_BTN_RESTART_MAGIC_CONFIRM"
        const val COUNT_BTN_SHARE = "COUNT_BTN_SHARE"
        const val COUNT_BTN_SHARE_POPUP = "COUNT_BTN_SHARE_POPUP"
        const val COUNT_BTN_STICKER = "COUNT_BTN_STICKER"
        /**
         * Written without an underscore between STICKER and PACK, and the two keys below build on
         * this spelling. Changing it would move all three counters to new, empty entries.
         */
        const val COUNT_BTN_STICKERPACK = "COUNT_BTN_STICKERPACK"
        const val COUNT_BTN_STICKERPACK_BOOM = "COUNT_BTN_STICKERPACK_BOOM"
        const val COUNT_BTN_STICKERPACK_UNLOCK = "COUNT_BTN_STICKERPACK_UNLOCK"
        const val COUNT_BTN_TRAINING = "COUNT_BTN_TRAINING"
        const val COUNT_BTN_TRAINING_START = "COUNT_BTN_TRAINING_START"
        const val COUNT_BTN_TRAINING_UNLOCK = "COUNT_BTN_TRAINING_UNLOCK"
        const val COUNT_BTN_TUTORIAL = "COUNT_BTN_TUTORIAL"
        const val COUNT_BTN_TUTORIAL_CHANGE_MAGIC = "COUNT_BTN_TUTORIAL_CHANGE_MAGIC"
        const val COUNT_BTN_TUTORIAL_HINT = "COUNT_BTN_TUTORIAL_HINT"
        const val COUNT_BTN_TUTORIAL_LATER = "COUNT_BTN_TUTORIAL_LATER"
        const val COUNT_BTN_TUTORIAL_LATER_POPUP = "COUNT_BTN_TUTORIAL_LATER_POPUP"
        const val COUNT_BTN_TUTORIAL_LESSONS = "COUNT_BTN_TUTORIAL_LESSONS"
        const val COUNT_BTN_TUTORIAL_NOW = "COUNT_BTN_TUTORIAL_NOW"
        const val COUNT_BTN_TUTORIAL_REPEAT = "COUNT_BTN_TUTORIAL_REPEAT"
        const val COUNT_BTN_TUTORIAL_TOOL = "COUNT_BTN_TUTORIAL_TOOL"
        const val COUNT_BTN_YOUR_FIRST_LESSON = "COUNT_BTN_YOUR_FIRST_LESSON"

        /**
         * The keys for the getCountEV and getCountEv methods. Each is used by exactly one method.
         */
        const val COUNT_EV_ADD_FRAME = "COUNT_EV_ADD_FRAME"
        const val COUNT_EV_DRAW_FRAME = "COUNT_EV_DRAW_FRAME"
        const val COUNT_EV_FIRST_OPEN = "COUNT_EV_FIRST_OPEN"
        const val COUNT_EV_LEVEL_UP = "COUNT_EV_LEVEL_UP"
        const val COUNT_EV_MAGIC_COMPLETED = "COUNT_EV_MAGIC_COMPLETED"
        const val COUNT_EV_MAGIC_ERROR = "COUNT_EV_MAGIC_ERROR"
        const val COUNT_EV_MAGIC_PROGRESS = "COUNT_EV_MAGIC_PROGRESS"
        const val COUNT_EV_POPUP = "COUNT_EV_POPUP"
        const val COUNT_EV_PURCHASE = "COUNT_EV_PURCHASE"
        const val COUNT_EV_RETENTION = "COUNT_EV_RETENTION"
        const val COUNT_EV_SESSION_START = "COUNT_EV_SESSION_START"
        const val COUNT_EV_START = "COUNT_EV_START"
        /**
         * A longer key than COUNT_EV_VIDEO_FORMAT, which is declared last, so the two never share
         * a count.
         */
        const val COUNT_EV_EMPTY_VIDEO_FORMAT = "COUNT_EV_EMPTY_VIDEO_FORMAT"
        const val COUNT_EV_MAIN_PRESENT = "COUNT_EV_MAIN_PRESENT"
        const val COUNT_EV_NOTIFICATION_OPEN = "COUNT_EV_NOTIFICATION_OPEN"
        const val COUNT_EV_NOTIFICATION_SEND = "COUNT_EV_NOTIFICATION_SEND"
        const val COUNT_EV_RATING = "COUNT_EV_RATING"
        /**
         * This is the last key string. Every key in this companion has distinct text, which keeps
         * each method bound to its own stored value.
         */
        const val COUNT_EV_VIDEO_FORMAT = "COUNT_EV_VIDEO_FORMAT"

        /**
         * Added on every getCount call, so consecutive calls return consecutive numbers: 1, 2, 3
         * and so on.
         */
        const val ONE_COUNT = 1
        /**
         * The value assumed for a counter that has never been stored. This is why the first
         * getCount call returns 1 rather than 0.
         */
        const val DEFAULT_COUNT = 0

    }
}
