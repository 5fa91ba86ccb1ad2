// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

// Lets the app veto or adjust IM notifications; by default nothing is changed.
public class DefaultInterceptor {
    public boolean isNotificationIntercepted(Message message) { return false; }

    public boolean isHighPriorityMessage(Message message) { return false; }

    public NotificationChannel onRegisterChannel(NotificationChannel channel) { return channel; }

    public PendingIntent onPendingIntent(PendingIntent defaultPendingIntent, Intent contentIntent) { return defaultPendingIntent; }
}
