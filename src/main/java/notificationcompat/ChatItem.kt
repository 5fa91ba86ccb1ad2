package notificationcompat

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/** Big-picture style of the FCM picture notification. */
class ChatItem : NotificationCompat.BigPictureStyle() {
    var bigPicture: IconCompat? = null
        set(value) { field = value; bigPicture(value?.bitmap) }
    var bigLargeIcon: Bitmap? = null
        set(value) { field = value; if (bigLargeIconSet) bigLargeIcon(value) }
    /** When set, the large icon is replaced by bigLargeIcon while expanded. */
    var bigLargeIconSet: Boolean = false
        set(value) { field = value; if (value) bigLargeIcon(bigLargeIcon) }
}
