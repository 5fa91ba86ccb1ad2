/*
 * Four int settings. camera and upload start at 1, while crop and type start at 0, and setters
 * overwrite them with any int.
 */
package com.dalravia.lib.common.comentity;

public final class WebAlbumActionEntity {
    private int camera = 1;
    private int crop;
    private int type;
    private int upload = 1;

    public final int getCamera() {
        return camera;
    }

    public final int getCrop() {
        return crop;
    }

    public final int getType() {
        return type;
    }

    public final int getUpload() {
        return upload;
    }

    public final void setCamera(int value) {
        camera = value;
    }

    public final void setCrop(int value) {
        crop = value;
    }

    public final void setType(int value) {
        type = value;
    }

    public final void setUpload(int value) {
        upload = value;
    }

}
