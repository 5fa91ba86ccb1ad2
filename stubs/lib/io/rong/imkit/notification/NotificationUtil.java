// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.rong.imkit.config.RongConfigCenter;

public class NotificationUtil {
    private static final NotificationUtil INSTANCE = new NotificationUtil();
    private static final String CHANNEL = "rc_notification_id";

    public static NotificationUtil getInstance() { return INSTANCE; }

    // The channel and the tap target pass the interceptor, if one is set. The portrait url is not fetched.
    public void showNotification(Context context, String title, String content, PendingIntent intent, int notificationId, String portraitUrl) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        DefaultInterceptor interceptor = RongConfigCenter.notificationConfig().getInterceptor();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(interceptor == null ? channel : interceptor.onRegisterChannel(channel));
        }
        manager.notify(notificationId, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(interceptor == null ? intent : interceptor.onPendingIntent(intent, null))
                .build());
    }
}
