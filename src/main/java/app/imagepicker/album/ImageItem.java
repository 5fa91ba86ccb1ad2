/*
 * Describes one image by file path, count and last-modified time, with two selection flags that
 * start false.
 */
package app.imagepicker.album;

import android.text.TextUtils;

/**
 * 图片对象
 */
public final class ImageItem {
    public ImageItem() {
        selected = false;
    }

    public ImageItem(String path, String name, int count, int ignored, long lastModified) {
        this.path = path;
        selected = false;
        // 截取扩展名，结果未被使用
        if (!TextUtils.isEmpty(name) && name.indexOf(".") != -1) {
            name.substring(name.lastIndexOf("."), name.length());
        }

        this.count = count;
        this.lastModified = lastModified;
    }

    public String path;
    /**
     * Boxed, so it could hold null, but both constructors set it to false.
     */
    public Boolean selected;
    public int count;
    public long lastModified;
    public boolean checked = false;
}
