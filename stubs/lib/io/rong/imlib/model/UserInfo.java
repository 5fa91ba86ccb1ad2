// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    public final String userId;
    public final String name;
    public final Uri portraitUri;
    public String extra;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public Uri getPortraitUri() { return portraitUri; }

    public void setExtra(String extra) { this.extra = extra; }
}
