/*
 * Checks and requests runtime permissions for a list of permission names, looking up each one's
 * group through PermissionLookup. requestMissingPermissions collects those not granted to the
 * activity and asks for all of them in one request. hasPermissions returns false at the first
 * permission not granted.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.permissions.PermissionLookup;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils2 {
    @TargetApi(23)
    public static void requestMissingPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing is requested, since permissions are granted at install time, and an
        // empty array also returns early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length != 0) {
            List<String> missingPermissions = new ArrayList<>();
            for (String permission : permissions) {
                String permissionGroup;
                boolean permissionGranted = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionGroup = PermissionLookup.getPermissionGroup(permission);
                } else {
                    permissionGroup = null;
                }
                // Inside the API 23 guard this condition reduces to the grant check, so a null
                // activity marks every permission as missing.
                if ((permissionGroup != null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        && (activity == null || activity.checkCallingOrSelfPermission(permission) != 0)) {
                    permissionGranted = false;
                }
                if (!permissionGranted) {
                    missingPermissions.add(permission);
                }
            }
            // With a null activity the list is built but no request is made, and results come back
            // through the activity's permission-result callback with requestCode.
            if (missingPermissions.size() > 0 && activity != null) {
                activity.requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
            }
        }
    }

    public static boolean hasPermissions(Context ctx, String[] permissions) {
        if (permissions.length == 0) {
            return true;
        }
        for (String permission : permissions) {
            boolean permissionGranted;
            String permissionGroup;
            String romInfo = "";
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                romInfo = (String) c.getMethod("get", new Class[]{String.class, String.class}).invoke(c, new Object[]{"ro.build.display.id", romInfo});
            } catch (Exception e) {
            }
            // The result of this ROM check is not used.
            if (romInfo != null) {
                romInfo.toLowerCase().contains("flyme");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionGroup = PermissionLookup.getPermissionGroup(permission);
            } else {
                permissionGroup = null;
            }
            // Below API 23 the group is always null, so every permission counts as granted. From
            // API 23 on, a permission needs a non-null context and PERMISSION_GRANTED, which is 0.
            permissionGranted = (permissionGroup == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    || (ctx != null && ctx.checkCallingOrSelfPermission(permission) == 0);
            if (!permissionGranted) {
                return false;
            }
        }
        return true;
    }
}
