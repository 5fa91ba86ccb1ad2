package com.app.sytetix.main.likes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.isLoggedIn
import app.res.logout
import app.ui.binding.LikesFragmentBinding
import app.ui.binding.LoginBinding
import app.ui.binding.MainContentBinding
import app.ui.binding.WlmLikeUserBinding
import com.app.sytetix.Screens
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.logininfo.EmailFbLoginActivity
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The likes tab from the app's start (B-J9..J14): Noah, matched with Mia in the server stand-in's
 * seed, logs in by e-mail; the likes tab lists its sub-tabs from the server's config and each list
 * from its url; a row's buttons pass, report and open the profile.
 */
@RunWith(RobolectricTestRunner::class)
class LikesTabTest {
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

    private fun rows(page: LikeFragment): RecyclerView =
        (page.recyclerSupport.recyclerView.view as RecyclerView).also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }

    @Test
    fun likesListsFromTheServerAndTheirRowActions() {
        if (isLoggedIn()) Screens.passTime(1000)
        logout()
        Screens.launch()
        ((Screens.follow(15_000) as FbLoginActivity).binding as LoginBinding).loginEmail.performClick()
        val email = Screens.follow(15_000) as EmailFbLoginActivity
        email.binding.edViewEmail.text = "noah@seed.example"
        email.binding.edViewPwd.text = "seed"
        email.binding.emailActionBtn.performClick()
        val main = Screens.follow(15_000) as MainActivity
        val tabs = (main.binding as MainContentBinding).mainTabhost
        tabs.getTabAt(1)!!.view.performClick()
        Screens.passTime(1500)
        val likes = main.pagerAdapter.fragments[1] as LikedModelFragment
        val sub = (likes.binding as LikesFragmentBinding).tabLayout
        assertEquals(listOf("Likes me", "I like", "Matches"), (0 until sub.tabCount).map { sub.getTabAt(it)!!.text.toString() })

        // 1001: Mia likes Noah; her row shows her and its pass button reaches the server.
        val likeMe = likes.pagerAdapter!!.getCachedFragment(0) as LikeFragment
        val mia = likeMe.recyclerSupport.infos[0].data as LikesUserEntity
        assertEquals("Mia", mia.nickname)
        val wlm = WlmLikeUserBinding.bind(rows(likeMe).getChildAt(0))
        assertEquals(View.VISIBLE, wlm.likeUserPass.visibility)
        wlm.likeUserPass.performClick()
        Screens.passTime(1000)
        assertEquals(1, mia.isPassed)

        // 1003: the match row opens Mia's profile (route 8); the report sheet opens from 1001's more icon.
        likes.binding!!.viewPager.setCurrentItem(2, false)
        Screens.passTime(1500)
        val matches = likes.pagerAdapter!!.getCachedFragment(2) as LikeFragment
        assertTrue(Screens.texts(rows(matches)).any { it.startsWith("Mia") })
        while (Screens.nextStarted() != null) Unit
        rows(matches).getChildAt(0).performClick()
        val profile = Screens.nextStarted()!!
        assertEquals("com.app.sytetix.main.me.OtherPageFbActivity", profile.component!!.className)
        assertTrue(profile.getStringExtra("intentJsonParam")!!.contains(mia.userId))
        likeMe.onReportUser(mia)
        Screens.passTime(300)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name))
    }
}
