/*
 * A single shared ScrollEvent, built on the first getInstance call through a holder class, which
 * class initialization makes thread-safe.
 */
package com.dalravia.base.core.baseview.recyclerview;

public final class HomeScrollEvent extends ScrollEvent {

    private HomeScrollEvent() {
    }

    public static HomeScrollEvent getInstance() {
        return HomeScrollEventHolder.INSTANCE;
    }

    public static class HomeScrollEventHolder {
        private static final HomeScrollEvent INSTANCE = new HomeScrollEvent();

        private HomeScrollEventHolder() {
        }
    }
}
