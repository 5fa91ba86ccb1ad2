package com.app.sytetix.main.me

import app.res.logout
import app.ui.binding.DeleteAccountBinding
import com.app.sytetix.Screens
import com.app.sytetix.logininfo.FbAccountViewModel
import com.app.sytetix.logininfo.FbLoginActivity
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * B-J29: a logged-in user picks a reason, submits and confirms; the account is removed on the
 * server stand-in, the app logs out and routes to login (route 4).
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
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
    fun confirmedDeletionLogsOutAndOpensLogin() {
        logout()
        Screens.launch()
        Screens.passTime(1000)
        FbAccountViewModel().emailLogin("noah@seed.example", "seed")
        Screens.passTime(2000)
        assertTrue(app.res.getUser().userId.isNotEmpty())
        while (Screens.nextStarted() != null) Unit
        val screen = Robolectric.buildActivity(DeleteAccountFbActivity::class.java).setup().get()
        Screens.passTime(300)
        val b = screen.binding as DeleteAccountBinding
        b.reasonsEditText.setText("moving on")
        b.reasonsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(b.submitButton.isEnabled)
        b.submitButton.performClick()
        Screens.passTime(300)
        val dialog = screen.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name) as CommonAlertDialog
        dialog.builder.confirmCallback!!.invoke()
        Screens.passTime(3000)
        assertEquals("", app.res.getUser().userId)
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
