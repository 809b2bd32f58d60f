/*
 * Sends app usage and ad events to three analytics services, Flurry, Facebook app events and
 * Firebase Analytics, from one singleton object. initialize must run first, because it stores the
 * Context and creates the AnalDataStore that later calls read for session number, reward and
 * counters. Every public send method launches its own coroutine on Dispatchers.IO and builds a
 * Bundle of its parameters. It then hands the Bundle to sendDefaultLog, which adds the session and
 * project numbers and passes the event to all three services. Some events also carry a count taken
 * from the store, and the interstitial-rewarded events read their screen from the shared
 * currentScreen field.
 */
package com.dalvabex.stickmandrawanimation.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Analytics {

    /**
     * Created only by initialize. Because it is lateinit, any send method or saveCurrentSystemTime
     * that runs before initialize throws UninitializedPropertyAccessException inside its coroutine
     * instead of logging.
     */
    lateinit var analDataStore: AnalDataStore
    private var isInitialized = false

    /**
     * Shared screen name that callers set. Only the three interstitial-rewarded events read it, in
     * place of a screen argument, so it has to be current before those events are sent.
     */
    var currentScreen : String = "Splash"

    /**
     * Stays null until initialize. While it is null, the Facebook and Firebase paths are skipped
     * and only Flurry receives events.
     */
    private var context : Context? = null

    var typeBackground : String = "none"

    /**
     * Builds the common payload from two values, both as text: the session number from the store's
     * map and the saved "id_project" preference (0 when unset). Because putAll runs afterwards, an
     * event param with the same key wins; params carrying session_number "7", for example, would
     * replace the store's value.
     */
    private fun sendDefaultLog (log: String, params: Bundle) {
        val bundle = bundleOf(
            Pair(SESSION_NUMBER, analDataStore.map[SESSION_NUMBER].toString()),
            Pair(PROJECT_NUMBER, SharedPreferences.take("id_project", 0).toString())
        )
        bundle.putAll(params)
        // Flurry takes a String map, so the Bundle is converted for it, while Facebook and
        // Firebase receive the same Bundle object.
        FlurryAgent.logEvent(log, bundle.toMap())
        sendFacebookLog(log, bundle)
        sendFirebaseLog(log, bundle)
    }

    /**
     * Sends only when the Facebook SDK reports itself initialized and a context is set. Any
     * exception from the logger is swallowed, so sendDefaultLog still goes on to the Firebase call
     * after a Facebook failure.
     */
    private fun sendFacebookLog (log: String, params: Bundle? = null) {
        if(FacebookSdk.isInitialized() && context != null)
            try {
                AppEventsLogger.newLogger(context!!).logEvent(log, params)
            } catch (e: Exception){
                // logging failures are ignored
            }
    }

    /**
     * Unlike the Facebook path, this has no SDK check and no catch. An exception thrown here ends
     * the launching coroutine after Flurry and Facebook have already received the event.
     */
    private fun sendFirebaseLog (log: String, params: Bundle? = null) {
        if(context != null)
            FirebaseAnalytics.getInstance(context!!).logEvent(log, params)
    }

    /**
     * Keeps only entries whose value is a String. Bundle.getString returns null for other value
     * types, and the continue skips them. Every pair built in this object is already text, so all
     * keys normally pass.
     */
    private fun Bundle.toMap (): Map<String, String> {
        val map = HashMap<String, String>()
        for (key in keySet()) {
            map[key] = getString(key) ?: continue
        }
        return map
    }

    /**
     * Must be called before any send method. Calling it again replaces the stored context and
     * creates a fresh AnalDataStore. The context is then held for the lifetime of the singleton.
     */
    fun initialize(context: Context){
        this.context = context
        analDataStore = AnalDataStore(context)
        isInitialized = true
    }

    /**
     * Parameter keys: screen_name goes on every event, session_number and project_number are added
     * by sendDefaultLog, and count appears only on counted events.
     */
    private const val SCREEN_NAME         = "screen_name"
    private const val SESSION_NUMBER      = "session_number"
    private const val PROJECT_NUMBER      = "project_number"
    private const val COUNT               = "count"

    /**
     * Like every send method, this starts a new unscoped coroutine on the IO pool and returns its
     * Job at once. Nothing orders two launched calls relative to each other, so events may reach
     * the services in a different order than they were called.
     */
    fun saveCurrentSystemTime() = CoroutineScope(Dispatchers.IO).launch {
        analDataStore.saveCurrentTime()
    }

    /**
     * Interstitial fail and start events carry no count, and to_screen is sent under NAME_PARAM.
     */
    fun sendAdIntFail (screen: String, to_screen: String, placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_INT_FAIL, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(NAME_PARAM, to_screen),
            Pair(PLACEMENT_ID_PARAM, placementId)
        ))
    }

    fun sendAdIntShow (screen: String, to_screen: String, placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        // The count is whatever getThenIncrementAndSave returns for this event's own key, turned
        // to text before the bundle is built. Each counted event (shows, offer accepted, add
        // frame, brush size, session start) uses a separate key.
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_AD_INT_SHOW).toString()
        sendDefaultLog(AD_INT_SHOW, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(NAME_PARAM, to_screen),
            Pair(PLACEMENT_ID_PARAM, placementId),
            Pair(COUNT, count)
        ))
    }

    fun sendAdIntStart (screen: String, to_screen: String, placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_INT_START, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(NAME_PARAM, to_screen),
            Pair(PLACEMENT_ID_PARAM, placementId)
        ))
    }

    /**
     * These interstitial-rewarded events take no screen or reward argument. The screen comes from
     * currentScreen and the reward from the store's map under REWARD_PARAM, both read when the
     * coroutine runs rather than when the method is called.
     */
    fun sendAdInterRewFail (placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_INTER_REW_FAIL, bundleOf(
            Pair(SCREEN_NAME, currentScreen),
            Pair(REWARD_PARAM, analDataStore.map[REWARD_PARAM].toString()),
            Pair(PLACEMENT_ID_PARAM, placementId)
        ))
    }

    fun sendAdInterRewShow (placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_AD_INTERREW_SHOW).toString()
        sendDefaultLog(AD_INTER_REW_SHOW, bundleOf(
            Pair(SCREEN_NAME, currentScreen),
            Pair(REWARD_PARAM, analDataStore.map[REWARD_PARAM].toString()),
            Pair(PLACEMENT_ID_PARAM, placementId),
            Pair(COUNT, count)
        ))
    }

    fun sendAdInterRewStart (placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_INTER_REW_START, bundleOf(
            Pair(SCREEN_NAME, currentScreen),
            Pair(REWARD_PARAM, analDataStore.map[REWARD_PARAM].toString()),
            Pair(PLACEMENT_ID_PARAM, placementId)
        ))
    }

    fun sendAdOfferAccepted (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_AD_OFFER_ACCEPTED).toString()
        sendDefaultLog(AD_OFFER_ACCEPTED, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(COUNT, count)
        ))
    }

    fun sendAdOfferShow (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_AD_OFFER_SHOW).toString()
        sendDefaultLog(AD_OFFER_SHOW, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(COUNT, count)
        ))
    }

    fun sendAdOfferSkipped (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_OFFER_SKIPPED, bundleOf(
            Pair(SCREEN_NAME, screen)
        ))
    }

    /**
     * Plain rewarded events, by contrast, take both screen and reward from the caller.
     */
    fun sendAdRewFail (screen: String, reward: String, placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_REW_FAIL, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(REWARD_PARAM, reward),
            Pair(PLACEMENT_ID_PARAM, placementId))
        )
    }

    fun sendAdRewShow (screen: String, reward: String, placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_AD_REW_SHOW).toString()
        sendDefaultLog(AD_REW_SHOW, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(REWARD_PARAM, reward),
            Pair(PLACEMENT_ID_PARAM, placementId),
            Pair(COUNT, count)))
    }

    fun sendAdRewStart (screen: String, reward: String, placementId: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(AD_REW_START, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(REWARD_PARAM, reward),
            Pair(PLACEMENT_ID_PARAM, placementId))
        )
    }

    fun sendBtnBack (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_BACK, bundleOf(
            Pair(SCREEN_NAME, screen)
        ))
    }

    fun sendBtnBackground (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_BACKGROUND, bundleOf(Pair(SCREEN_NAME, screen)))
    }

    /**
     * Every argument is already text, including isTraining, which defaults to the string "false".
     * The order of the pairs does not matter, since they become bundle keys.
     */
    fun sendBtnCreateProject (
        screen: String,
        background: String,
        frame_number: String,
        fps: String,
        format: String,
        project_name: String,
        isTraining: String = "false"
    ) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_CREATE_PROJECT, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(BACKGROUND_PARAM, background),
            Pair(FRAME_NUMBER_PARAM, frame_number),
            Pair(TRAINING_PARAM, isTraining),
            Pair(FPS_PARAM, fps),
            Pair(FORMAT_PARAM, format),
            Pair(PROJECT_NAME_PARAM, project_name)
        ))
    }

    fun sendBtnDone (screen: String, isTraining: String = "false") = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_DONE, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(TRAINING_PARAM, isTraining)
        ))
    }

    fun sendBtnFormat (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_FORMAT, bundleOf(Pair(SCREEN_NAME, screen)))
    }

    fun sendBtnFps (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_FPS, bundleOf(Pair(SCREEN_NAME, screen)))
    }

    /**
     * isTraining has no default here, unlike sendBtnDone and sendBtnCreateProject, so callers must
     * always pass it.
     */
    fun sendBtnHome (screen: String, isTraining: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_HOME, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(TRAINING_PARAM, isTraining)
        ))
    }

    fun sendBtnNewProject (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_NEW_PROJECT, bundleOf(Pair(SCREEN_NAME, screen)))
    }

    fun sendBtnSettings (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_SETTINGS, bundleOf(Pair(SCREEN_NAME, screen)))
    }

    fun sendBtnShare (screen: String, isTraining: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_SHARE, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(TRAINING_PARAM, isTraining)
        ))
    }

    fun sendBtnTraining (screen: String, id: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(BTN_TRAINING, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(ID_PARAM, id)
        ))
    }

    /**
     * grid goes under OPTION_GRID_PARAM and plume under PLUME_PARAM. frame_number uses the same
     * FRAME_NUMBER_PARAM key as project creation.
     */
    fun sendEvAddFrame (screen: String, grid: String, plume: String, frame_number: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_EV_ADD_FRAME).toString()
        sendDefaultLog(EV_ADD_FRAME, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(OPTION_GRID_PARAM, grid),
            Pair(PLUME_PARAM, plume),
            Pair(FRAME_NUMBER_PARAM, frame_number),
            Pair(COUNT, count))
        )
    }

    /**
     * The brush, fill and shape color events share the SELECT_COLOR_ID key. The brush, eraser and
     * shape size events share SELECT_OPTION_SEEK_BAR, but only the brush size event carries a
     * count.
     */
    fun sendEvBrushColor (screen: String, color: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_BRUSH_COLOR, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SELECT_COLOR_ID, color))
        )
    }

    fun sendEvBrushSize (screen: String, size: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_EV_BRUSH_SIZE).toString()
        sendDefaultLog(EV_BRUSH_SIZE, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SELECT_OPTION_SEEK_BAR, size),
            Pair(COUNT, count)))
    }

    fun sendEvEraserSize (screen: String, size: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_ERASER_SIZE, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SELECT_OPTION_SEEK_BAR, size)
        ))
    }

    fun sendEvFillColor (screen: String, color: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_FILL_COLOR, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SELECT_COLOR_ID, color))
        )
    }

    fun sendEvFirstOpen (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_FIRST_OPEN, bundleOf(
            Pair(SCREEN_NAME, screen)))
    }

    /**
     * scale and default are sent together under SCALE_PARAM and DEFAULT_SCALE_PARAM, so both
     * values arrive in the same event.
     */
    fun sendEvScale (screen: String, scale: String, default: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_SCALE, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SCALE_PARAM, scale),
            Pair(DEFAULT_SCALE_PARAM, default)
        ))
    }

    /**
     * Counted like the ad show events, with a store key of its own, so it records how many
     * session-start events this store has seen.
     */
    fun sendEvSessionStart (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        val count = analDataStore.getThenIncrementAndSave(AnalDataStore.COUNT_EV_SESSION_START).toString()
        sendDefaultLog(EV_SESSION_START, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(COUNT, count)
        ))
    }

    fun sendEvShapeColor (screen: String, color: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_SHAPE_COLOR, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SELECT_COLOR_ID, color)
        ))
    }

    fun sendEvShapeSize (screen: String, size: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_SHAPE_SIZE, bundleOf(
            Pair(SCREEN_NAME, screen),
            Pair(SELECT_OPTION_SEEK_BAR, size)
        ))
    }

    /**
     * EV_START and EV_WIN carry only the screen name, plus the session and project fields that
     * sendDefaultLog adds.
     */
    fun sendEvStart (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_START, bundleOf(Pair(SCREEN_NAME, screen)))
    }

    fun sendEvWin (screen: String) = CoroutineScope(Dispatchers.IO).launch {
        sendDefaultLog(EV_WIN, bundleOf(Pair(SCREEN_NAME, screen)))
    }
}
