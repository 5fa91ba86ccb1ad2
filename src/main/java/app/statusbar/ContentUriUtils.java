/*
 * Looks up the file path stored in the _data column of the first row a content resolver query
 * returns. It returns null when no row matches or the column is rejected.
 */
package app.statusbar;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ContentUriUtils {
    public static String getDataColumn(Context context, Uri data, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String filePath = null;
        try {
            cursor = context.getContentResolver().query(data, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
                // and the catch turns that into null.
                filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return filePath;
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
