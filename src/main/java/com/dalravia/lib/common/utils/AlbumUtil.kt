/*
 * Lets the user pick an image or video from the album or take a photo, optionally crops it to a
 * square with the system crop activity, re-encodes it as JPEG and hands the result to
 * UploadService or back to a WebView. The flow is split across calls: showPhotoChooseSheetDialog
 * or compressFaceIcon stores uploadBean, onRequestPermissionsResult starts the album or camera
 * intent and keeps cameraUri, and onActivityResult routes each request code to an upload or a crop
 * whose target is kept in cropUri. uploadBean's flags choose the intent type, the crop step and
 * the decode size, and the compress step writes imgRatio back into it. getPath turns document,
 * content and file uris into file paths and yields null for paths inside the app's own data
 * directory.
 */
package com.dalravia.lib.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.res.StringIds
import app.statusbar.ContentUriUtils
import app.web.AlbumCallbackSender
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.OptionSelectFbEntity
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.views.comdialog.FbOptionSelectDialog
import UploadHelperHolder.UploadService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * As an object it holds a single cameraUri, cropUri and uploadBean for the whole process, so a
 * second pick started before the first result arrives overwrites what the first one will read.
 */
object AlbumUtil {
    /**
     * The three request codes are distinct so onActivityResult and albumSelectResultToH5 can tell
     * album, camera and crop results apart; only REQUEST_CAMERA is visible to callers.
     */
    private const val REQUEST_ALBUM = 30001
    const val REQUEST_CAMERA = 30002
    private const val REQUEST_CROP = 30003
    /**
     * Set in onRequestPermissionsResult to the uri the camera writes into, and read when the
     * REQUEST_CAMERA result arrives.
     */
    var cameraUri: Uri? = null
    /**
     * Created just before the crop intent starts and read when REQUEST_CROP comes back.
     */
    private var cropUri: Uri? = null
    /**
     * Read for mediaType, type, isNotCrop and hintCamera, and receives imgRatio and the compressed
     * filePath.
     */
    var uploadBean: UpLoadImageBean? = null

