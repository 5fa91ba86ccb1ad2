package com.app.sytetix.imchat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.res.getUser
import app.res.logout
import app.ui.binding.LoginBinding
import app.ui.binding.MainContentBinding
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.logininfo.EmailFbLoginActivity
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.main.MainActivity
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Chat jobs from the app's start against the server stand-in; the test plays the other account (Ava; Mia, the first user, is the server's service account) over HTTP. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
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

        /** POSTs a form to the server stand-in and gives its data. */
        fun post(path: String, vararg form: Pair<String, String>): Any? {
            val c = URL(System.getProperty("fb.api.url") + "/" + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { out ->
                out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
            }
            return JSONObject(c.inputStream.readBytes().toString(Charsets.UTF_8)).opt("data")
        }

        fun layout(v: View) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 1920)
        }
    }

    /** Logs in by e-mail through the app's own screens; the app routes to the main screen. */
    private fun loginAs(email: String): MainActivity {
        logout()
        Screens.launch()
        val login = Screens.follow(15_000) as FbLoginActivity
        (login.binding as LoginBinding).loginEmail.performClick()
        val screen = Screens.follow(15_000) as EmailFbLoginActivity
        screen.binding.edViewEmail.text = email
        screen.binding.edViewPwd.text = "seed"
        screen.binding.emailActionBtn.performClick()
        return Screens.follow(15_000) as MainActivity
    }

    /**
     * C-J1, C-J2, C-J8, C-J14, C-J15, C-J21, C-J22: login connects the IM with the server's token; Ava's text reaches
     * the messages tab under her name; the tap opens the chat screen, whose text goes to Ava and whose list shows her
     * answer; logout closes the IM session.
     */
    @Test
    fun textsTravelBetweenAccountsThroughTheListAndTheChatScreen() {
        val main = loginAs("noah@seed.example")
        Screens.passTime(1500)
        assertEquals(ConnectionStatus.CONNECTED, RongIMClient.getInstance().currentConnectionStatus)
        val noah = getUser().userId

        val ava = (post("auth/emaillogin", "email" to "ava@seed.example", "pwd" to "seed") as JSONObject).getString("im_token")
        post("im/send", "token" to ava, "type" to "PRIVATE", "target" to noah, "object_name" to "RC:TxtMsg",
            "content" to """{"content":"hi noah"}""", "uid" to "m1", "sent_time" to System.currentTimeMillis().toString())
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        Screens.passTime(3000)
        val list = main.findViewById<PullRecyclerView>(R.id.coversationList).mRecyclerView
        layout(list)
        val row = list.layoutManager!!.getChildAt(0)!!
        assertTrue(Screens.texts(row).containsAll(listOf("Ava", "hi noah")))

        row.performClick()
        val chat = Screens.follow(5000) as ChatActivity
        Screens.passTime(500)
        layout(chat.window.decorView)
        assertTrue(Screens.texts(chat.window.decorView).containsAll(listOf("Ava,", "hi noah")))

        val bar = chat.findViewById<RongExtension>(R.id.rc_extension).getChildAt(0) as ViewGroup
        (bar.getChildAt(1) as EditText).setText("hi ava")
        bar.getChildAt(2).performClick()
        Screens.passTime(1000)
        val got = post("im/fetch", "token" to ava) as org.json.JSONArray
        val text = (0 until got.length()).map { got.getJSONObject(it) }.single { it.getString("object_name") == "RC:TxtMsg" }
        assertEquals("hi ava", JSONObject(text.getString("content")).getString("content"))
        assertEquals(noah, text.getString("sender"))

        post("im/send", "token" to ava, "type" to "PRIVATE", "target" to noah, "object_name" to "RC:TxtMsg",
            "content" to """{"content":"how are you"}""", "uid" to "m2", "sent_time" to System.currentTimeMillis().toString())
        Screens.passTime(2500)
        layout(chat.window.decorView)
        assertTrue(Screens.texts(chat.window.decorView).containsAll(listOf("hi ava", "how are you")))

        logout()
        assertEquals(ConnectionStatus.UNCONNECTED, RongIMClient.getInstance().currentConnectionStatus)
    }
}
