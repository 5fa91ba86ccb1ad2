/*
 * Keeps two process-wide mutable lists of picked images and videos, which every caller shares.
 */
package app.res;

import com.dalravia.lib.common.comentity.FbMediaEntity;

import java.util.ArrayList;

public final class PickedMedia {
    public static ArrayList<FbMediaEntity> pickedImages = new ArrayList<>();
    public static ArrayList<FbMediaEntity> pickedVideos = new ArrayList<>();
}
