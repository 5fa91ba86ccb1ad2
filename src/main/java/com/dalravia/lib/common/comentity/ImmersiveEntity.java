/*
 * Holds a single int, show_title, which defaults to 1 until a setter changes it.
 */
package com.dalravia.lib.common.comentity;

public final class ImmersiveEntity {
    private int show_title = 1;

    public final int getShow_title() {
        return show_title;
    }

    public final void setShow_title(int showTitle) {
        show_title = showTitle;
    }
}
