package com.app.sytetix.main.me

import app.main.tabs.MainPagerAdapter
import app.res.getUser
import app.res.logout
import app.ui.binding.MainContentBinding
import com.app.sytetix.Screens
import com.app.sytetix.logininfo.FbAccountViewModel
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * B-J16 (me tab header) from the app's start: a seeded user logs in by e-mail through the app's
 * login view model against the server stand-in, route 2 opens MainActivity and the me tab shows
 * the profile; its buttons open settings and the edit screen (route 7).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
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

    @Test
    fun meTabShowsMyProfileAndOpensSettingsAndEdit() {
        logout()
        val splash = Screens.launch()
        Screens.passTime(1000)
        FbAccountViewModel().emailLogin("noah@seed.example", "seed")
        Screens.passTime(2000)
        while (Screens.nextStarted() != null) Unit
        AppFbContext.getRouteParser()!!.parserRouteAction(splash, RouteActionEntity(2))
        val main = Screens.follow(5_000) as MainActivity
        Screens.passTime(300)
        val pager = (main.binding as MainContentBinding).mainViewpager
        pager.currentItem = 3
        Screens.passTime(1500)
        val me = (pager.adapter as MainPagerAdapter).fragments[3] as ProfileFragment
        val user = getUser()
        assertEquals("${user.nickname}, ${user.age}", me.binding.userName.text.toString())
        assertTrue(user.nickname!!.isNotEmpty())
        while (Screens.nextStarted() != null) Unit
        me.binding.setting.performClick()
        assertEquals(FbSettingActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        Screens.passTime(1000)
        me.binding.userEdit.performClick()
        Screens.passTime(300)
        assertEquals(PageEditFbActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }
}
