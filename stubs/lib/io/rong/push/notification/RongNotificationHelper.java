// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.push.notification;

public class RongNotificationHelper {
    // One notification per message: the id follows the message's unique id.
    public static int getNotificationId(String uId) { return uId == null ? 0 : uId.hashCode() & 0x7fffffff; }
}
