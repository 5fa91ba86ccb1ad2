package com.dalravia.lib.common.comrepository

import com.app.sytetix.Screens
import android.app.Application
import android.os.Looper
import app.res.getUser
import app.res.logout
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comentity.UserEntity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.OutputStream

/**
 * The app's own network code (FbAppRepository/CommonRepository -> ApiService/CommonService ->
 * ComServiceFactory's Retrofit and OkHttp interceptors) against the server stand-in (stubs/server),
 * started here on loopback and chosen with the fb.api.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ServerCallTest {

    companion object {
        private var server: Process? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = Screens.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
        }
    }

    @Before
    fun setUp() {
        AppFbContext.context = RuntimeEnvironment.getApplication()
    }

    /** Runs the main looper (where the repository delivers) until [done] or 15 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer from the server", done())
    }

    @Test
    fun globalSettingsArriveParsedAndKept() {
        var success: Boolean? = null
        CommonRepository.getSystemConfig { success = it }
        waitFor { success != null }

        assertEquals(true, success)
        val config = AppConfigManager.globalConfig!!
        assertEquals(listOf("Fake profile", "Inappropriate content", "Spam", "Other"), config.ReportList!!.map { it.title })
        assertEquals(2, config.greetList!!.size)
        assertTrue(config.sysAccount!!.serviceAccount.isNotEmpty())
        assertEquals(60L, config.onlineQueryInterval)
    }

    @Test
    fun errorCodeReachesTheCallersErrorPath() {
        // Nobody is signed in, so the server answers code 401 in the envelope.
        var recalled: Boolean? = null
        CommonRepository.chatRecall("m1", "1001", "1002", 0L) { recalled = it }
        waitFor { recalled != null }

        assertEquals(false, recalled)
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emailLoginSignsInAndLaterCallsCarryTheSession() {
        var user: AuthUserEntity? = null
        FbAppRepository.emailLogin("tester@example.com", "secret").subscribe({ user = it }, { throw it })
        waitFor { user != null }
        try {
            assertEquals(user!!.auth_token, getUser().auth_token)

            var profile: UserEntity? = null
            CommonRepository.getUserInfo(user!!.userId) { profile = it }
            waitFor { profile != null }
            assertEquals("tester", profile!!.nickname)
        } finally {
            logout()
        }
    }
}
