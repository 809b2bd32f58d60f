/*
 * Posts a high-priority notification on each broadcast that reopens MainActivity when tapped. The
 * content is built first, then on API 26 and above a channel with lights, vibration and the
 * default notification sound is registered before notify runs. The fixed ID 1003 means a later
 * broadcast replaces the earlier notification instead of stacking.
 */
package com.dalvabex.stickmandrawanimation.notification;

import a0.l_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.dalvabex.stickmandrawanimation.MainActivity;
import com.dalvabex.stickmandrawanimation.R;

import td.g_2;

public final class FrameNotificationReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    /**
     * Also serves as the PendingIntent request code, keeping this content intent separate from
     * NewNotificationReceiver's, which uses 1002.
     */
    private static final int NOTIFICATION_FREE_FRAME_ID = 1003;
    /**
     * Same value as in NewNotificationReceiver, so both post into one channel and share its
     * settings.
     */
    private static final String CHANNEL_ID = "appName_channel_01";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerCompat notificationManager = new NotificationManagerCompat(context);
        l_2 notificationBuilder = new l_2(context, CHANNEL_ID);

        notificationBuilder.e(context.getString(R.string.push_title));
        notificationBuilder.d(context.getString(R.string.new_sticker_push));
        notificationBuilder.p.icon = R.drawable.ic_notification;
        Notification notification = notificationBuilder.p;
        // -1 sets every default bit: sound, vibration and lights.
        notification.defaults = -1;
        // Bit 1 is FLAG_SHOW_LIGHTS.
        notification.flags |= 1;
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so a running MainActivity comes forward with the
        // activities above it finished.
        notificationIntent.setFlags(67108864);
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_FREE_FRAME_ID, notificationIntent, this.getContentFlags());
        notificationBuilder.g = contentIntent;
        notificationBuilder.c(true);
        notificationBuilder.m = 1;
        notificationBuilder.h = 2;
        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder.n = CHANNEL_ID;
            // 2 is RingtoneManager.TYPE_NOTIFICATION.
            Uri soundUri = RingtoneManager.getDefaultUri(2);
            // Usage 6 is notification ringtone and content type 4 is sonification.
            AudioAttributes audioAttributes = (new android.media.AudioAttributes.Builder()).setUsage(6).setContentType(4).build();
            // Re-creating an existing channel does not change its importance, sound or lights, so
            // edits here only reach a channel not yet created.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            // -65536 is 0xFFFF0000, opaque red.
            notificationChannel.setLightColor(-65536);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.b.createNotificationChannel(notificationChannel);
            }
        }

        notificationManager.notify(NOTIFICATION_FREE_FRAME_ID, notificationBuilder.a());
    }

    // FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE on API 31+
    private int getContentFlags() {
        // API 31 requires an explicit mutability flag, hence the split: 0x0A000000 there,
        // 0x08000000 below it.
        return Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
    }

    public static final class Companion {
        public Companion(g_2 marker) {
        }
    }
}
