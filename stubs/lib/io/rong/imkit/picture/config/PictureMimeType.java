// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture.config;

public class PictureMimeType {
    public static int ofAll() { return 0; }

    public static int ofImage() { return 1; }
}