    /**
     * Scales down, rotates and re-encodes the image as JPEG into upload/chat_msg.jpg.
     * Returns the original path if writing fails.
     */
    private fun compressImage(context: Context, filePath: String): String {
        // The name is fixed, so every call overwrites the previous output.
        val file = File(DirectoryUtils.getFilesDirectory(context,"upload"), "chat_msg.jpg")
        // The angle is read from the original file before decoding, since the downsampled Bitmap
        // carries no EXIF data; turning the pixels makes the JPEG written below upright without
        // any orientation tag.
        var target = getRotateAngle(filePath)
        var orc = getSmallBitmap(filePath)
        if (target != 0) {
            orc = setRotateAngle(target, orc)
        }
        if (orc != null && orc.height > 0) {
            // The ratio is taken after rotation, so a 1080x1920 portrait decode gives 1080 / 1920
            // = 0.5625.
            uploadBean?.imgRatio = orc.width * 1.0f / orc.height
        }
        var tag: InputStream? = null
        var localFileOutputStream: FileOutputStream? = null
        try {
            val imgStream1 = ByteArrayOutputStream()
            // When decoding failed orc is null and the original path is returned.
            if (orc == null) return filePath
            // The whole JPEG is built in memory at quality 50 and then copied to the file in
            // 1024-byte chunks.
            orc.compress(Bitmap.CompressFormat.JPEG, 50, imgStream1)
            tag = ByteArrayInputStream(imgStream1.toByteArray())
            localFileOutputStream = FileOutputStream(file)
            val b = ByteArray(1024)
            var j: Int
            while (tag.read(b).also { j = it } != -1) {
                localFileOutputStream.write(b, 0, j)
            }
            return file.path
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (tag != null) {
                try {
                    tag.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            try {
                localFileOutputStream?.flush()
                localFileOutputStream?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        // The original path is also returned when an exception was thrown above.
        return filePath
    }

    /**
     * Starts with PICK over images; mediaType 1 switches to the video collection, 2 switches to
     * GET_CONTENT over any type limited to images and videos, and any other value or a null bean
     * keeps images. Returns false when starting the activity throws.
     */
    private fun choosePhotoFromAlbum(activity: Activity, requestCode: Int): Boolean {
        try {
            val intent = Intent("android.intent.action.PICK", null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            when (uploadBean?.mediaType) {
                1-> intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
                2-> {
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                }
            }
            activity.startActivityForResult(intent, requestCode)
            return true
        } catch (e: Exception) {
            Log.d("AlbumUtils", "choosePhotoFromAlbum,e:$e")
        }
        return false
    }

    /**
     * The uri is returned even if starting the camera throws after it was created; it is null only
     * when createCameraUri itself failed.
     */
    private fun choosePhotoFromCamera(activity: Activity, requestCode: Int): Uri? {
        var uri: Uri? = null
        try{
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            uri = createCameraUri(activity)
            // Besides the flags, every camera app that resolves the capture intent gets an
            // explicit grant so it can write into the FileProvider uri.
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            grantedCameraPermission(activity, uri)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            activity.startActivityForResult(intent, requestCode)
        }catch (e:Exception){
            Log.d("AlbumUtils", "choosePhotoFromCamera,e:$e")
        }
        return uri
    }

    // A fresh file is created for every capture so no stale image is read back
    private fun createCameraUri(activity: Activity): Uri {
        // The file lives in the app-specific external files directory; getUriForFile throws
        // IllegalArgumentException unless a FileProvider registered under packageName +
        // ".fileprovider" covers that directory.
        val outputImage = File(activity.getExternalFilesDir(null), "camera_image.jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", outputImage)
    }

    private fun createCropUri():Uri?{
        val outputImage = File(DirectoryUtils.getFilesDirectory(AppFbContext.getContext(),"picture",false), "crop_image.jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Uri.fromFile(outputImage)
    }

    /**
     * Refuses sources that cannot be opened or are below 400 px on a side, each with its own
     * toast; the crop result is a square of outputSize pixels, 600 by default.
     */
    private fun cropImage(activity: Activity, uri: Uri?, outputSize: Int = 600) {
        if(uri == null) return
        if(!canEdit(activity,uri)){
            ToastUtils.showToast(StringIds.pic_fbls_not_edit)
            return
        }
        if(!canUpload(activity,uri)){
            ToastUtils.showToast(StringIds.pic_fbls_upload_limit)
            return
        }
        cropUri = createCropUri()
        cropUri?.let { actionToCropImage(activity, uri, it, REQUEST_CROP, outputSize) }
    }

    /**
     * True only when the resolver hands back a non-null stream; the stream is closed at once.
     */
    private fun canEdit(context: Context,uri: Uri):Boolean{
        return try {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream?.close()
            inputStream != null
        }catch (e:Exception){
            e.printStackTrace()
            false
        }

    }

    // Images smaller than 400 px on either side are rejected
    private fun canUpload(context: Context,uri: Uri):Boolean{
        // When the stream cannot be opened it stays null, no bounds are decoded, and outWidth and
        // outHeight stay below 400, so the check fails.
        var inputStream: InputStream? = null
        try {
            inputStream = uri.let { context.contentResolver.openInputStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inDither = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(inputStream, null, options)
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // A 1080x300 image is rejected because its height 300 is below 400.
        return !(options.outWidth < 400 || options.outHeight < 400);
    }

    /**
     * Only ActivityNotFoundException is caught, turning a device without a crop activity into a
     * toast; return-data false makes the crop activity write into newUri instead of returning the
     * bitmap in the intent.
     */
    private fun actionToCropImage(activity: Activity, oldUri: Uri, newUri: Uri, requestCode: Int, outputSize: Int) {
        try {
            activity.grantUriPermission(activity.application.packageName, oldUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.grantUriPermission(activity.application.packageName, newUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val intent = Intent("com.android.camera.action.CROP")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The crop activity needs access to both the source and the target uri
            grantedCropUriPermission(activity, oldUri)
            grantedCropUriPermission(activity, newUri)
            intent.setDataAndType(oldUri, "image/*")
            // aspectX and aspectY 1 with equal outputX and outputY ask for a square crop of
            // outputSize pixels.
            intent.putExtra("crop", "true")
            intent.putExtra("scale", true)
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", outputSize)
            intent.putExtra("outputY", outputSize)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, newUri)
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("noFaceDetection", true)
            activity.startActivityForResult(intent, requestCode)
        } catch (e:ActivityNotFoundException) {
            ToastUtils.showToast(StringIds.device_fbls_not_support_crop_action)
        }
    }

    /**
     * Grants read and write on the uri to every package whose activity answers the crop intent for
     * image data.
     */
    private fun grantedCropUriPermission(context: Context, uri: Uri) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.type = "image/*"
        intent.data = uri
        if (intent.resolveActivity(context.packageManager) != null) {
            val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    /**
     * Same grant as for the crop, but for every package that answers the image capture intent.
     */
    private fun grantedCameraPermission(context: Context, uri: Uri) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(context.packageManager) != null) {
            val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    // Maps the EXIF orientation of the file to a rotation in degrees
    private fun getRotateAngle(filePath: String?): Int {
        var angle = 0
        val exifInterface: ExifInterface
        try {
            exifInterface = ExifInterface(filePath ?: "")
            // A missing tag defaults to 1, which maps to 0; flipped or transposed orientations
            // also map to 0, as does a file that cannot be read.
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return angle
    }

    /**
     * Decodes the image at [filePath], sampled down to the size needed for the current upload.
     */
    private fun getSmallBitmap(filePath: String?): Bitmap? {
        // The first decode only fills outWidth and outHeight; the second decodes pixels with the
        // chosen sample size. Without an uploadBean no sample size is set and the image decodes at
        // full size.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        uploadBean?.let { bean ->
            if (bean.type == "sticker") {
                // Stickers aim at 240x240, everything else at 1080x1920.
                options.inSampleSize = calculateInSampleSize(options, 240, 240)
            } else {
                options.inSampleSize = calculateInSampleSize(options, 1080, 1920)
            }
        }
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Uses the smaller of the two rounded ratios so neither side is shrunk far below its target.
     * Example: 4000x3000 against 1080x1920 gives widthRatio round(3.70) = 4 and heightRatio
     * round(1.56) = 2, so the sample size is 2.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    private fun newPhotoUri(context: Context, uri: Uri?): Uri? {
        return try {
            uri?.let { uri2 ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(getPath(context, uri2)))
                } else {
                    Uri.parse("file://" + getPath(context, uri2))
                }
            }
        }catch (e:Exception){
            null
        }

    }

    private fun setRotateAngle(angle: Int, bitmap: Bitmap?): Bitmap? {
        if (bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // Filtering is on, and a new Bitmap is returned; a null bitmap passes through
            // unchanged.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return bitmap
    }

    /**
     * Hands the picked, shot or cropped image to the web page; upload type 6 is used for the H5 uploads.
     */
    fun albumSelectResultToH5(webview: WebView, requestCode: Int, intent: Intent?,compress:Boolean = true) {
        var selectUri:Uri? = null
        // The crop result is re-encoded into temp.jpg and uploaded with type 6; if the uri is
        // invalid, no handle exists or the re-encode failed, the page gets an empty path with 1
        // and 1 instead.
        if (requestCode == REQUEST_CROP){
            val cUri = cropUri
            if (isUriValid(webview.context,cUri)) {
                val uploadHandle = AppFbContext.getUploadHandle()
                // getCompressFileFromUri always returns a File, and a failed encode deletes it, so
                // exists() tells success from failure.
                val compressed = cUri?.let { getCompressFileFromUri(webview.context, it) }
                if (uploadHandle != null && compressed != null && compressed.exists()) {
                    UploadService.startUpload(uploadHandle, compressed.absolutePath, null, 6)
                    return
                }
            }
            AlbumCallbackSender.sendAlbumCallback(webview, "", 1, 1)
        }else{
            // Album results carry the uri in the intent, while camera results use the uri stored
            // when the camera was launched.
            selectUri = when(requestCode){
                REQUEST_ALBUM -> intent?.data
                REQUEST_CAMERA -> cameraUri
                else -> null
            }

            // With compress the upload starts from the resolved file path.
            if (compress){
                val uploadHandle = AppFbContext.getUploadHandle()
                if (uploadHandle != null) {
                    selectUri?.let { UploadService.startUpload(uploadHandle, getPath(webview.context,it), null, 6) }
                }
            }else{
                // Without compress the page gets the uri's path with 1 and 0, or an empty path
                // with 1 and 1 when no uri is known.
                selectUri?.let {
                    AlbumCallbackSender.sendAlbumCallback(webview, it.path ?: "", 1, 0)
                } ?: AlbumCallbackSender.sendAlbumCallback(webview, "", 1, 1)
            }
        }
    }

    /**
     * info is stored first because compressImage reads uploadBean for the decode size and writes
     * imgRatio into it; filePath is then replaced by the compressed path, or left as the original
     * when compressing fails.
     */
    fun compressFaceIcon(context: Context, info: UpLoadImageBean): UpLoadImageBean? {
        uploadBean = info
        info.filePath?.let { filePath ->
            uploadBean?.filePath = compressImage(context, filePath)
        }
        return uploadBean
    }

    /**
     * Nothing happens for a missing or empty source; otherwise the upload starts with type 4 and
     * the current uploadBean.
     */
    private fun uploadImg(activity: Activity, uri: Uri?) {
        if(!isUriValid(activity,uri)) return
        val uploadHandle = AppFbContext.getUploadHandle()
        if (uri != null) {
            val bean = uploadBean
            val url = if (bean?.isNotCrop == true) {
                // Uncropped sources go through downsampling and rotation into chat_msg.jpg. A path
                // getPath cannot resolve becomes an empty string, which compressImage returns
                // unchanged because nothing decodes from it.
                compressImage(activity, getPath(activity, uri)?:"")
            } else {
                // Cropped sources are only re-encoded into temp.jpg; if that failed, the url is
                // null.
                getCompressFileFromUri(activity,uri).takeIf { it.exists() }?.absolutePath
            }
            UploadService.startUpload(uploadHandle, url, uploadBean, 4)
        }
    }

    /**
     * Re-encodes the image behind [uriClipUri] as JPEG into upload/temp.jpg.
     * The file is returned in every case, also when reading or writing fails.
     */
    fun getCompressFileFromUri(context: Context, uriClipUri: Uri): File {
        // temp.jpg differs from compressImage's chat_msg.jpg, so both outputs can exist side by
        // side, and each call overwrites its own file.
        val file = File(DirectoryUtils.getFilesDirectory(context,"upload"), "temp.jpg")
        var tag: InputStream? = null
        var localFileOutputStream: FileOutputStream? = null
        try {
            val bitmap = try {
                // use closes the stream; a null stream decodes to null, and the compress call
                // below then throws into the outer catch.
                context.contentResolver.openInputStream(uriClipUri).use { BitmapFactory.decodeStream(it) }
            }catch (e:Exception){throw e}
            val imgStream1 = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, imgStream1)
            tag = ByteArrayInputStream(imgStream1.toByteArray())
            localFileOutputStream = FileOutputStream(file)

            val b = ByteArray(1024)
            var j: Int
            while (tag.read(b).also { j = it } != -1) {
                localFileOutputStream.write(b, 0, j)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        } finally {
            if (tag != null) {
                try {
                    tag.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            try {
                localFileOutputStream?.flush()
                localFileOutputStream?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Returning from finally returns the file even when decoding or writing threw; the
            // file is then deleted, so it holds neither an empty nor an earlier image.
            return file
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, leaving the stored uris and uploadBean as they
        // were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ALBUM -> if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // Decoding only the bounds gives outMimeType without loading pixels; when
                    // filePath is null nothing decodes, outMimeType stays null and the GIF branch
                    // is skipped.
                    val options1 = BitmapFactory.Options()
                    options1.inJustDecodeBounds = true
                    val filePath = getPath(activity, uri)
                    BitmapFactory.decodeFile(filePath, options1)
                    // GIFs are uploaded as they are, without cropping
                    if (options1.outMimeType != null && options1.outMimeType.contains("gif") && uploadBean?.isNotCrop == true) {
                        UploadService.startUpload(AppFbContext.getUploadHandle(), filePath, uploadBean, 4)
                        return
                    }

                    // The rewrapped uri is needed only for cropping; the uncropped branch passes
                    // the original intent uri.
                    val uri2 = newPhotoUri(activity, data.data)
                    if (uploadBean?.isNotCrop == true) {
                        uploadImg(activity, data.data)
                        return
                    }
                    cropImage(activity, uri2)
                }
            }
            REQUEST_CAMERA -> {
                // A capture that left the file missing or empty is dropped without a message.
                if(!isUriValid(activity, cameraUri)) return
                if (uploadBean?.isNotCrop == true) {
                    uploadImg(activity, cameraUri)
                } else {
                    cropImage(activity, cameraUri)
                }
            }
            // A crop is started only when isNotCrop was not true, so uploadImg takes the
            // getCompressFileFromUri branch unless uploadBean changed in between.
            REQUEST_CROP -> uploadImg(activity, cropUri)
        }
    }


    // Request code 4 opens the album, 8 opens the camera
    fun onRequestPermissionsResult(activity: Activity,requestCode: Int, grantResults: IntArray): Boolean {
        // The first denied permission shows the toast for its request code and stops; an empty
        // grantResults array skips the loop and goes on to launch.
        for (i in grantResults.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                when (requestCode) {
                    8 -> {
                        ToastUtils.showToast(StringIds.permiss_fbls_no_pz)
                    }
                    4 -> {
                        ToastUtils.showToast(StringIds.permiss_fbls_no_rd)
                    }
                }
                return false
            }
        }
        return when (requestCode) {
            4 -> choosePhotoFromAlbum(activity, REQUEST_ALBUM)
            8 -> {
                // The camera target lives in external app storage, so capture is only started
                // while external storage is mounted.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    cameraUri = choosePhotoFromCamera(activity, REQUEST_CAMERA)
                    true
                } else {
                    ToastUtils.showToast(StringIds.storage_fbls_unusual)
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Shows the sheet to pick an image from the album or the camera.
     * @param activity
     * @param uploadBean
     */
    fun showPhotoChooseSheetDialog(activity: FragmentActivity, uploadBean: UpLoadImageBean, dismiss: ((Boolean) -> Unit)? = null) {
        // Replaces the shared uploadBean that the later result handling reads.
        this.uploadBean = uploadBean
        // The album opens directly only when the permission check passes; the camera option
        // instead requests permission with code 8 and continues in onRequestPermissionsResult.
        val list = arrayListOf(OptionSelectFbEntity(AppFbContext.getContext().getString(StringIds.editinfo_fbls_from_photo), menuBlock = { if(PermissionUtils.checkAlbumOpenPermissions(activity)){ choosePhotoFromAlbum(activity, REQUEST_ALBUM) }}))
        // The camera option is added only when hintCamera is exactly false, so a null value hides
        // it as well.
        if(uploadBean.hintCamera == false) list.add(OptionSelectFbEntity(AppFbContext.getContext().getString(StringIds.editinfo_fbls_from_camera), menuBlock = { PermissionUtils.requestCameraPermissions(activity, 8)}))
        FbOptionSelectDialog.OptionSelectBuilder(0).setOptionList(list).setOnDismiss { dismiss?.invoke(it) }.build().show(activity.supportFragmentManager, FbOptionSelectDialog::class.java.name)
    }

    /**
     * Accepts a uri whose path names an existing non-empty file. Otherwise, on M and above, the
     * resolver is tried: FileNotFoundException means invalid, any other IOException still counts
     * as valid, and a null uri is invalid.
     */
    fun isUriValid(context: Context, uri: Uri?): Boolean {
        uri?.let<Uri,Unit> {
            return try {
                File(it.path).apply {
                    if(exists() && length() > 0){
                        return true
                    }
                }
                // Below M only plain files are accepted
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
                context.contentResolver.openInputStream(it)?.close()
                true
            }catch (e:FileNotFoundException){
                false
            }catch (e:IOException){
                true
            }
        }
        return false
    }

    /**
     * Handles external-storage, downloads and media document uris, plain content and file uris,
     * and falls back to uri.path. Whatever path results is dropped to null when it lies inside the
     * app's data directory.
     */
    fun getPath(context: Context, uri: Uri): String? {
        return (if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids have the form "type:rest"; for external storage the type is the
                // volume name.
                val split = docId.split(":").toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    // A primary-storage id such as "primary:DCIM/a.jpg" is mapped under the
                    // storage root.
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else {
                    // Secondary volumes are not mapped and the raw uri path is returned.
                    uri.path
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                // A download id that is not numeric yields no path.
                id.toLongOrNull()?.let { ContentUriUtils.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it), null, null) }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // The type picks the media table; any other type leaves contentUri null.
                val type = split[0]

                var contentUri: Uri? = null
                when(type){
                    "image"->{
                        contentUri =  MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                // The part after the colon is the row id matched against _id.
                val selectionArgs = arrayOf(split[1])
                ContentUriUtils.getDataColumn(context, contentUri, selection, selectionArgs)
            } else {
                uri.path
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For the Photos app's authority the last path segment is returned as the path; other
            // content uris are looked up through their data column.
            if ("com.google.android.apps.photos.content" == uri.authority) uri.lastPathSegment else ContentUriUtils.getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            uri.path
        } else uri.path).takeUnless { isInsideAppDataDir(context, it) }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. With dataDir
     * "/data/user/0/pkg", "/data/user/0/pkg/files/a.jpg" is inside, while
     * "/data/user/0/pkg2/a.jpg" is not because the separator is appended. A null path counts as
     * outside, and a path that cannot be canonicalized counts as inside, so getPath returns null
     * for it.
     */
    private fun isInsideAppDataDir(context: Context, path: String?): Boolean {
        if (path == null) return false
        return try {
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            val file = File(path).canonicalPath
            file == dataDir || file.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }
}
