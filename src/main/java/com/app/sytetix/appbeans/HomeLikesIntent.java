package com.app.sytetix.appbeans;

import java.io.Serializable;

/**
 * tab starts at 0 until set.
 */
public final class HomeLikesIntent implements Serializable {
    private int tab;

    public final int getTab() {
        return this.tab;
    }

    public final void setTab(int tab) {
        this.tab = tab;
    }
}
