package com.app.sytetix.imchat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommonAlertBinding
import app.res.logout
import app.ui.binding.ContentFblsMultiplePreviewBinding
import app.ui.binding.ImImageBinding
import app.view.util.ProxyUrlResolver
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.imchat.ChatJobsTest.Companion.account
import com.app.sytetix.imchat.ChatJobsTest.Companion.layout
import com.app.sytetix.imchat.ChatJobsTest.Companion.openChat
import com.app.sytetix.imchat.ChatJobsTest.Companion.post
import com.app.sytetix.imchat.chatpicview.FbImageActivity
import com.app.sytetix.imchat.chatpicview.FbMultiplePreActivity
import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment
import com.app.sytetix.imchat.view.ParticularPicFbView
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.google.android.exoplayer2.Player
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The chat's full-screen viewers, reached by a tap in a chat (own sandbox: the IM stand-in's conversations stay apart from the other chat tests). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.app.sytetix.imchat.viewers"])
class ChatViewersTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    @After
    fun settle() {
        Screens.passTime(1500)
        logout()
    }

    /** Sends a message of the kit's or the app's type from another account to the one logged in. */
    private fun receive(from: JSONObject, objectName: String, content: JSONObject, uid: String) {
        post("im/send", "token" to from.getString("im_token"), "type" to "PRIVATE", "target" to app.res.getUser().userId,
            "object_name" to objectName, "content" to content.toString(), "uid" to uid, "sent_time" to System.currentTimeMillis().toString())
    }

    private fun upload(name: String, bytes: ByteArray) = (URL(System.getProperty("fb.api.url") + "/upload/" + name).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        outputStream.use { it.write(bytes) }
        responseCode
    }

    /** A second of silence as a WAV file (16-bit mono PCM, 8 kHz): a clip any player plays. */
    private fun wav(): ByteArray {
        val data = 16000
        return java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data).array()
    }

    /** Taps the content of the chat's row that is n from the bottom (0 = the last). */
    private fun tapRow(chat: ChatActivity, n: Int) {
        layout(chat.window.decorView)
        val list = chat.findViewById<RecyclerView>(R.id.rc_message_list)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        val row = list.layoutManager!!.getChildAt(list.layoutManager!!.childCount - 1 - n) as ViewGroup
        (1 until row.childCount).firstNotNullOf { clickable(row.getChildAt(it)) }.performClick()
        Screens.passTime(1000)
    }

    /** A tap on a received photo shows it full screen (FbImageActivity); a tap on a video plays it there (ExoPlayer, through the cache proxy). */
    @Test
    fun photosAndVideosOpenFullScreen() {
        val main = Screens.login("leo@seed.example")
        val api = System.getProperty("fb.api.url")
        upload("chat.jpg", com.app.sytetix.media.MediaJobsTest.jpeg(300))
        upload("clip.wav", wav())
        val ava = account("ava@seed.example")
        receive(ava, "RC:ImgMsg", JSONObject().put("imageUri", "$api/files/chat.jpg"), "i1")
        receive(ava, "RC:SightMsg", JSONObject().put("sightUrl", "$api/files/clip.wav").put("duration", 1), "v1")
        val chat = openChat(main, ava.getString("user_id"))
        Screens.passTime(2000)
        tapRow(chat, 1)
        val photo = Screens.follow(3000) as FbImageActivity
        Screens.passTime(2000)
        val shown = photo.binding as ImImageBinding
        assertTrue(shown.imImageView.visibility == View.VISIBLE && shown.imImageView.drawable != null)
        shown.imImageExit.performClick()
        assertTrue(photo.isFinishing)
        tapRow(chat, 0)
        val video = Screens.follow(3000) as FbImageActivity
        Screens.passTime(2000)
        val fragment = video.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        // played to its end, the control bar showing where
        assertEquals(Player.STATE_ENDED, fragment.exoPlayer.playbackState)
        assertEquals(listOf("00:01", "00:01"), Screens.texts(fragment.binding.videoControl.root))
        assertTrue(ProxyUrlResolver.getProxyUrl2("$api/files/clip.wav").startsWith("file:"))
        // at its end one tap on the control's play/pause replays it from the start
        fragment.binding.videoControl.root.findViewById<View>(R.id.ivVideoPlayPause).performClick()
        Screens.passTime(200)
        assertTrue(fragment.exoPlayer.playWhenReady)
    }

    /** A photo whose image can't be loaded (missing on the server) shows the failed state, not a blank viewer. */
    @Test
    fun missingPhotoShowsFailure() {
        val main = Screens.login("noah@seed.example")
        val ava = account("ava@seed.example")
        receive(ava, "RC:ImgMsg", JSONObject().put("imageUri", System.getProperty("fb.api.url") + "/files/missing.jpg"), "i2")
        val chat = openChat(main, ava.getString("user_id"))
        Screens.passTime(2000)
        tapRow(chat, 0)
        val shown = (Screens.follow(3000) as FbImageActivity).binding as ImImageBinding
        val failed = shown.root.context.getString(R.string.im_fbls_image_failed)
        val end = System.currentTimeMillis() + 10_000
        while (shown.imImageText.text.toString() != failed && System.currentTimeMillis() < end) Screens.passTime(100)
        assertEquals(failed, shown.imImageText.text.toString())
        assertTrue(shown.imFailImage.visibility == View.VISIBLE && shown.imImageText.visibility == View.VISIBLE)
    }

    /**
     * Opened private multiple photos (privacy/preview on the first tap) show full screen on the next tap at the
     * tapped one ("2 of 3"); paging moves the counter and the thumbnail mark; the viewing time counts down and its end
     * closes the viewer through the "destroyed" notice.
     */
    @Test
    fun multiplePrivatePhotosPage() {
        val main = Screens.login("mia@seed.example")
        val api = System.getProperty("fb.api.url")
        val zoe = account("zoe@seed.example")
        val items = JSONArray((1..3).map { JSONObject().put("id", it).put("type", 0).put("url", "$api/files/p$it") })
        receive(zoe, "connectfriends:privacy_multiple",
            JSONObject().put("content", JSONObject().put("type", 0).put("num", 3).put("original_msgid", "m1").put("list", items).toString()), "m1")
        val chat = openChat(main, zoe.getString("user_id"))
        Screens.passTime(2000)
        layout(chat.window.decorView)
        fun tapPicture() {
            chat.findViewById<ParticularPicFbView>(R.id.threePic).findViewById<View>(R.id.ivImageRT).performClick()
            Screens.passTime(2000)
            layout(chat.window.decorView)
        }
        tapPicture()
        tapPicture()
        val viewer = Screens.follow(3000) as FbMultiplePreActivity
        Screens.passTime(500)
        val b = viewer.binding as ContentFblsMultiplePreviewBinding
        assertEquals("2 of 3", b.previewPosition.text.toString())
        b.pager.setCurrentItem(2, false)
        Screens.passTime(300)
        assertEquals("3 of 3" to 2, b.previewPosition.text.toString() to viewer.previewAdapter!!.selectedPosition)
        // the row's viewing time (del_time, 10 s) counts down here (the main looper's clock moved on); at its end the
        // media is gone and only confirm closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(b.timerText.visibility == View.VISIBLE && b.timerText.text.startsWith("00:00:0"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val gone = viewer.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().single()
        assertTrue(!gone.isCancelable && b.timerText.visibility != View.VISIBLE)
        (gone.binding as CommonAlertBinding).confirmButton.performClick()
        assertTrue(viewer.isFinishing)
    }
}
