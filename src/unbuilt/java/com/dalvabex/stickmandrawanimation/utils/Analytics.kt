/*
 * Sends Firebase Analytics events for button taps, ads, created movies and shares, and keeps four
 * running counters that are written with SharedPreferences.save and read back with
 * SharedPreferences.take. initialize must run first, because it sets the Firebase instance that
 * every send method uses and reloads each counter, starting at 0 when nothing is stored. Each
 * counted send raises its counter and stores it before logging, so the event name carries the new
 * count.
 */
package com.dalvabex.stickmandrawanimation.utils

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {
    /**
     * Calling any send method before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var counterInterstitial = 0
    private var counterRewarded = 0
    private var counterCreatedMovie = 0
    private var counterShare = 0

    private const val COUNTER_INTERSTITIAL = "counter_interstitial"
    private const val COUNTER_REWARDED = "counter_rewarded"
    private const val COUNTER_CREATED_MOVIE = "counter_created_movie"
    private const val COUNTER_SHARE = "counter_share"

    /**
     * Each counter change goes through a setter like this one, so the in-memory value and the
     * stored value stay the same.
     */
    private fun setCounterInterstitial(value: Int) {
        counterInterstitial = value
        SharedPreferences.save(COUNTER_INTERSTITIAL, value)
    }
    private fun setCounterRewarded(value: Int) {
        counterRewarded = value
        SharedPreferences.save(COUNTER_REWARDED, value)
    }

    private fun setCounterCreatedMovie(value: Int) {
        counterCreatedMovie = value
        SharedPreferences.save(COUNTER_CREATED_MOVIE, value)
    }

    private fun setCounterShare(value: Int) {
        counterShare = value
        SharedPreferences.save(COUNTER_SHARE, value)
    }

    fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Saving the loaded value again changes nothing.
        setCounterInterstitial(SharedPreferences.take(COUNTER_INTERSTITIAL, 0))
        setCounterRewarded(SharedPreferences.take(COUNTER_REWARDED, 0))
        setCounterCreatedMovie(SharedPreferences.take(COUNTER_CREATED_MOVIE, 0))
        setCounterShare(SharedPreferences.take(COUNTER_SHARE, 0))
    }

    fun sendLog(log: String) {
        firebaseAnalytics.logEvent(log, null)
    }

    fun sendButtonLog(nameButton: String, numberScreen: Int? = null) {
        // For example, ("PLAY") logs BTN_PLAY, and ("PLAY", 3) logs BTN_3_PLAY.
        when (numberScreen == null) {
            true -> firebaseAnalytics.logEvent("BTN_$nameButton", null)
            else -> firebaseAnalytics.logEvent(
                "BTN_${numberScreen}_$nameButton",
                null
            )
        }
    }

    fun sendLogInterstitial() {
        // The counter is raised before logging, so the first interstitial logs AD_INT and then
        // AD_INT_1.
        setCounterInterstitial(counterInterstitial + 1)
        firebaseAnalytics.logEvent("AD_INT", null)
        firebaseAnalytics.logEvent("AD_INT_" + counterInterstitial, null)
    }

    fun sendLogRewarded(numberCnt: Int) {
        setCounterRewarded(counterRewarded + 1)
        firebaseAnalytics.logEvent("AD_REW", null)
        // numberCnt adds only the AD_REW_ID_ event; both overloads raise the same counter.
        firebaseAnalytics.logEvent("AD_REW_ID_" + numberCnt, null)
        firebaseAnalytics.logEvent("AD_REW_" + counterRewarded, null)
    }
 fun sendLogRewarded() {
        setCounterRewarded(counterRewarded + 1)
        firebaseAnalytics.logEvent("AD_REW", null)
        firebaseAnalytics.logEvent("AD_REW_" + counterRewarded, null)
    }

    fun sendLogCreatedMovie() {
        setCounterCreatedMovie(counterCreatedMovie + 1)
        // Only the numbered event is logged here, with no plain total event.
        firebaseAnalytics.logEvent("EV_WIN_" + counterCreatedMovie, null)
    }
    fun sendLogShareMovie() {
        setCounterShare(counterShare + 1)
        firebaseAnalytics.logEvent("EV_SHARE_" + counterShare, null)
    }

}
