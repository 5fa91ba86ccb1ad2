/*
 * Holds one album folder: the name shown for it and the mutable list of images it groups.
 */
package app.imagepicker.album;

import java.util.ArrayList;

/**
 * 相册目录
 */
public final class AlbumFolder {

    /**
     * 目录名称
     */
    public String name;

    /**
     * 目录下的所有图片
     */
    public ArrayList<ImageItem> images = new ArrayList<>();

    public AlbumFolder(String name) {
        this.name = name;
    }
}
