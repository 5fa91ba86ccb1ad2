package com.dalravia.lib.common.comrepository

import android.os.Looper
import app.res.getUser
import app.res.logout
import com.app.sytetix.Screens
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The app's own network code (FbAppRepository/CommonRepository -> ApiService's @Tag
 * route or CommonService's path -> ComServiceFactory's Retrofit, OkHttpInterceptor, RouteInterceptor)
 * in the started app (FlinGoApplication) against the server stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class ServerCallTest {

    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    /** Runs the main looper (where the repositories deliver) until [done] or 15 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer from the server", done())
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

    @Test
    fun errorCodeReachesTheCallersErrorPath() {
        // CommonRepository: nobody is signed in, so the envelope says 401; the callback hears false
        var recalled: Boolean? = null
        CommonRepository.chatRecall("m1", "1001", "1002", 0L) { recalled = it }
        waitFor { recalled != null }
        assertEquals(false, recalled)
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast())

        // FbAppRepository: a seeded account with a wrong password fails with the envelope's code
        var error: Throwable? = null
        FbAppRepository.emailLogin("mia@seed.example", "wrong").subscribe({ }, { error = it })
        waitFor { error != null }
        assertEquals(401, ErrorCodeCheckUtil.getErrorCode(error!!))
        assertEquals("wrong password", ErrorCodeCheckUtil.getError(error!!))
        assertEquals("", getUser().auth_token.orEmpty())
    }
}
