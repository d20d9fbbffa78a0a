/*
 * Builds and posts a notification from a push message's key/value data, on a channel it makes sure
 * exists first. Each call gets a new notification id, so messages stack rather than replace one
 * another.
 */
package za.co.immedia.alchemy.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import za.co.immedia.alchemy.R;

/**
 * Turns a push message's data into a notification that opens the app.
 */
public class PushMessageBuilder {

    public static final String CHANNEL_ID = "alchemy_push";

    /**
     * Shared by all instances and starting at zero in each process, so ids begin at 1 and repeat
     * after a restart.
     */
    private static final AtomicInteger sNotificationId = new AtomicInteger();

    private final Context mContext;

    public PushMessageBuilder(Context context) {
        mContext = context;
    }

    /**
     * Shows the message: data "title" (the app's name when absent) and "message".
     */
    public void show(Map<String, String> data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings for it, so this can
            // run on every message.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, mContext.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            mContext.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        String title = data.get("title");
        // Null when the package has no launcher activity; the notification is then shown without a
        // tap action.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title != null ? title : mContext.getString(R.string.app_name))
                .setContentText(data.get("message"))
                .setAutoCancel(true);
        if (intent != null) {
            // Android 12 and later require an explicit mutability flag on a PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(mContext).notify(sNotificationId.incrementAndGet(), builder.build());
    }
}
