package com.app.sytetix.logininfo

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.Context
import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import app.dialog.OptionSelectDialogBinding
import app.dialog.ActionSheetBinding
import app.res.getUser
import app.res.logout
import app.res.logoutAndNotify
import app.ui.binding.ContentProfileGenderBinding
import app.ui.binding.GenderSelectItemBinding
import app.ui.binding.FblsAppHeadBinding
import app.ui.binding.LoginBinding
import app.ui.binding.ProfileBirthdayBinding
import app.ui.binding.ProfileIntegrateBinding
import com.app.sytetix.FbSplashActivity
import com.app.sytetix.Screens
import com.app.sytetix.logininfo.useredit.FbBirthDialog
import com.app.sytetix.logininfo.usersetting.FbBirthdayActivity
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity
import com.dalravia.lib.common.httpbase.FbDomainProvider
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.FbOptionSelectDialog
import com.dalravia.lib.common.AppConfigManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.junit.ClassRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Base64

/**
 * Login and profile setup from the app's start: the splash sends a signed-out user to the login
 * screen, whose own listeners open the legal page and the e-mail screen and log in against the
 * server stand-in (stubs/server, chosen with fb.api.url).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginJobsTest.PlayServicesPresent::class, LoginJobsTest.OneTapPicker::class])
class LoginJobsTest {

    /** Robolectric has no Play services; this device reports them present. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = 0
    }

    /** Play services' side of One Tap: beginSignIn answers with the pending intent of their account picker. */
    @Implements(className = "com.google.android.gms.internal.auth-api.zbbg")
    class OneTapPicker {
        @Implementation
        fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> = Tasks.forResult(BeginSignInResult(
            PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN"), PendingIntent.FLAG_IMMUTABLE)))
    }

    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()

        /** Started as a developer build (README): the login screens offer the environment switch. */
        @BeforeClass
        @JvmStatic
        fun devBuild() {
            System.setProperty("fb.dev.mode", "1")
        }

        @AfterClass
        @JvmStatic
        fun productionBuild() {
            System.clearProperty("fb.dev.mode")
        }
    }

    private lateinit var login: FbLoginActivity

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(type: Class<T>): T {
        val screen = Screens.follow(15_000)
        assertEquals(type, screen?.javaClass)
        return screen as T
    }

    private fun nextName(): String? {
        val end = System.currentTimeMillis() + 15_000
        var intent: Intent? = null
        while (intent == null && System.currentTimeMillis() < end) {
            Screens.passTime(100)
            intent = Screens.nextStarted()
        }
        return intent?.component?.className
    }

    @Before
    fun openLogin() {
        // The cached session outlives an application instance in this JVM; each test starts signed out.
        logout()
        Screens.launch()
        login = next(FbLoginActivity::class.java)
    }

    /** Signed out before the next test's app starts, else its start refreshes this session's token. */
    @After
    fun signOut() = logout()

    private fun openEmail(): EmailFbLoginActivity {
        (login.binding as LoginBinding).loginEmail.performClick()
        return next(EmailFbLoginActivity::class.java)
    }

    private fun emailLogin(email: EmailFbLoginActivity, address: String, pwd: String) {
        email.binding.edViewEmail.text = address
        email.binding.edViewPwd.text = pwd
        Screens.tap(email.binding.emailActionBtn)
    }

    /** B4, B5: the agreement text carries two links; the terms link opens the web page (route 1). */
    @Test
    fun loginScreenShowsAgreementAndOpensTerms() {
        val rule = (login.binding as LoginBinding).loginRule
        val text = rule.text as Spanned
        assertTrue(text.startsWith(login.getString(com.app.cryptosignal.R.string.agree_fbls_agreement)))
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[0].onClick(rule)
        assertEquals("com.dalravia.lib.common.webcore.WebActivity", nextName())
    }

    /** B8, B9, B10: e-mail login stores the session and sends a new user to setup (route 5). */
    @Test
    fun emailLoginStoresSessionAndOpensSetup() {
        val email = openEmail()
        emailLogin(email, "new.user@example.com", "secret1")
        assertEquals(FbNicknameActivity::class.java.name, nextName())
        assertEquals("new.user", getUser().nickname)
        assertTrue(getUser().auth_token.isNotEmpty())
    }

    /** B9, B10: Continue waits for both fields; a wrong password shows the server's error; a half-set-up user goes back to setup (route 5). */
    @Test
    fun emailLoginErrorsAndReturningUser() {
        val first = openEmail()
        emailLogin(first, "known@example.com", "right")
        val nickname = next(FbNicknameActivity::class.java)
        nickname.binding.nicknameInput.setText("kim")
        nickname.binding.continueButton.performClick()
        next(FbBirthdayActivity::class.java)
        // Setup left after its first step: the next start opens the login screen again.
        Screens.launch()
        login = next(FbLoginActivity::class.java)
        val email = openEmail()
        emailLogin(email, "known@example.com", "wrong")
        Screens.passTime(1500)
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast())
        emailLogin(email, "", "x")
        assertFalse(email.binding.emailActionBtn.isEnabled)
        Screens.passTime(1500)
        assertNull(Screens.nextStarted())
        emailLogin(email, "known@example.com", "right")
        assertEquals(FbNicknameActivity::class.java.name, nextName())
    }

    /** A Google id token as the sign-in services hand it out: the claims sit in its middle part. */
    private fun googleToken(sub: String): String =
        "h." + Base64.getUrlEncoder().encodeToString("{\"sub\":\"$sub\",\"email\":\"$sub@gmail.example\",\"name\":\"Gee\"}".toByteArray()) + ".s"

    /** B6, A12: Google sign-in through Firebase's stand-in to auth/googlelogin, then sign-out. */
    @Test
    fun googleSignInLogsIn() {
        (login.binding as LoginBinding).loginGoogle.performClick()
        val signIn = Screens.nextStarted()
        val account = GoogleSignInAccount.zaa("g1", googleToken("g1"), "g1@gmail.example", "Gee", null, null, null, 0L, "g1", emptySet<com.google.android.gms.common.api.Scope>())
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, data)
        next(FbNicknameActivity::class.java)
        assertTrue(getUser().auth_token.isNotEmpty())
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // A12: signing out clears the session and Firebase's user and returns to the login screen.
        logoutAndNotify()
        assertEquals("", getUser().auth_token)
        assertNull(FirebaseAuth.getInstance().currentUser)
        next(FbLoginActivity::class.java)
    }

    /** B7: with config bit 4 the Google button starts One Tap; the picked account's id token reaches auth/googlelogin. */
    @Test
    fun oneTapSignInLogsIn() {
        val config = AppConfigManager.globalConfig!!.config
        AppConfigManager.globalConfig!!.config = config or 4
        try {
            Screens.launch()
            login = next(FbLoginActivity::class.java)
            (login.binding as LoginBinding).loginGoogle.performClick()
            Screens.passTime(0)
            val picker = shadowOf(login).lastIntentSenderRequest
            assertEquals("com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN", Screens.nextStarted().action)
            // The picker hands back its status and the chosen account's credential (id 1, id token 7) as the device does.
            val data = Intent()
            SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, data, "status")
            val credential = Parcel.obtain()
            val header = SafeParcelWriter.beginObjectHeader(credential)
            SafeParcelWriter.writeString(credential, 1, "g2@gmail.example", false)
            SafeParcelWriter.writeString(credential, 7, googleToken("g2"), false)
            SafeParcelWriter.finishObjectHeader(credential, header)
            data.putExtra("sign_in_credential", credential.marshall())
            shadowOf(login).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, data)
            next(FbNicknameActivity::class.java)
            assertTrue(getUser().auth_token.isNotEmpty())
        } finally {
            AppConfigManager.globalConfig!!.config = config
        }
    }

    /** B11: in a developer build a long press on the logo offers the environment menu; a pick saves it and restarts. */
    @Test
    fun logoLongPressOffersEnvironments() {
        val tag = FbOptionSelectDialog::class.java.name
        try {
            (login.binding as LoginBinding).loginLogo.performLongClick()
            Screens.passTime(0)
            val menu = login.supportFragmentManager.findFragmentByTag(tag) as FbOptionSelectDialog
            // The second entry is the test environment: it is saved and the app restarts from its launcher.
            (menu.binding as OptionSelectDialogBinding).contentLayout.getChildAt(1).performClick()
            assertEquals(2, SPUtils.getInt(login, "keyEnvType"))
            assertEquals(FbSplashActivity::class.java.name, nextName())
        } finally {
            FbDomainProvider.switchEnv(0)
        }
    }

    private fun choices(selector: ViewGroup) = GenderSelectItemBinding.bind(selector.getChildAt(0))

    /** B12-B16: a new user's setup saves each step on the server and ends on the main screen (route 2). */
    @Test
    fun setupStepsLeadToMain() {
        val email = openEmail()
        emailLogin(email, "setup@example.com", "secret1")
        val nickname = next(FbNicknameActivity::class.java)
        nickname.binding.nicknameInput.setText("ann")
        assertEquals("Ann", nickname.binding.nicknameInput.text.toString())
        nickname.binding.continueButton.performClick()

        val birthday = next(FbBirthdayActivity::class.java)
        val b = birthday.binding as ProfileBirthdayBinding
        b.ageText.performClick()
        Screens.passTime(0)
        val dialog = birthday.supportFragmentManager.findFragmentByTag("javaClass") as FbBirthDialog
        dialog.binding!!.birthdaySave.performClick()
        Screens.passTime(1500)
        assertTrue(b.ageText.text.contains("/"))
        b.continueButton.performClick()

        val gender = next(com.app.sytetix.logininfo.usersetting.GenderDatesFbActivity::class.java)
        val g = gender.binding as ContentProfileGenderBinding
        choices(g.profileGenderSelector).genderTwoButton.performClick()
        choices(g.profileSexSelector).genderThreeButton.performClick()
        g.profileSexContinue.performClick()

        val photos = next(com.app.sytetix.logininfo.usersetting.FbAppHeadActivity::class.java)
        // B14: the server saved both picks (Male: sex 1, orientation Other: sexuality 3); back on the birthday
        // step, Continue opens the gender screen again with them preselected.
        val saved = Screens.post(getUser().auth_token, "account/myprofile") as org.json.JSONObject
        assertEquals(listOf(1, 3), listOf(saved.getInt("sex"), saved.getInt("sexuality")))
        Screens.tap(b.continueButton)
        val again = next(com.app.sytetix.logininfo.usersetting.GenderDatesFbActivity::class.java).binding as ContentProfileGenderBinding
        assertEquals(listOf(1, 2), listOf(again.profileGenderSelector.getSelectIndex(), again.profileSexSelector.getSelectIndex()))
        val h = photos.binding as FblsAppHeadBinding
        // B15: a picked picture goes through the crop screen into the first empty slot; a filled one (not the
        // first) can be deleted; Continue uploads the rest once (the server's answer names an https CDN, the only kind the
        // app counts as uploaded) and saves it.
        shadowOf(photos.application).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_EXTERNAL_STORAGE)
        val picture = File(photos.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        for (slot in listOf(h.profilePhoto1, h.profilePhoto2)) {
            slot.performClick()
            shadowOf(photos).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // The crop screen writes where the app asked and hands that address back.
            val cropped = Screens.nextStarted().let { it to it.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!! }
            File(cropped.second.path!!).writeBytes(byteArrayOf(4, 5, 6))
            shadowOf(photos).receiveResult(cropped.first, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped.second))
        }
        assertTrue(photos.getPhotoCell(0)!!.url!!.endsWith(".jpg") && photos.getPhotoCell(1) != null)
        h.profilePhoto2.performClick()
        Screens.passTime(0)
        val sheet = photos.supportFragmentManager.findFragmentByTag(ActionSheetDialog::class.java.name) as ActionSheetDialog
        (sheet.binding as ActionSheetBinding).actionSheetList.getChildAt(0).performClick()
        assertNull(photos.getPhotoCell(1))
        Screens.post(null, "dev/cdn", "url" to "https://cdn.invalid/files/")
        h.addHeadContinue.performClick()

        val about = next(com.app.sytetix.logininfo.usersetting.GenIntegrateFbActivity::class.java)
        val a = about.binding as ProfileIntegrateBinding
        assertTrue(a.interestsFlow.childCount > 0)
        a.interestsFlow.getChildAt(0).performClick()
        a.briefInput.setText("hello")
        a.continueButton.performClick()
        assertEquals("com.app.sytetix.main.MainActivity", nextName())
        // The session holds what the server answered to the saved steps.
        assertEquals(listOf("Ann", "hello", 0), getUser().let { listOf(it.nickname, it.sign, it.isNewUser) })
        assertTrue(getUser().age >= 18 && getUser().tags.isNotEmpty() && getUser().avatarUrl.startsWith("https://cdn.invalid/files/"))
    }
}
