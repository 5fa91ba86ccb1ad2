package com.app.sytetix.main.privacy

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.DialogFragment
import app.main.tabs.MainPagerAdapter
import app.res.logout
import app.dialog2.MessageDialog
import app.ui.binding.DialogFblsPrivacyBinding
import app.ui.binding.MainContentBinding
import app.ui.binding.MediaPreviewBinding
import app.ui.binding.PrivacyListBinding
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.FbPrivacyListIntent
import com.app.sytetix.logininfo.FbAccountViewModel
import com.app.sytetix.main.MainActivity
import com.app.sytetix.imchat.ChatJobsTest
import com.app.sytetix.main.me.PageEditFbActivity
import com.app.sytetix.main.me.ProfileFragment
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL

/**
 * Private media from the app's start against the server stand-in: a seeded user logs in
 * by e-mail and reaches MainActivity; then each job runs as a person would use it.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private fun loginToMain(email: String): MainActivity {
        logout()
        val splash = Screens.launch()
        Screens.passTime(1000)
        FbAccountViewModel().emailLogin(email, "seed")
        Screens.passTime(2000)
        while (Screens.nextStarted() != null) Unit
        AppFbContext.getRouteParser()!!.parserRouteAction(splash, RouteActionEntity(2))
        val main = Screens.follow(5_000) as MainActivity
        Screens.passTime(300)
        return main
    }

    /** Stores a photo on the server as the app's upload would (file, then privacy/uploadmedia). */
    private fun serverPhoto(name: String): FbMediaEntity {
        var added: FbMediaEntity? = null
        FbAppRepository.addPrivacyMedia(0, "${System.getProperty("fb.api.url")}/files/$name").subscribe({ added = it }, {})
        Screens.passTime(800)
        return added!!
    }

    private fun openList(from: Activity, requestCode: Int = 0): UserPrivacyListActivity {
        AppFbContext.getRouteParser()!!.parserRouteAction(from, RouteActionEntity(12).apply {
            this.requestCode = requestCode
            param = FbPrivacyListIntent().apply { request_code = requestCode }
        })
        return Screens.follow(3_000) as UserPrivacyListActivity
    }

    private fun rowView(list: UserPrivacyListActivity, position: Int): View {
        Screens.passTime(300)
        val rv = (list.binding as PrivacyListBinding).pictureRecyclerView.view
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.mediaImage)
    }

    private fun media(list: UserPrivacyListActivity) = list.getRecyclerSupport().infos.mapNotNull { it.data as? FbMediaEntity }

    /** The album the edit screen's private tab opens (privacy/mediafiles) shows the stored media; pulling down reloads it. */
    @Test
    fun listShowsStoredMediaAndReloads() {
        val main = loginToMain("ava@seed.example")
        val first = serverPhoto("a1.jpg")
        // The edit screen's private tab: a tap on its private-album entry loads the album and opens the list with it.
        val pager = (main.binding as MainContentBinding).mainViewpager
        ((pager.adapter as MainPagerAdapter).fragments[3] as ProfileFragment).binding.userEdit.performClick()
        val edit = Screens.follow(3_000) as PageEditFbActivity
        edit.binding.tabLayout.getTabAt(1)!!.select()
        Screens.passTime(2000)
        ChatJobsTest.tap(edit.window.decorView, edit.getString(R.string.privacy_fbls_title))
        val list = Screens.follow(3_000) as UserPrivacyListActivity
        assertEquals(listOf(-1, 0), media(list).map { it.type })
        assertEquals(first.id, media(list)[1].id)
        val second = serverPhoto("a2.jpg")
        list.getRecyclerSupport().startHeaderRefresh()
        Screens.passTime(1500)
        assertEquals(listOf(second.id, first.id), media(list).drop(1).map { it.id })
    }

    /** The add tile opens the picker; the picked photo is uploaded, stored on the server and listed. */
    @Test
    fun pickedPhotoIsUploadedAndListed() {
        val main = loginToMain("mia@seed.example")
        val list = openList(main)
        shadowOf(list.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        rowView(list, 0).performClick()
        val pick = shadowOf(list).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val bytes = "jpeg bytes of a private photo".toByteArray()
        val uri = Uri.parse("content://picker.test/photo.jpg")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        shadowOf(list.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(1, media(list)[1].localStatus)
        Screens.passTime(4000)
        val row = media(list)[1]
        assertEquals(0, row.localStatus)
        assertTrue(list.uploadingMedia.isEmpty())
        assertArrayEquals(bytes, URL(row.url).readBytes())
        var stored: List<FbMediaEntity>? = null
        FbAppRepository.getPrivacyMediaData(1, "").subscribe({ stored = it }, {})
        Screens.passTime(800)
        // (Lists left open by earlier tests of this class also hear the upload and add it again.)
        assertTrue(stored!!.any { it.id == row.id && it.url == row.url })
    }

    /** A tile opens the viewer (route 13); delete asks, removes it on the server, closes and drops the row; sending returns it to the caller. */
    @Test
    fun viewerDeletesAndSends() {
        val main = loginToMain("leo@seed.example")
        serverPhoto("l1.jpg")
        val kept = serverPhoto("l2.jpg")
        val list = openList(main)
        list.getRecyclerSupport().startHeaderRefresh()
        Screens.passTime(1500)
        rowView(list, 2).performClick()
        val viewer = Screens.follow(3_000) as PrivacyImageFbActivity
        val v = viewer.viewBinding
        assertEquals(View.VISIBLE, v.privacyActionDel.visibility)
        assertEquals(View.GONE, v.privacyActionSend.visibility)
        assertEquals(View.GONE, v.mediaVideoVolume.visibility)
        v.privacyActionDel.performClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).binding.confirmButton.performClick()
        Screens.passTime(1500)
        assertTrue(viewer.isFinishing)
        assertEquals(listOf(kept.id), media(list).drop(1).map { it.id })

        // Opened for a chat (request code > 0): the viewer offers send, and the list returns the media.
        val picker = openList(main, 444)
        picker.getRecyclerSupport().startHeaderRefresh()
        Screens.passTime(1500)
        rowView(picker, 1).performClick()
        val sendViewer = Screens.follow(3_000) as PrivacyImageFbActivity
        assertEquals(View.GONE, sendViewer.viewBinding.privacyActionDel.visibility)
        sendViewer.viewBinding.privacyActionSend.performClick()
        Screens.passTime(300)
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent.getStringExtra("extra_result_media")!!
        assertTrue(result.contains("\"id\":${kept.id}"))

        // A video plays through ExoPlayer from the local cache proxy, muted until the volume tap.
        var video: FbMediaEntity? = null
        FbAppRepository.addPrivacyMedia(1, "${System.getProperty("fb.api.url")}/files/v.mp4").subscribe({ video = it }, {})
        Screens.passTime(800)
        val videoList = openList(main)
        videoList.getRecyclerSupport().startHeaderRefresh()
        Screens.passTime(1500)
        rowView(videoList, 1).performClick()
        val player = Screens.follow(3_000) as PrivacyImageFbActivity
        assertEquals(video!!.id, player.mediaEntity!!.id)
        assertEquals(View.VISIBLE, player.viewBinding.mediaVideoVolume.visibility)
        val uri = player.suMediaPlayer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(uri, uri.startsWith("http://127.0.0.1:") && uri.endsWith(Uri.encode(video!!.url)))
        assertTrue(player.suMediaPlayer.player!!.playbackState != Player.STATE_IDLE && player.suMediaPlayer.player!!.playWhenReady)
        player.viewBinding.mediaVideoVolume.performClick()
        assertEquals(R.mipmap.ic_fbls_player_unmute, shadowOf(player.viewBinding.mediaVideoVolume.drawable).createdFromResId)
    }

    /** Opened for a chat, the send bar returns the ticked media to the caller; with none ticked it only hints. */
    @Test
    fun tickedMediaIsSentBack() {
        val main = loginToMain("noah@seed.example")
        val photo = serverPhoto("n1.jpg")
        val list = openList(main, 700)
        list.getRecyclerSupport().startHeaderRefresh()
        Screens.passTime(1500)
        val bar = list.binding as PrivacyListBinding
        bar.sendButton.performClick()
        assertEquals(list.getString(R.string.privacy_fbls_send_tip), ShadowToast.getTextOfLatestToast())
        (rowView(list, 1).parent as View).findViewById<View>(R.id.ivCheck).performClick()
        assertEquals("Photo: 1 Selected", bar.selectNumText.text.toString())
        bar.sendButton.performClick()
        assertTrue(list.isFinishing)
        assertTrue(shadowOf(list).resultIntent.getStringExtra("extra_result_media")!!.contains("\"id\":${photo.id}"))
    }

    /** Route 14 shows a media full screen and its exit closes it. */
    @Test
    fun previewShowsMediaAndExits() {
        val main = loginToMain("zoe@seed.example")
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(14).apply {
            param = FbMediaEntity().apply { url = "${System.getProperty("fb.api.url")}/files/z.jpg" }
        })
        val preview = Screens.follow(3_000) as FbMediaPreActivity
        assertTrue(!preview.isFinishing)
        (preview.binding as MediaPreviewBinding).privacyExit.performClick()
        assertTrue(preview.isFinishing)
    }

    /** The Me tab's private photos pack asks to unlock (privacy/preview gate) once, then goes to the pay dialog. */
    @Test
    fun unlockPromptOnceThenPay() {
        val main = loginToMain("noah@seed.example")
        val pager = (main.binding as MainContentBinding).mainViewpager
        pager.currentItem = 3
        Screens.passTime(1500)
        val me = (pager.adapter as MainPagerAdapter).fragments[3] as ProfileFragment
        me.binding.packsPhoto.binding.rightItemRootView.performClick()
        Screens.passTime(500)
        val dialog = main.supportFragmentManager.findFragmentByTag(PrivacyFirstDialog::class.java.name) as PrivacyFirstDialog
        assertTrue(Screens.texts(dialog.requireView()).contains("Unlock The Wild World Now"))
        (dialog.binding as DialogFblsPrivacyBinding).continueButton.performClick()
        Screens.passTime(1000)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("com.app.sytetix.appshoppay.PayFbDialog"))
        assertNull(main.supportFragmentManager.findFragmentByTag(PrivacyFirstDialog::class.java.name))
        // Asked once per group: the next tap goes straight to the pay dialog.
        (main.supportFragmentManager.findFragmentByTag("com.app.sytetix.appshoppay.PayFbDialog") as DialogFragment).dismissAllowingStateLoss()
        Screens.passTime(1000)
        me.binding.packsPhoto.binding.rightItemRootView.performClick()
        Screens.passTime(500)
        assertNull(main.supportFragmentManager.findFragmentByTag(PrivacyFirstDialog::class.java.name))
        assertNotNull(main.supportFragmentManager.findFragmentByTag("com.app.sytetix.appshoppay.PayFbDialog"))
    }
}
