/*
 * Describes an image display request: a list of image strings, a starting index and a
 * transparent-background flag. Until set, the list is null, the index is 0 and the flag is false.
 * Nothing here checks the index against the list size.
 */
package com.dalravia.lib.common.comentity;

import java.util.ArrayList;

public final class ImageShowIntent {
    private boolean bgTransparent;
    private ArrayList<String> imageList;
    private int imagePosition;

    public final boolean getBgTransparent() {
        return bgTransparent;
    }

    public final ArrayList<String> getImageList() {
        return imageList;
    }

    public final int getImagePosition() {
        return imagePosition;
    }

    public final void setBgTransparent(boolean transparent) {
        bgTransparent = transparent;
    }

    public final void setImageList(ArrayList<String> arrayList) {
        imageList = arrayList;
    }

    public final void setImagePosition(int position) {
        imagePosition = position;
    }
}
