package com.app.sytetix

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import app.res.cachedUser
import app.res.login
import com.app.cryptosignal.R
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.comentity.AuthUserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The launcher screen from the app's start (A-B1, A-B3), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FbSplashActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    @Before
    fun signedOut() {
        cachedUser = AuthUserEntity()
    }

    /** Launches the splash, lets its 2 s countdown run out and returns the screen it started. */
    private fun routedTo(): String? {
        val splash = Screens.launch()
        assertNotNull(splash.findViewById(R.id.tv_timer))
        Screens.passTime(3000)
        assertTrue(splash.isFinishing)
        return Screens.nextStarted()?.component?.className
    }

    @Test
    fun withoutNetworkShowsToastAndStays() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = Screens.launch()
        assertNotNull(splash.findViewById(R.id.sd_ad_img))
        assertTrue(ShadowToast.showedToast(splash.getString(R.string.error_fbls_no_net)))
        Screens.passTime(3000)
        assertFalse(splash.isFinishing)
        assertNull(Screens.nextStarted())
    }

    @Test
    fun countdownRoutesByTheSession() {
        assertEquals(FbLoginActivity::class.java.name, routedTo())
        login(AuthUserEntity().apply { userId = "1001"; auth_token = "t"; isNewUser = 0 })
        assertEquals(MainActivity::class.java.name, routedTo())
        login(AuthUserEntity().apply { userId = "1001"; auth_token = "t"; isNewUser = 1 })
        assertEquals(FbLoginActivity::class.java.name, routedTo())
    }

    @Test
    fun broughtToFrontByPushOnlyRoutesAndFinishes() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val intent = Intent("com.app.sytetix.launcher.fcm").addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val splash = Robolectric.buildActivity(FbSplashActivity::class.java, intent).setup().get()
        assertTrue(splash.isFinishing)
        assertNull(splash.findViewById(R.id.tv_timer))
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }
}
