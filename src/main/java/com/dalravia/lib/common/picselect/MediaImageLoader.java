/*
 * Loads device images through a CursorLoader over the MediaStore Files table and groups them into
 * album folders. onCreateLoader builds the query with no selection or sort order, so
 * onLoadFinished filters every row itself and passes each kept image to the callback as an
 * ImageItem. It then reports the folder list: an all-images folder, a folder for items whose count
 * is 1, and one folder per parent directory in first-seen order. An exception during the walk is
 * printed, and the folder list is then not delivered.
 */
package com.dalravia.lib.common.picselect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.imagepicker.album.AlbumFolder;
import app.imagepicker.album.ImageItem;
import app.res.StringIds;

import java.util.ArrayList;

public final class MediaImageLoader implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * onImageParsed fires per image during the walk, before the folders are complete.
     * onFoldersLoaded fires once after it.
     */
    public interface LoadCallback {
        public void onImageParsed(ImageItem imageItem);

        public void onFoldersLoaded(ArrayList<AlbumFolder> folders);
    }

    public String[] projection = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns._ID,
            "parent"
    };
    public Context context;
    public LoadCallback callback;
    public Cursor cursor;

    public MediaImageLoader(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, android.os.Bundle args) {
        // This queries the Files table, so rows of every media type arrive; image filtering
        // happens per row in onLoadFinished.
        Uri queryUri = MediaStore.Files.getContentUri("external");
        return new androidx.loader.content.CursorLoader(
                context,
                queryUri,
                projection,
                null, null, null
        );
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor cus) {
        try {
            ArrayList<AlbumFolder> folders = new ArrayList<>();
            // These two fixed folders sit at positions 0 and 1. A directory whose name equals
            // either title is merged into it by the name lookup below.
            AlbumFolder folderTotal = new AlbumFolder(context.getResources().getString(StringIds.album_fbls_choose_title));
            AlbumFolder folderImg = new AlbumFolder(context.getResources().getString(StringIds.album_fbls_choose_image));
            folders.add(folderTotal);
            folders.add(folderImg);
            cursor = cus;
            // Starts before the first row, so the loop's first moveToNext reads row 0.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                // A row is kept only if it is an image of at least 1 byte with a non-empty path
                // and a name that, lowercased and trimmed, ends in .jpg, .png or .jpeg. For
                // example, "IMG.JPG" passes and "a.gif" is skipped.
                if (size >= 1 && mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                    if (path != null && !path.equals("") && name != null) {
                        String temp = name.toLowerCase().trim();
                        if (temp.endsWith(".jpg") || temp.endsWith(".png") || temp.endsWith(".jpeg")) {
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
                // For /storage/emulated/0/DCIM/Camera/a.jpg, the second-to-last element is
                // "Camera".
                String[] split = path.split("/");
                // the parent directory's name is used as the folder name
                String folderName = split[split.length - 2];
                ImageItem item = new ImageItem(path, name, mediaType, id, size);
                if (callback != null) {
                    callback.onImageParsed(item);
                }
                folderTotal.images.add(item);
                // Only items whose count field is 1 also join the second fixed folder.
                if (item.count == 1) {
                    folderImg.images.add(item);
                }
                // Linear search by name over all folders, fixed ones included. A new name appends
                // a folder, so directory folders follow first-seen order.
                int folderIndex = -1;
                for (int i = 0; i < folders.size(); i++) {
                    if (folders.get(i).name.equals(folderName)) {
                        folderIndex = i;
                        break;
                    }
                }
                if (folderIndex != -1) {
                    folders.get(folderIndex).images.add(item);
                } else {
                    AlbumFolder folder = new AlbumFolder(folderName);
                    folder.images.add(item);
                    folders.add(folder);
                }
            }
            // Called once after the walk, with the two fixed folders present even when no row was
            // kept.
            callback.onFoldersLoaded(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {

    }
}
