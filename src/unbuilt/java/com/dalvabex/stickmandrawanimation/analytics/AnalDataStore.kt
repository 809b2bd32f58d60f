/*
 * Counts analytics events per key in an in-memory map that is backed by a Preferences DataStore
 * named "Analytics". At construction, a coroutine on the IO dispatcher reads the stored values
 * once into the map and then decides whether a new session has begun, sending the matching events
 * through Analytics. getThenIncrementAndSave raises a counter in memory right away and writes it
 * to disk in the background. saveCurrentTime stores the timestamp that the next load compares
 * against, so a five-minute gap between runs counts as a new session.
 */
package com.dalvabex.stickmandrawanimation.analytics

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.createDataStore
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class AnalDataStore(context: Context) {
    /**
     * Keys are the companion constants, and each starts at 0 until loadData replaces it with the
     * stored value, so reads made before loading finishes see 0.
     */
    val map = mutableMapOf(
        COUNT_EV_FIRST_OPEN to 0,
        COUNT_EV_SESSION_START to 0,

        COUNT_AD_OFFER_SHOW to 0,
        COUNT_AD_OFFER_SKIPPED to 0,
        COUNT_AD_OFFER_ACCEPTED to 0,

        COUNT_BTN_NEW_PROJECT to 0,
        COUNT_BTN_TRAINING to 0,
        COUNT_BTN_BACKGROUND to 0,
        COUNT_BTN_FPS to 0,
        COUNT_BTN_FORMAT to 0,
        COUNT_BTN_CREATE_PROJECT to 0,

        COUNT_EV_BRUSH_COLOR to 0,
        COUNT_EV_FILL_COLOR to 0,
        COUNT_EV_SHAPE_COLOR to 0,
        COUNT_EV_BRUSH_SIZE to 0,
        COUNT_EV_ERASER_SIZE to 0,
        COUNT_EV_SHAPE_SIZE to 0,
        COUNT_EV_SCALE to 0,

        COUNT_BTN_DONE to 0,
        COUNT_BTN_SHARE to 0,
        COUNT_BTN_HOME to 0,

        COUNT_EV_ADD_FRAME to 0,
        COUNT_BTN_BACK to 0,
        COUNT_BTN_SETTINGS to 0,

        COUNT_AD_INT_START to 0,
        COUNT_AD_INT_SHOW to 0,
        COUNT_AD_INT_FAIL to 0,

        COUNT_AD_REW_START to 0,
        COUNT_AD_REW_SHOW to 0,
        COUNT_AD_REW_FAIL to 0,

        COUNT_AD_INTERREW_START to 0,
        COUNT_AD_INTERREW_SHOW to 0,
        COUNT_AD_INTERREW_FAIL to 0,

        COUNT_EV_START to 0,
        COUNT_EV_WIN to 0,

        SESSION_NUMBER to 0
    )

    private val dataStore = context.createDataStore(name = "Analytics")

    /**
     * Read from disk only once during loading; saveCurrentTime writes to disk but does not change
     * this field.
     */
    private var lastSessionTime = 0L

    init {
        loadData(dataStore)
    }

    private suspend fun checkSession(){
        val curTime = System.currentTimeMillis()
        // A stored value that is absent loads as 0, so this branch marks the first launch: the
        // session number becomes 1 and both the first-open and session-start events go out.
        if (map[SESSION_NUMBER] == 0){
            save(SESSION_NUMBER, 1)
            Analytics.sendEvFirstOpen("App")
            Analytics.sendEvSessionStart("App")
        } else {
            // More than five minutes since the last saved time counts as a new session
            if (TimeUnit.MILLISECONDS.toMinutes(curTime-lastSessionTime) > 5){
                // For example, a stored session number of 3 becomes 4; if no time was ever saved,
                // lastSessionTime is 0, so the gap is huge and always counts as a new session.
                val newSessionValue = (map[SESSION_NUMBER] ?: 1) + 1
                save(SESSION_NUMBER, newSessionValue)
                Analytics.sendEvSessionStart("App")
            }
        }
    }

    /**
     * Only an IOException is turned into empty preferences, which makes every counter load as 0.
     */
    private fun loadData(dataStore: DataStore<Preferences>) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.data
                .catch { exception ->
                    if (exception is IOException) {
                        emit(emptyPreferences())
                    }
                }.first { preferences: Preferences ->
                    synchronized(map) {
                        // Only keys already in the map are read from disk, and a key with no
                        // stored value is set to 0.
                        map.forEach {
                            val value = preferences[intPreferencesKey(it.key)] ?: 0
                            map[it.key] = value
                        }
                    }

                    lastSessionTime = preferences[longPreferencesKey(LAST_SESSION_TIME)] ?: 0L

                    // Runs after the map and lastSessionTime hold the stored values, so the
                    // session check compares against disk rather than the initial zeros.
                    checkSession()

                    // Returning true makes first stop after the first emission, so later DataStore
                    // changes are not copied back into the map.
                    true
                }
        }
    }

    /**
     * Updates the map before writing, and a failed write is ignored, so the in-memory value can
     * run ahead of disk.
     */
    private suspend fun save(key: String, value: Int) {
        map[key] = value
        try {
            dataStore.edit { setting ->
                setting[intPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the raised count: a value of 4 returns and stores 5, and a key not in the map is
     * added with 1.
     */
    fun getThenIncrementAndSave(key: String): Int{
        val newValue = synchronized(map) {
            (if (map[key] == null) 1 else map[key]!! + 1).also { map[key] = it }
        }
        // The map is updated here, so a call made before this coroutine runs reads the new value.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dataStore.edit { setting ->
                    setting[intPreferencesKey(key)] = synchronized(map) { map[key] } ?: newValue
                }
            } catch (e: Exception) {
            }
        }
        return newValue
    }

    /**
     * Suspends, so callers must be in a coroutine; the saved time is read back only when a new
     * instance loads.
     */
    suspend fun saveCurrentTime(){
        try {
            dataStore.edit { setting ->
                setting[longPreferencesKey(LAST_SESSION_TIME)] = System.currentTimeMillis()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each constant is both a map key and the name of its Preferences key; LAST_SESSION_TIME is
     * stored as a long and is not kept in the map.
     */
    companion object {
        const val COUNT_EV_FIRST_OPEN = "COUNT_EV_FIRST_OPEN"
        const val COUNT_EV_SESSION_START = "COUNT_EV_SESSION_START"

        const val COUNT_AD_OFFER_SHOW = "COUNT_AD_OFFER_SHOW"
        const val COUNT_AD_OFFER_SKIPPED = "COUNT_AD_OFFER_SKIPPED"
        const val COUNT_AD_OFFER_ACCEPTED = "COUNT_AD_OFFER_ACCEPTED"

        const val COUNT_BTN_NEW_PROJECT = "COUNT_BTN_NEW_PROJECT"
        const val COUNT_BTN_TRAINING = "COUNT_BTN_TRAINING"
        const val COUNT_BTN_BACKGROUND = "COUNT_BTN_BACKGROUND"
        const val COUNT_BTN_FPS = "COUNT_BTN_FPS"
        const val COUNT_BTN_FORMAT = "COUNT_BTN_FORMAT"
        const val COUNT_BTN_CREATE_PROJECT = "COUNT_BTN_CREATE_PROJECT"

        const val COUNT_EV_BRUSH_COLOR = "COUNT_EV_BRUSH_COLOR"
        const val COUNT_EV_FILL_COLOR = "COUNT_EV_FILL_COLOR"
        const val COUNT_EV_SHAPE_COLOR = "COUNT_EV_SHAPE_COLOR"
        const val COUNT_EV_BRUSH_SIZE = "COUNT_EV_BRUSH_SIZE"
        const val COUNT_EV_ERASER_SIZE = "COUNT_EV_ERASER_SIZE"
        const val COUNT_EV_SHAPE_SIZE = "COUNT_EV_SHAPE_SIZE"
        const val COUNT_EV_SCALE = "COUNT_EV_SCALE"

        const val COUNT_BTN_DONE = "COUNT_BTN_DONE"
        const val COUNT_BTN_SHARE = "COUNT_BTN_SHARE"
        const val COUNT_BTN_HOME = "COUNT_BTN_HOME"

        const val COUNT_EV_ADD_FRAME = "COUNT_EV_ADD_FRAME"
        const val COUNT_BTN_BACK = "COUNT_BTN_BACK"
        const val COUNT_BTN_SETTINGS = "COUNT_BTN_SETTINGS"

        const val COUNT_AD_INT_START = "COUNT_AD_INT_START"
        const val COUNT_AD_INT_SHOW = "COUNT_AD_INT_SHOW"
        const val COUNT_AD_INT_FAIL = "COUNT_AD_INT_FAIL"

        const val COUNT_AD_REW_START = "COUNT_AD_REW_START"
        const val COUNT_AD_REW_SHOW = "COUNT_AD_REW_SHOW"
        const val COUNT_AD_REW_FAIL = "COUNT_AD_REW_FAIL"

        const val COUNT_AD_INTERREW_START = "COUNT_AD_INTERREW_START"
        const val COUNT_AD_INTERREW_SHOW = "COUNT_AD_INTERREW_SHOW"
        const val COUNT_AD_INTERREW_FAIL = "COUNT_AD_INTERREW_FAIL"

        const val COUNT_EV_START = "COUNT_EV_START"
        const val COUNT_EV_WIN = "COUNT_EV_WIN"

        const val SESSION_NUMBER = "session_number"

        const val LAST_SESSION_TIME = "last_session_time"
    }
}
