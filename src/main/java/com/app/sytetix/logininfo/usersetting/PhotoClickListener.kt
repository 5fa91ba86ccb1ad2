/*
 * Handles taps on one photo slot of FbAppHeadActivity, where index names the slot. Tapping a
 * filled slot other than slot 0 opens an action sheet with a single item that deletes the photo or
 * video through ClearPhotoAction. Any other tap picks a target slot and stores it in the
 * activity's currentIndex. It then opens a single-item media picker with result code 30001, or, if
 * permissions are missing, requests storage or media permissions with request code 4.
 */
package com.app.sytetix.logininfo.usersetting

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.View
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongUtils
import io.rong.imlib.RongIMClient

class PhotoClickListener(val activity: FbAppHeadActivity, val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Slot 0 never reaches the delete sheet because of index > 0; a slot counts as filled when
        // its view tag is non-null and its text is non-empty.
        if (index > 0 && null != activity.photoViews[index].tag && activity.photoViews[index].tag.toString().isNotEmpty()) {
            activity.getPhotoCell(index)?.let { photo ->
                ActionSheetDialog(
                    mutableListOf(
                        ActionMenuItem(if (photo.type == 0) {
                            activity.getString(R.string.delete_fbls_photo)
                        } else {
                            activity.getString(R.string.delete_fbls_video)
                        }, menuBlock = ClearPhotoAction(
                            activity, index
                        ))
                    )
                ).show(activity.supportFragmentManager, ActionSheetDialog::class.java.name)
            }

        } else {
            // Without media in the tapped slot, use the first slot that has none, else slot 0
            var selectIndex = index
            // Only a null url starts the scan, so an empty-string url keeps the tapped slot. For
            // example, if slot 4 has a null url, slots 0 and 1 are filled and slot 2 is empty,
            // selectIndex becomes 2.
            if (activity.getPhotoCell(index)?.url == null) {
                selectIndex = 0
                for ((viewIndex, _) in activity.photoViews.withIndex()) {
                    if (activity.getPhotoCell(viewIndex)?.url.isNullOrEmpty()) {
                        selectIndex = viewIndex
                        break
                    }
                }
            }

            activity.currentIndex = selectIndex

            // When RongUtils reports the Tiramisu SDK and target, the separate image and video
            // read permissions are requested; otherwise READ_EXTERNAL_STORAGE is.
            val permissions =
                if (RongUtils.checkSDKVersionAndTargetIsTIRAMISU(activity)) arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (PermissionCheckUtil.checkPermissions(activity, permissions)) {
                val containVideo = RongConfigCenter.conversationConfig().rc_media_selector_contain_video
                // Slot 0 only ever offers images; the other slots also offer videos when the Rong
                // conversation config includes video in the media selector.
                val openVideo = if (activity.currentIndex == 0) false else containVideo
                PictureSelector.create(activity)
                    .openGallery(if (openVideo) PictureMimeType.ofAll() else PictureMimeType.ofImage())
                    .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .videoDurationLimit(RongIMClient.getInstance().videoLimitTime)
                    .maxSelectNum(1)
                    .actionUse(1)
                    .videoDurationLimit(15)
                    .previewVideo(true).crop(1)
                    .imageSpanCount(3).isGif(true)
                    .forResult(30001)
            } else {
                PermissionCheckUtil.requestPermissions(activity, permissions, 4)
            }
        }
    }
}
