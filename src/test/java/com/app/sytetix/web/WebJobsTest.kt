package com.app.sytetix.web

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.dialog.OptionSelectDialogBinding
import app.dialog.WebContentBinding
import app.res.getUser
import app.web.JsBridge
import com.app.sytetix.Screens
import com.app.sytetix.logininfo.FbLoginActivity
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.FbOptionSelectDialog
import com.dalravia.lib.common.webcore.WebActivity
import com.dalravia.lib.common.webcore.WebDialog
import com.dalravia.lib.common.webcore.view.LangWebView
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web pages from the app's start against the server stand-in; the page side is Robolectric's WebView shadow. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
        /**
         * Read from the system property on each access; the asserts expect a relative path such as
         * "files/terms" to load as "$api/files/terms", so this must match the host the app puts in
         * front of relative urls.
         */
        private val api get() = System.getProperty("fb.api.url")
    }

    /**
     * Signs in the seed account and returns its screen, which the tests use as the context and
     * fragment host for routes.
     */
    private fun signedIn() = Screens.signedIn("zoe@seed.example")

    /**
     * Fires the route, then casts whatever Screens.follow returns; the cast fails the test if the
     * route opened a screen other than a WebActivity.
     */
    private fun open(from: Context, id: Int, url: String): WebActivity {
        AppFbContext.getRouteParser()!!.parserRouteAction(from, RouteActionEntity(id, FbWebIntent(url)))
        return Screens.follow(5_000) as WebActivity
    }

    private val WebActivity.web get() = (binding as WebContentBinding).idContentWebview
    /**
     * Looks up the bridge by the name it was registered under on the WebView; a missing interface
     * or another type fails at the cast.
     */
    private fun LangWebView.bridge() = shadowOf(this).getJavascriptInterface("WKWebViewJavascriptBridge") as JsBridge

    /** The terms page whose address global/settings gives opens full screen: loading, loaded, error; relative urls get the H5 host. */
    @Test
    fun termsPageOpensWithItsStates() {
        // The `!!` chain fails the test if the global config has no html section or no terms
        // address.
        val page = open(signedIn(), 1, AppConfigManager.loadGlobalConfig()!!.html!!.terms!!)
        val view = page.web
        val status = (page.binding as WebContentBinding).statusView
        assertEquals("$api/files/terms", shadowOf(view).lastLoadedUrl)
        assertEquals(View.VISIBLE, status.visibility)

        // Both callbacks are delivered by hand, because the shadow never reports progress or a
        // finished page on its own.
        shadowOf(view).webChromeClient.onProgressChanged(view, 100)
        shadowOf(view).webViewClient.onPageFinished(view, "$api/files/terms")
        assertEquals(View.GONE, status.visibility)

        view.startLoadUrl("files/privacy")
        assertEquals("$api/files/privacy", shadowOf(view).lastLoadedUrl)
        // A main-frame request, the case in which the test expects the status view and its retry
        // button to come back.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("$api/files/privacy")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(view).webViewClient.onReceivedError(view, request, object : android.webkit.WebResourceError() {
            // -2 is WebViewClient.ERROR_HOST_LOOKUP.
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        })
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.VISIBLE, status.retryButton.visibility)
    }

    /** The page's bridge calls reach their results in the app. */
    @Test
    fun bridgeHandlersReachTheApp() {
        val main = signedIn()
        // pageParam travels with the intent and comes back unchanged from JSWebGetPageData.
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1, FbWebIntent("files/terms").apply { pageParam = "{\"from\":\"me\"}" }))
        val page = Screens.follow(5_000) as WebActivity
        val bridge = page.web.bridge()
        assertEquals("{\"from\":\"me\"}", bridge.JSWebGetPageData())

        assertTrue(bridge.JSQueryInitInfo().contains(getUser()!!.auth_token))
        // A full-screen WebActivity answers 0; the same call inside the dialog answers 1.
        assertEquals(0, bridge.JSGetParentWindowType())
        bridge.JSCopyString("copied from the page")
        val clip = page.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("copied from the page", clip.getItemAt(0).text.toString())
        // The height is given in dp and stored in pixels: at density 2, 50 becomes 100 px.
        // passTime lets the posted layout change land before the check.
        bridge.JSBodySizeChange(100, 50)
        bridge.JSNavigationBar("{\"show_title\":0}")
        Screens.passTime(200)
        assertEquals((50 * page.resources.displayMetrics.density).toInt(), page.web.layoutParams.height)
        assertEquals(0, page.webIntent!!.jsTitleBarValue)

        // a page registers a message type; another page's broadcast of that type reaches it
        bridge.JSRegMsgType("[\"likes\"]")
        // Opened from the first page, so both WebActivities are alive when the broadcast is sent.
        val other = open(page, 1, "$api/files/privacy")
        other.web.bridge().JSWebBroadcast("{\"msg_type\":\"likes\",\"content\":\"3\"}")
        Screens.passTime(200)
        // The first page registered "likes", so the second page's broadcast reaches it as a
        // JSUpdateData call on its own web view.
        assertTrue(shadowOf(page.web).lastEvaluatedJavascript.startsWith("javascript:JSUpdateData({\"msg_type\":\"likes\""))

        // JSAction routes: the scheme form and raw JSON
        other.web.bridge().JSAction("art://com.app.flingo?action={\"id\":1,\"param\":{\"url\":\"files/terms\"}}")
        // The action is parsed out of the scheme url; id 1 opens one more WebActivity.
        assertTrue(Screens.follow(2_000) is WebActivity)
        other.web.bridge().JSCloseWindow()
        Screens.passTime(100)
        assertTrue(other.isFinishing)

        bridge.JSLogin()
        Screens.passTime(100)
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()?.component?.className)
        // Logout both clears the session and starts the login screen, so both are checked.
        bridge.JSLogout()
        Screens.passTime(300)
        assertTrue(!app.res.isLoggedIn())
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }

    /** The page's photo sheet tells the page "cancel" only when it is closed without a pick. */
    @Test
    fun photoSheetCancelsOnlyWithoutAPick() {
        val page = open(signedIn(), 1, "files/terms")
        // The sheet is reopened through the bridge for each check, because a pick or a close
        // dismisses it; it is found by its class-name tag.
        fun sheet(): OptionSelectDialogBinding {
            page.web.bridge().JSPhotoAlbum("{}")
            Screens.passTime(300)
            return (page.supportFragmentManager.findFragmentByTag(FbOptionSelectDialog::class.java.name) as FbOptionSelectDialog).binding as OptionSelectDialogBinding
        }
        sheet().contentLayout.getChildAt(0).performClick()
        Screens.passTime(300)
        // After a pick, nothing the page was told may contain "cancel".
        assertFalse(shadowOf(page.web).lastEvaluatedJavascript.orEmpty().contains("cancel"))
        sheet().closeButton.performClick()
        Screens.passTime(300)
        assertTrue(shadowOf(page.web).lastEvaluatedJavascript.contains("\"cancel\":1"))
    }

    /** Route 1001 shows the page as a bottom dialog that the page can close; route 110 and intent:// links open outside. */
    @Test
    fun dialogPageAndExternalLinks() {
        val main = signedIn()
        // Route 1001 shows the page as a WebDialog fragment on main, found by the
        // WebDialog.Companion class-name tag rather than followed as a new screen.
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1001, FbWebIntent("files/terms", 0.6f)))
        Screens.passTime(300)
        val dialog = main.supportFragmentManager.findFragmentByTag(WebDialog.Companion::class.java.name) as WebDialog
        val view = dialog.requireView().findViewById<LangWebView>(com.app.cryptosignal.R.id.id_content_webview)
        assertEquals("$api/files/terms", shadowOf(view).lastLoadedUrl)
        assertEquals(1, view.bridge().JSGetParentWindowType())
        view.bridge().JSHideThisWeb()
        Screens.passTime(300)
        assertTrue(!dialog.isAdded)

        // The absolute url goes out unchanged in an ACTION_VIEW intent.
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(110, FbWebIntent("https://example.org/help")))
        Screens.passTime(100)
        val browser = Screens.nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/help", browser.dataString)

        val page = open(main, 1, "files/terms")
        shadowOf(page.web).webViewClient.shouldOverrideUrlLoading(page.web,
            "intent://open#Intent;scheme=other;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fapp;end")
        assertEquals("https://example.org/app", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }
}
