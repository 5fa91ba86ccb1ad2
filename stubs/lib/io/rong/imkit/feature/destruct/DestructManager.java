// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.feature.destruct;

public class DestructManager {
    // Burn-after-reading mode is never switched on in this stand-in.
    public static boolean isActive() { return false; }
}
