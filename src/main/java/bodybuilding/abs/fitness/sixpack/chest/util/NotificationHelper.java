/*
 * Builds and posts status-bar notifications drawn from custom RemoteViews layouts, and cancels
 * them. showNotification forwards to showTypedNotification, which fills a two-variant layout,
 * while showTimeNotification fills a simpler layout with the current clock time and an intent from
 * AppNavigator. Both build on the same channel id and pass the result to postNotification. On
 * Android O and later, postNotification registers the channel before each post, since a
 * notification without a registered channel is not shown there.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RemoteViews;

import bodybuilding.abs.fitness.sixpack.chest.R;

import java.util.Calendar;

public final class NotificationHelper {
    public static void cancelNotification(Context context) {
        // cancel the notification with id 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(1);
            }
        } else {
            NotificationManagerCompat.from(context).cancel(1);
        }
    }

    /**
     * Uses the common layout variant, because any type other than 2 selects it, and posts under
     * notification id 0.
     */
    public static void showNotification(Context context, PendingIntent pendingIntent, String title, String text) {
        showTypedNotification(context, pendingIntent, title, text, 1, 0);
    }

    /**
     * Type 2 shows the restore view and hides the common one, and every other type does the
     * reverse, so exactly one of the two is visible.
     */
    public static void showTypedNotification(Context context, PendingIntent pendingIntent, String title, String text, int notificationType, int notificationId) {
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_com_notification);
        if (notificationType == 2) {
            remoteView.setViewVisibility(R.id.notify_type_restore, View.VISIBLE);
            remoteView.setViewVisibility(R.id.notify_type_common, View.GONE);
        } else {
            remoteView.setViewVisibility(R.id.notify_type_common, View.VISIBLE);
            remoteView.setViewVisibility(R.id.notify_type_restore, View.GONE);
        }
        remoteView.setTextViewText(R.id.notify_title, title);
        remoteView.setTextViewText(R.id.notify_text, text);

        // Must be the id passed to postNotification, which registers the channel under it on
        // Android O and later.
        final String channelId = "111";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setContent(remoteView)
                .setAutoCancel(true)
                .setDefaults(19)
                .setSmallIcon(R.drawable.ic_app_notify_statusbar);
        postNotification(context, channelId, notificationId, builder.build());
    }

    /**
     * On O and later nothing is posted if the system returns no NotificationManager, because the
     * channel cannot be created without it.
     */
    private static void postNotification(Context context, String channelId, int notificationId, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(channel);
                nm.notify(notificationId, notification);
            }
        } else {
            NotificationManagerCompat.from(context).notify(notificationId, notification);
        }
    }

    public static void showTimeNotification(Context context, String title, String alarmTime) {
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 1, so the splash
        // intent always carries this call's alarmTime.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, AppNavigator.createSplashIntent(context, false, alarmTime), PendingIntent.FLAG_CANCEL_CURRENT);
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_com_simple_notification);
        remoteView.setTextViewText(R.id.notify_title, title);

        String time;
        String hour;
        String minute;
        Calendar calendar = Calendar.getInstance();
        // The time shown is read when the notification is built, not taken from alarmTime, and
        // each part is zero-padded to two digits: 9 h 5 min gives "09:05", 14 h 30 min gives
        // "14:30".
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        hour = String.valueOf(h);
        minute = String.valueOf(m);
        if ((hour.length()) < 2) {
            hour = "0" + hour;
        }
        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        time = hour + ":" + minute;
        remoteView.setTextViewText(R.id.notify_time, time);

        final String channelId = "111";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setContent(remoteView)
                .setAutoCancel(true)
                .setDefaults(19)
                .setSmallIcon(R.drawable.ic_app_notify_statusbar);
        // Posts with id 0, so it replaces any notification already shown under id 0, including one
        // from showNotification.
        postNotification(context, channelId, 0, builder.build());
    }
}
