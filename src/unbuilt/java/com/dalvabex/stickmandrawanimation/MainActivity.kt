/*
 * Hosts the app's single activity: it picks an ad manager by region, seeds training data on first
 * run, sends navigation events from several view models to one nav host, schedules a daily
 * notification alarm, and reads an A/B test value from remote config. Ad setup and remote config
 * run only when the activity is first created, not when it is recreated. Every navigation request
 * goes through navigateToDestination, which also clears the pending animation destination.
 */
package com.dalvabex.stickmandrawanimation

import ads.AdController
import ads.DefaultAdsManager
import ads.RegionalAdsManager
import alarm.NotificationAlarm
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.databinding.ActivityMainBinding
import com.dalvabex.stickmandrawanimation.notification.NewNotificationReceiver
import com.dalvabex.stickmandrawanimation.ui.AnimationViewModel
import com.dalvabex.stickmandrawanimation.utils.AppPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import di.DatabaseHelper
import di.StaticInjector
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import main.MainViewModel
import stats.StatsViewModel
import training.SharedViewModel

class MainActivity : AppCompatActivity(R.layout.activity_main) {
    /**
     * These view models are scoped to the activity, so they outlive recreation. The ads manager
     * assigned to adsViewModel in onCreate therefore survives even though it is only set when
     * savedInstanceState is null.
     */
    val mainViewModel by viewModels<MainViewModel>()
    val adsViewModel by viewModels<AdController>()
    private val statsViewModel by viewModels<StatsViewModel>()
    private val trainingViewModel by viewModels<SharedViewModel>()
    val animationViewModel by viewModels<AnimationViewModel>()

    /**
     * Bound to the view with id root inside the R.layout.activity_main layout that the constructor
     * passes to AppCompatActivity.
     */
    private val binding: ActivityMainBinding by viewBinding(R.id.root)


