/*
 * Maps a permission name to its Android permission group with a string switch. Both storage
 * permissions share the STORAGE group.
 */
package app.permissions;

import android.Manifest;

/** The permission group of the runtime permissions the app declares; null for the others. */
public final class PermissionLookup {
    /**
     * All members are static, so no instance is needed.
     */
    private PermissionLookup() {}

    /**
     * permission must not be null, because a Java switch on a null String throws
     * NullPointerException before any case is tried.
     */
    public static String getPermissionGroup(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return Manifest.permission_group.CAMERA;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return Manifest.permission_group.STORAGE;
            case Manifest.permission.READ_MEDIA_IMAGES:
                return Manifest.permission_group.READ_MEDIA_VISUAL;
            default:
                return null;
        }
    }
}
