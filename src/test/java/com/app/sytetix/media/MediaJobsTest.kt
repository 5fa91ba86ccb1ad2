package com.app.sytetix.media

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewConfiguration
import app.dialog.AlbumChooseBinding
import app.dialog.WebContentBinding
import app.res.loadImage
import app.res.ImageLoader
import app.view.util.ProxyUrlResolver
import app.ui.binding.FblsAppHeadBinding
import com.app.sytetix.logininfo.usersetting.FbAppHeadActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import android.view.ViewGroup
import app.dialog.OptionSelectDialogBinding
import app.web.JsBridge
import app.res.ImageLoader.IdResources
import com.app.sytetix.Screens
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.comentity.ImageShowIntent
import com.dalravia.lib.common.databinding.ActivityFblsImgViewBinding
import com.dalravia.lib.common.picselect.FbAlbumChooseActivity
import com.dalravia.lib.common.picselect.ImgPreviewActivity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.FbOptionSelectDialog
import com.dalravia.lib.common.webcore.WebActivity
import org.junit.ClassRule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import javax.imageio.ImageIO

/** Media jobs from the app's start against the server stand-in; the device's camera, crop and album answer as the test. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
        private val api get() = System.getProperty("fb.api.url")

        fun jpeg(size: Int): ByteArray = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
    }

    /** The device's album: two photos in the MediaStore files table. */
    class Album : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(p).apply {
                photos.forEachIndexed { i, f -> addRow(arrayOf(f.path, f.name, 0L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, f.length(), i + 1, 0)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            val photos = (1..2).map { File.createTempFile("photo$it", ".jpg").apply { writeBytes(jpeg(500)) } }
        }
    }

    private fun signedIn() = Screens.signedIn("mia@seed.example")

    private val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)

    /** A page asks for a cropped photo; the camera shoots it, the system crop cuts it, it goes up through global/fileupload and the CDN url comes back to the page. */
    @Test
    fun pagePhotoIsShotCroppedUploadedAndAnswered() {
        val main = signedIn()
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1, FbWebIntent("files/terms")))
        val page = Screens.follow(5_000) as WebActivity
        val web = (page.binding as WebContentBinding).idContentWebview
        (shadowOf(web).getJavascriptInterface("WKWebViewJavascriptBridge") as JsBridge).JSPhotoAlbum("{\"crop\":1,\"upload\":1}")
        Screens.passTime(300)
        val sheet = page.supportFragmentManager.findFragmentByTag(FbOptionSelectDialog::class.java.name) as FbOptionSelectDialog
        val options = (sheet.binding as OptionSelectDialogBinding).contentLayout
        assertEquals(2, options.childCount)
        options.getChildAt(1).performClick()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        page.onRequestPermissionsResult(8, arrayOf(Manifest.permission.CAMERA), granted)

        // the camera app writes its photo to the uri it was given
        val shot = shadowOf(page).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        assertTrue(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().endsWith("/camera_image.jpg"))
        File(page.getExternalFilesDir(null), "camera_image.jpg").writeBytes(jpeg(800))
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null)

        // the system crop writes the square it cut to its output
        val crop = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        assertEquals(600, crop.intent.getIntExtra("outputX", 0))
        File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(jpeg(600))
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, null)
        Screens.passTime(3000)
        // a busy machine may answer later
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(web).lastEvaluatedJavascript == null && System.currentTimeMillis() < end) Screens.passTime(100)

        val js = shadowOf(web).lastEvaluatedJavascript
        val cdn = Regex("\"path\":\"([^\"]+)\"").find(js.orEmpty())?.groupValues?.get(1)
        assertTrue(js, js.orEmpty().startsWith("javascript:JSPhotoAlbumCallBack(") && cdn != null && cdn.startsWith("$api/files/"))
        // the file the page now names is the one the app put on the server
        val uploaded = URL(cdn!!).readBytes()
        assertArrayEquals(File(page.getExternalFilesDir("upload"), "temp.jpg").readBytes(), uploaded)
    }

    /** Route 2002 shows the album grid; a tick picks a photo that goes back to the caller, a tap previews it full screen. */
    @Test
    fun albumGridPicksAndPreviews() {
        Robolectric.setupContentProvider(Album::class.java, MediaStore.AUTHORITY)
        val main = signedIn()
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(2002).apply { requestCode = 77 })
        val picker = Screens.follow(5_000) as FbAlbumChooseActivity
        picker.onRequestPermissionsResult(32, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), granted)
        Screens.passTime(1000)
        val grid = (picker.binding as AlbumChooseBinding).albumRecyclerView
        val cell = { i: Int ->
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // the camera cell first, then the album's photos
        assertEquals(3, grid.adapter!!.itemCount)

        cell(2).findViewById<View>(IdResources.fl_check_img).performClick()
        val picked = shadowOf(picker).resultIntent.getStringExtra("intentJsonParam")!!
        assertTrue(picked, picked.contains(Album.photos[1].path))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        cell(1).findViewById<View>(IdResources.root).performClick()
        val preview = Screens.follow(5_000) as ImgPreviewActivity
        assertEquals(listOf(Album.photos[0].path), preview.showIntent!!.imageList)
        (preview.binding as ActivityFblsImgViewBinding).pageClose.performClick()
        assertTrue(preview.isFinishing)

        // the pager over several images counts its pages
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(6, ImageShowIntent().apply {
            imageList = ArrayList(Album.photos.map { it.path }); imagePosition = 1 }))
        val pager = (Screens.follow(5_000) as ImgPreviewActivity).binding as ActivityFblsImgViewBinding
        assertEquals("2/2", pager.pageNumber.text.toString())
        pager.imagePager.currentItem = 0
        assertEquals("1/2", pager.pageNumber.text.toString())
    }

    /** The preview's picture closes the preview at a single tap. */
    @Test
    fun previewClosesAtATapOnThePicture() {
        val main = signedIn()
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(6, ImageShowIntent().apply { imageList = arrayListOf(Album.photos[0].path) }))
        val preview = Screens.follow(5_000) as ImgPreviewActivity
        // the one page's picture
        Screens.tap((preview.binding as ActivityFblsImgViewBinding).imagePager.findViewById(IdResources.full_image))
        // a single tap is confirmed once the double-tap time has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
        assertTrue(preview.isFinishing)
    }

    /** A web page's photo picked from the album with no extension in its file name goes up and its url comes back to the page. */
    @Test
    fun albumPhotoWithoutExtensionIsUploaded() {
        val main = signedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1, FbWebIntent("files/terms")))
        val page = Screens.follow(5_000) as WebActivity
        val web = (page.binding as WebContentBinding).idContentWebview
        (shadowOf(web).getJavascriptInterface("WKWebViewJavascriptBridge") as JsBridge).JSPhotoAlbum("{\"upload\":1}")
        Screens.passTime(300)
        val sheet = page.supportFragmentManager.findFragmentByTag(FbOptionSelectDialog::class.java.name) as FbOptionSelectDialog
        (sheet.binding as OptionSelectDialogBinding).contentLayout.getChildAt(0).performClick()
        // the album hands back a photo whose file name has no dot
        val pick = shadowOf(page).nextStartedActivityForResult
        val photo = File(Files.createTempDirectory("album").toFile(), "photo").apply { writeBytes(jpeg(400)) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(web).lastEvaluatedJavascript == null && System.currentTimeMillis() < end) Screens.passTime(100)
        val cdn = Regex("\"path\":\"([^\"]+)\"").find(shadowOf(web).lastEvaluatedJavascript.orEmpty())?.groupValues?.get(1)
        assertTrue(shadowOf(web).lastEvaluatedJavascript, cdn != null && cdn.startsWith("$api/files/"))
    }

    /** The photo picked for an avatar slot goes through uCrop at 3:4 and fills the slot. */
    @Test
    fun avatarPhotoIsCroppedWithUCrop() {
        signedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val head = Robolectric.buildActivity(FbAppHeadActivity::class.java).setup().get()
        (head.viewBinding as FblsAppHeadBinding).profilePhoto1.performClick()
        val pick = shadowOf(head).nextStartedActivityForResult
        shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Album.photos[0])))
        val crop = shadowOf(head).nextStartedActivityForResult
        assertEquals(listOf(3f, 4f), listOf(crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)))
        // the person confirms the crop
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        val toolbar = (cropper.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        toolbar.getChildAt(1).performClick()
        shadowOf(head).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val output = UCrop.getOutput(shadowOf(cropper).resultIntent)!!.path!!
        assertEquals(output, head.getPhotoCell(0)!!.url)
        assertTrue(File(output).length() > 0)
    }

    /** A server image loads through Glide into its view; a video url goes to ExoPlayer (VideoPlayerView) through the local cache proxy, which fetches it once and hands out the cached file after. */
    @Test
    fun imageLoadsAndVideoGoesThroughTheCacheProxy() {
        val main = signedIn()
        (URL("$api/upload/pic.jpg").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write(jpeg(300)) }
            responseCode
        }
        val results = mutableListOf<Int>()
        val view = android.widget.ImageView(main)
        main.addContentView(view, ViewGroup.LayoutParams(300, 300))
        view.loadImage(main, "$api/files/pic.jpg", result = ImageLoader.ResultCallback { code, _ -> results.add(code) })
        Screens.passTime(3000)
        assertEquals(listOf(1001, 1003), results)

        val video = "$api/files/res_1"
        val proxied = ProxyUrlResolver.getProxyUrl2(video)
        assertTrue(proxied, proxied.startsWith("http://127.0.0.1:"))
        // the player reads the video through the proxy, which keeps a copy
        player.view.VideoPlayerView(main).loadVideo(proxied)
        Screens.passTime(2000)
        assertTrue(ProxyUrlResolver.getProxyUrl2(video).startsWith("file:"))
    }
}
