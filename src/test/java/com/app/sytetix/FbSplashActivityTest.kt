/*
 * Two test classes drive FbSplashActivity through Screens, each against a local test server that
 * its class rule starts once per class. FbSplashActivityTest resets the session to signed out
 * before each test. It checks the no-network toast, routing when the countdown ends, the skip tap
 * and a launch brought to front by an intent with the fcm action. FbSplashOpeningAdTest uploads an
 * image and registers it as the opening ad before the app starts, so the settings fetched at start
 * carry that ad.
 */
package com.app.sytetix

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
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
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The launcher screen from the app's start (with its skip), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FbSplashActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    @Before
    fun signedOut() {
        // An empty AuthUserEntity means no session; cachedUser is top-level state, so a login from
        // an earlier test would otherwise carry over.
        cachedUser = AuthUserEntity()
    }

    /** Launches the splash, lets its 2 s countdown run out and returns the screen it started. */
    private fun routedTo(): String? {
        val splash = Screens.launch()
        assertNotNull(splash.findViewById(R.id.tv_timer))
        // Three seconds of real time cover the 2 s countdown with room for the main looper to run
        // its ticks.
        Screens.passTime(3000)
        assertTrue(splash.isFinishing)
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // launch opened.
        return Screens.nextStarted()?.component?.className
    }

    @Test
    fun withoutNetworkShowsToastAndStays() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to the splash.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = Screens.launch()
        assertNotNull(splash.findViewById(R.id.sd_ad_img))
        assertTrue(ShadowToast.showedToast(splash.getString(R.string.error_fbls_no_net)))
        Screens.passTime(3000)
        // Offline, the countdown does not route: after 3 s the splash is still up and no activity
        // was started.
        assertFalse(splash.isFinishing)
        assertNull(Screens.nextStarted())
    }

    @Test
    fun countdownRoutesByTheSession() {
        // The same launch runs three times with different sessions: signed out goes to login,
        // isNewUser 0 goes to the main screen, and isNewUser 1 goes back to login.
        assertEquals(FbLoginActivity::class.java.name, routedTo())
        login(AuthUserEntity().apply { userId = "1001"; auth_token = "t"; isNewUser = 0 })
        assertEquals(MainActivity::class.java.name, routedTo())
        login(AuthUserEntity().apply { userId = "1001"; auth_token = "t"; isNewUser = 1 })
        assertEquals(FbLoginActivity::class.java.name, routedTo())
    }

    /** A tap on the countdown (Skip) moves on at once. */
    @Test
    fun skipMovesOnAtOnce() {
        val splash = Screens.launch()
        // One second in, the countdown view has been laid out, so the tap lands on a sized view.
        Screens.passTime(1000)
        val skip = splash.findViewById<View>(R.id.ll_timer)
        assertTrue(skip.width > 0 && skip.height > 0)
        Screens.tap(skip)
        assertTrue(splash.isFinishing)
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }

    @Test
    fun broughtToFrontByPushOnlyRoutesAndFinishes() {
        // Another activity is set up first, so the app already has a screen when the splash is
        // brought to front.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val intent = Intent("com.app.sytetix.launcher.fcm").addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val splash = Robolectric.buildActivity(FbSplashActivity::class.java, intent).setup().get()
        assertTrue(splash.isFinishing)
        // No timer view means the splash routed at once without showing its countdown.
        assertNull(splash.findViewById(R.id.tv_timer))
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }
}

/** The splash's opening ad, set on the server stand-in before the app starts (the Application asks for the settings once). */
@RunWith(RobolectricTestRunner::class)
class FbSplashOpeningAdTest {
    companion object {
        @ClassRule
        @JvmField
        val server: TestRule = RuleChain.outerRule(Screens.server()).around(object : ExternalResource() {
            override fun before() {
                val api = System.getProperty("fb.api.url")
                (URL("$api/upload/opening.jpg").openConnection() as HttpURLConnection).run {
                    // Reading responseCode completes the PUT before the ad is registered, so the
                    // file is stored when the app asks for it.
                    requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(com.app.sytetix.media.MediaJobsTest.jpeg(300)) }; responseCode
                }
                // The cover points at the uploaded file, and a stay time of 5 is what keeps the
                // splash up past the 3 s waited below.
                Screens.post(null, "dev/opening", "cover" to "$api/files/opening.jpg", "id" to "20", "ad_stay_time" to "5")
            }
        })
    }

    @Test
    fun showsTheCoverForItsTimeAndATapMovesOn() {
        cachedUser = AuthUserEntity()
        val splash = Screens.launch()
        val ad = splash.findViewById<ImageView>(R.id.sd_ad_img)
        Screens.passTime(3000)
        // the cover has come in over the placeholder, and the countdown waits the ad's 5 s, not the usual 2 s
        assertEquals(ad.width, ((ad.drawable as TransitionDrawable).getDrawable(1) as BitmapDrawable).bitmap.width)
        assertFalse(splash.isFinishing)
        // A tap on the ad itself moves on at once, to login because the session is empty.
        Screens.tap(ad)
        assertTrue(splash.isFinishing)
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }
}
