// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.util.EnumMap;
import java.util.Locale;

// Opens the activities that the app registers for the kit's screens, with extras "targetId" and
// "ConversationType" (the type's name in lower case).
public class RouteUtils {
    public enum RongActivityType { ConversationActivity, PicturePagerActivity }

    private static final EnumMap<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) { ACTIVITIES.put(type, activity); }

    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier) {
        routeToConversationActivity(context, identifier.type, identifier.targetId, false);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, false);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, boolean disableSystemEmoji) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.ConversationActivity);
        if (context == null || activity == null) return;
        Intent intent = new Intent(context, activity)
                .putExtra("ConversationType", type.name().toLowerCase(Locale.ROOT))
                .putExtra("targetId", targetId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // A tapped picture or video opens the viewer the app registers for it, with the message as extra "message".
    public static void routeToPicturePagerActivity(Context context, Message message) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.PicturePagerActivity);
        if (context == null || activity == null) return;
        context.startActivity(new Intent(context, activity).putExtra("message", message));
    }

    // Only gathered conversation rows lead here, and this stand-in's list does not gather.
    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type, String title) {}

    public static void routeToWebActivity(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
