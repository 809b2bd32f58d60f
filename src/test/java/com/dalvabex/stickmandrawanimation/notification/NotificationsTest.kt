/*
 * Runs the app under Robolectric and checks its notification flow. Granting the notification
 * permission and a device reboot each schedule two alarms: a daily retention alarm and a one-shot
 * new-stickers alarm. The two receivers, fired directly, post notifications on one channel, and
 * tapping each reopens MainActivity. A lessons deep link switches the start screen. Alarms and
 * notifications are read back from Robolectric's shadows of AlarmManager and NotificationManager,
 * keyed by receiver class or by text.
 */
package com.dalvabex.stickmandrawanimation.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.preference.PreferenceManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.ads.get
import com.dalvabex.stickmandrawanimation.ads.idle
import com.dalvabex.stickmandrawanimation.ads.launchApp
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.dalvabex.stickmandrawanimation.ui.notification.DeviceBootReceiver
import com.dalvabex.stickmandrawanimation.ui.notification.NewStickersNotificationReceiver
import com.dalvabex.stickmandrawanimation.ui.notification.RetentionNotificationReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * Read anew on each access, so it gives the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stops Koin's global context after each test, so the next test's application can start it
     * again without a clash.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Keys each scheduled alarm by the receiver class its PendingIntent targets. A second alarm
     * for the same class would replace the first in the map, and an intent without a component
     * fails on the !!.
     */
    private fun alarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        .scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.component!!.className }

    /**
     * Asserts that the retention alarm fires 22 hours (79,200,000 ms) after a moment in [from, to]
     * and repeats daily. Also asserts that the stickers alarm fires exactly at the stored
     * newFrameTimer and does not repeat (interval 0). For example, from = 1,000 and to = 1,005
     * allow a retention trigger from 79,201,000 to 79,201,005.
     */
    private fun assertBothScheduled(from: Long, to: Long) {
        val alarms = alarms()
        val absence = alarms.getValue(RetentionNotificationReceiver::class.java.name)
        assertTrue(absence.triggerAtMs in from + 79_200_000L..to + 79_200_000L)
        assertEquals(AlarmManager.INTERVAL_DAY, absence.intervalMs)
        val stickers = alarms.getValue(NewStickersNotificationReceiver::class.java.name)
        assertEquals(get<SettingsRepository>().newFrameTimer, stickers.triggerAtMs)
        assertEquals(0L, stickers.intervalMs)
    }

    @Test
    fun grantingNotificationsSchedulesBothAlarms() {
        val activity = launchApp() as MainActivity
        val request = shadowOf(activity).lastRequestedPermission
        // The launch asks for POST_NOTIFICATIONS and nothing else; single() throws if more than
        // one permission was requested.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())

        // before and after bracket the grant, so times derived from it are checked against a
        // window rather than an exact clock.
        val before = System.currentTimeMillis()
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        idle(1)
        val after = System.currentTimeMillis()
        // The grant sets newFrameTimer to 24 hours (86,400,000 ms) after it happened.
        assertTrue(get<SettingsRepository>().newFrameTimer in before + 86_400_000L..after + 86_400_000L)
        assertBothScheduled(before, after)
    }

    @Test
    fun aRebootSchedulesAgain() {
        launchApp()
        val settings = get<SettingsRepository>()
        // A timer an hour ahead stands for one set before the reboot. The boot receiver must reuse
        // it, since assertBothScheduled compares the stickers alarm with this stored value.
        settings.newFrameTimer = System.currentTimeMillis() + 3_600_000L
        val before = System.currentTimeMillis()
        DeviceBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertBothScheduled(before, System.currentTimeMillis())
    }

    @Test
    fun firedNotificationsShowAndOpenTheApp() {
        launchApp()
        // Both receivers are fired directly with empty intents, in place of their alarms.
        NewStickersNotificationReceiver().onReceive(app, Intent())
        RetentionNotificationReceiver().onReceive(app, Intent())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(app.getString(R.string.push_channel_name), manager.getNotificationChannel("appName_channel_01").name)
        // Keyed by text, so two notifications with the same text would collapse into one entry and
        // fail the size check below.
        val shown = shadowOf(manager).allNotifications.associateBy { it.extras.getString(Notification.EXTRA_TEXT) }
        val stickers = shown.getValue(app.getString(R.string.new_sticker_push))
        assertEquals("appName_channel_01", stickers.channelId)
        assertEquals(2, shown.size)

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        for ((notification, action) in listOf(stickers to "NEW_STICKERS_ACTION",
            shown.values.first { it !== stickers } to "LONG_ABSENCE_ACTION")) {
            // Each tap launches MainActivity with the notification's own intent, which must raise
            // the open counter by exactly one.
            val opened = prefs.getInt("COUNT_EV_NOTIFICATION_OPEN", 0)
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            assertEquals(action, tap.action)
            Robolectric.buildActivity(MainActivity::class.java, tap).setup()
            assertEquals(opened + 1, prefs.getInt("COUNT_EV_NOTIFICATION_OPEN", 0))
        }
    }

    @Test
    fun lessonsLinkSwitchesStartScreenToLessons() {
        launchApp()
        val lessons = get<StartScreenRepository>()
        Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("stickman://lessons"))
        ).setup()
        assertTrue(get<SettingsRepository>().isOpenedFromPush)
        // first() takes the flow's current value under runBlocking, without waiting for later
        // changes.
        assertTrue(runBlocking { lessons.isLessonsModeFlow().first() })
    }
}
