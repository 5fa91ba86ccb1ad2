package com.app.sytetix.media

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.dialog.CommonAlertBinding
import app.ui.binding.UpdateAlertDialogBinding
import com.app.sytetix.Screens
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.widgets.fbdialog.FbUpdateAlertDialog
import com.dalravia.lib.common.fileload.FbResourceManager
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Update check, APK download and resource packages against the server stand-in. */
// Own sandbox: main screens left by other test classes would also take the update event (the static bus) and hold
// the single main-page pop-up slot.
@Config(instrumentedPackages = ["com.app.sytetix.widgets.fbdialog"])
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private fun post(url: String, body: String) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        outputStream.use { it.write(body.toByteArray()) }
        responseCode
    }

    private fun signedIn() = Screens.signedIn("leo@seed.example")

    /**
     * With no newer release no update dialog shows; global/infoupdate's answer for a newer one
     * shows it, and its button downloads the APK; installs from this source are not yet allowed, so the tip's OK opens
     * the system setting; allowed there, back in the app the APK goes to the installer. A release whose APK the server
     * lacks fails to download, and nothing is offered for install.
     */
    @Test
    fun updateCheckDownloadsAndInstalls() {
        val main = signedIn()
        FbAppRepository.fetchAppUpgradeData()
        Screens.passTime(1500)
        assertNull(main.supportFragmentManager.findFragmentByTag(FbUpdateAlertDialog::class.java.name))
        // the operator puts version 1.0.6 on the server
        val api = System.getProperty("fb.api.url")
        post("$api/upload/app-1.0.6.apk", "stand-in apk 1.0.6")
        post("$api/dev/publishrelease", "version_code=106&version=1.0.6&file=app-1.0.6.apk&content=Version+1.0.6+is+ready.")
        FbAppRepository.fetchAppUpgradeData()
        Screens.passTime(1500)
        val dialog = main.supportFragmentManager.findFragmentByTag(FbUpdateAlertDialog::class.java.name) as FbUpdateAlertDialog
        val view = dialog.binding as UpdateAlertDialogBinding
        assertEquals("Version 1.0.6 is ready.", view.contentText.text.toString())

        view.confirmButton.performClick()
        Screens.passTime(2000)
        val tip = main.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name) as CommonAlertDialog
        (tip.binding as CommonAlertBinding).confirmButton.performClick()
        var setting = Screens.nextStarted()
        while (setting != null && setting.action != Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) setting = Screens.nextStarted()
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(main).receiveResult(setting, Activity.RESULT_CANCELED, null)
        var install = Screens.nextStarted()
        while (install != null && install.action != Intent.ACTION_VIEW) install = Screens.nextStarted()
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = File(main.getExternalFilesDir("newapk"), install.data!!.lastPathSegment!!)
        assertEquals("stand-in apk 1.0.6", apk.readText())

        post("$api/dev/publishrelease", "version_code=107&version=1.0.7&file=app-1.0.7.apk&content=Version+1.0.7+is+ready.")
        FbAppRepository.fetchAppUpgradeData()
        Screens.passTime(1500)
        shadowOf(main.packageManager).setCanRequestPackageInstalls(false)
        val next = main.supportFragmentManager.findFragmentByTag(FbUpdateAlertDialog::class.java.name) as FbUpdateAlertDialog
        (next.binding as UpdateAlertDialogBinding).confirmButton.performClick()
        val notices = shadowOf(main.getSystemService(android.app.NotificationManager::class.java))
        val end = System.currentTimeMillis() + 20_000
        while (notices.allNotifications.isNotEmpty() && System.currentTimeMillis() < end) Screens.passTime(100)
        Screens.passTime(300)
        assertEquals(0, notices.allNotifications.size)
        assertNull(main.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name))
    }

    /** The resource list (voiceapp/resource/list) is fetched and its package is downloaded and CRC-checked. */
    // Its own sandbox: an earlier test's Application.onTerminate ran FbResourceManager.clean(), which ends its downloads for good.
    @Config(instrumentedPackages = ["com.dalravia.lib.common.fileload"])
    @Test
    fun resourcePackagesDownload() {
        val main = signedIn()
        FbResourceManager.pullResourceList(true)
        Screens.passTime(2000)
        val file = File(main.getExternalFilesDir("resource"), "1_1")
        assertEquals("greeting animation v1", file.readText())
        assertEquals(file.absolutePath, FbResourceManager.getResourceFile(1))
    }
}
