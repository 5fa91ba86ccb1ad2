/*
 * Holds one toast string, which is null until setToast is called.
 */
package com.dalravia.lib.common.comentity;

public final class FbToastEntity {
    private String toast;

    public final String getToast() {
        return toast;
    }

    public final void setToast(String toastText) {
        toast = toastText;
    }
}
