/*
 * Reports the pinned item's adapter position and the screen area it covers.
 */
package com.dalravia.base.core.baseview.recyclerview.decoration;

import android.graphics.Rect;

public interface IFloatingDecoration {
    int getFloatingPosition();
    Rect getFloatingRect();
}
