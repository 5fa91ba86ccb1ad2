package com.app.sytetix

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.res.getUser
import app.view.util.ProxyUrlResolver
import com.app.sytetix.fbapproute.ActionParser
import com.app.sytetix.imchat.IMFbCore
import com.app.sytetix.imchat.notification.FloatNoticeFbWindow
import com.dalravia.base.core.baseutils.LanguageUtil
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import com.dalravia.lib.common.httpbase.HeaderManager
import com.dalravia.lib.common.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * FlinGoApplication.onCreate as Robolectric runs it from the manifest, against the server stand-in.
 * Own sandbox (instrumentedPackages): onTerminate disposes app-wide singletons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.app.sytetix.appstarttest"])
class AppStartTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private val app get() = RuntimeEnvironment.getApplication() as FlinGoApplication

    @Test
    fun initTasksSetUpTheAppOnTheMainProcess() {
        Screens.passTime(1500)
        // context, route parser and upload handle; language follows the system
        assertSame(app, AppFbContext.context)
        assertSame(ActionParser.instance, AppFbContext.routeParser)
        assertSame(UploadImageImpl.instance, AppFbContext.uploadHandle)
        assertEquals("auto", LanguageUtil.instance.language)
        // passport: agreement stored and headers filled; video-cache proxy; dev id from the io thread
        assertEquals(1, SPUtils.getInt(app, "agreed_p_agreement_status", 0))
        assertNotNull(ProxyUrlResolver.proxy)
        val devId = SPUtils.getString(app, "key_gaid", "")
        assertTrue(devId.isNotEmpty())
        assertEquals(devId, HeaderManager.getHeaders()["dev-id"])
        // the system config came from the server and is cached for the next start
        assertTrue(AppConfigManager.globalConfig!!.sysAccount!!.serviceAccount.isNotEmpty())
        assertTrue(SPUtils.getString(app, "keyGbGlobalDataConfig", "").isNotEmpty())

        // rights subscription: a rights event updates the signed-in user's rights
        val right = UserRightBean().apply { setLike_cnt(7) }
        SimpleFbRxBus.post(right)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, getUser().right!!.like_cnt)
    }

    @Test
    fun lifecycleMonitorsFireAndTerminateCleansUp() {
        // resumed activity -> float notice host; started -> foreground; stopped -> background
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertSame(controller.get(), FloatNoticeFbWindow.activityRef!!.get())
        assertFalse(AppConfigManager.configFlagEnabled)
        controller.pause().stop()
        assertTrue(AppConfigManager.configFlagEnabled)

        // a second start reads the cached global config before any network answer
        Screens.passTime(1500)
        AppConfigManager.globalConfig = null
        app.onCreate()
        assertTrue(AppConfigManager.globalConfig!!.sysAccount!!.serviceAccount.isNotEmpty())

        app.onTerminate()
        assertTrue(IMFbCore.getInstance().disposables.isDisposed)
        assertTrue(AppDisposables.tokenDisposable.isDisposed)
        assertEquals(null, AppDisposables.devIdObserver)
    }
}
