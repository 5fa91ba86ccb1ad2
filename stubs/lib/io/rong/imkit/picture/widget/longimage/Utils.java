// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture.widget.longimage;

public class Utils {
    // Longest side, in pixels, of a bitmap that is shown directly rather than from its file.
    public static int getMaxLoader() { return 4096; }
}
