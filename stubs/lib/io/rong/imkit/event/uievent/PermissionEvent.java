// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.event.uievent;

import android.content.Context;

// Told when requested permissions were refused; subclasses say so to the user.
public class PermissionEvent implements PageEvent {
    public void onRequestPermissionsNotGranted(Context context, int requestCode, String[] permissions, int[] grantResults) {}
}
