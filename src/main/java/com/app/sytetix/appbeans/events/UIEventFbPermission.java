/*
 * Event object carrying a single Integer type, set once in the constructor and read back through
 * getType; it may be null.
 */
package com.app.sytetix.appbeans.events;

public final class UIEventFbPermission {
    private final Integer type;

    public UIEventFbPermission(Integer type) {
        this.type = type;
    }

    public final Integer getType() {
        return this.type;
    }
}