    /**
     * Shared by all four observers in onCreate, so every navigation request, whatever its source,
     * clears the animation destination at the end.
     */
    fun navigateToDestination(destinationId: Int, actionId: Int) {
        // Skip navigation when already on the target destination
        if (findNavController(R.id.nav_host_fragment).currentDestination?.id != destinationId) {
            findNavController(R.id.nav_host_fragment).navigate(actionId)
        }
        // Resetting to NONE makes the destination observer fire again, and it ignores NONE. This
        // stops a stale destination from navigating again when the observer is re-attached.
        animationViewModel.destination.value = AnimationViewModel.Destination.NONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //region static injections
        StaticInjector.context = this
        StaticInjector.db = DatabaseHelper(this)
        StaticInjector.toLog = true
        //endregion


        //region ad controller
        if (savedInstanceState == null) {
            // Country is taken from the network, then the SIM card, then the locale language
            var countryCode: String? = try {
                val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                Log.d("AdsManager", "detectNetworkCountry: " + manager.networkCountryIso)
                manager.networkCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (countryCode.isNullOrEmpty()) {
                countryCode = try {
                    val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    Log.d("AdsManager", "detectSIMCountry: " + manager.simCountryIso)
                    manager.simCountryIso
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (countryCode.isNullOrEmpty()) {
                    countryCode = try {
                        val language = Locale.getDefault().language
                        Log.d("AdsManager", "detectLocaleCountry: $language")
                        language
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            // The match list is compared against whichever source won, so a language code from the
            // last fallback is tested against the same three strings. A null code becomes "en" and
            // gets DefaultAdsManager.
            adsViewModel.adsManager = when (countryCode ?: "en") {
                "be", "ru", "uk" -> RegionalAdsManager(this, adsViewModel.adsCallback)
                else -> DefaultAdsManager(this, adsViewModel.adsCallback)
            }
        }
        //endregion


        if (AppPreferences.preferences.getBoolean("should_preload_training_db", true)) {
            // The three arrays are parallel by index. For example, index 5 pairs "middle_walk"
            // with 27 frames and difficulty 2.
            val trainingList = arrayOf(
                "light_fire", "light_fox", "light_bird",

                "middle_cat", "middle_explosion", "middle_walk",

                "hard_cat", "hard_wolf", "hard_dance"
            )

            val trainingFramesCount = arrayOf(
                8, 10, 10,

                6, 15, 27,

                12, 13, 18
            )

            val trainingDifficultyLvl = arrayOf(
                1, 1, 1,

                2, 2, 2,

                3, 3, 3
            )

            lifecycleScope.launch {
                preloadTraining(
                    trainingSample = trainingList,
                    context = this@MainActivity,
                    trainingFramesCount = trainingFramesCount,
                    trainingDifficultyLvl = trainingDifficultyLvl
                )
            }

            AppPreferences.preferences.edit {
                putBoolean("should_preload_training_db", false)
            }
        }


        // region main view model live data subscriptions
        mainViewModel.navigationEvent.observe(this) { (destinationId, actionId) ->
            navigateToDestination(destinationId, actionId)
        }
        mainViewModel.extraNavigationEvent.observe(this) { (destinationId, actionId) ->
            navigateToDestination(destinationId, actionId)
        }
        adsViewModel.adsNavigationEvent.observe(this) { (destinationId, actionId) ->
            navigateToDestination(destinationId, actionId)
        }
        animationViewModel.destination.observe(this) { destination ->
            if (destination != AnimationViewModel.Destination.NONE) {
                navigateToDestination(destination.destinationId, destination.actionId)
            }
        }
        //endregion


        //region notification manager
        val context = applicationContext
        val calendar = Calendar.getInstance()
        val currentTime = System.currentTimeMillis()
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.HOUR, 22)

        // Request code 100 with FLAG_UPDATE_CURRENT gives back the same PendingIntent on every
        // launch. AlarmManager then replaces the earlier alarm instead of adding another one.
        // FLAG_IMMUTABLE is only added from API 23 up.
        NotificationAlarm.pendingAlarm = PendingIntent.getBroadcast(context, 100,
            Intent(context, NewNotificationReceiver::class.java),
            if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The first trigger is 22 hours after this onCreate, then roughly every day after that.
        // Because every creation reschedules it, opening the app again pushes the next
        // notification back to 22 hours from that moment.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis, AlarmManager.INTERVAL_DAY,
            NotificationAlarm.pendingAlarm
        )
        //endregion


        //region firebase remote config setup
        if (savedInstanceState == null) {
            Firebase.remoteConfig.apply {
                val configSettings = remoteConfigSettings {
                    // 32,000,000 seconds is about 370 days, so after one successful fetch a new
                    // fetch is throttled for roughly a year.
                    minimumFetchIntervalInSeconds = 32_000_000
                }

                setConfigSettingsAsync(configSettings)

                val remoteDefaults = mapOf(
                    "AB_stickman_v3_91" to "default"
                )

                setDefaultsAsync(remoteDefaults)

                fetchAndActivate().addOnCompleteListener(this@MainActivity) { task ->
                    var measureName = "default"

                    // Only a successful task with a null result keeps "default". A failed task, or
                    // a success returning true or false, reads the key, which gives the activated
                    // value or the "default" set above.
                    val emptyRemoteConfig = task.isSuccessful && task.result == null
                    if (!emptyRemoteConfig) {
                        measureName = getString("AB_stickman_v3_91")
                    }

                    AbTest.measureName = measureName
                }
            }
        }
        //endregion
    }


    override fun onPause() {
        super.onPause()
    }


    override fun onStop() {
        // This scope is separate from lifecycleScope, so stopAdsWork keeps running on the IO
        // dispatcher after the activity stops.
        CoroutineScope(Dispatchers.IO).launch {
            stopAdsWork()
        }

        super.onStop()
    }


    override fun onResume() {
        super.onResume()
    }


    companion object
}
