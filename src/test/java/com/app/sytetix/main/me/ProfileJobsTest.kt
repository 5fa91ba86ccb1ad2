/*
 * Runs the signed-in user's own profile jobs end to end under Robolectric. meTab signs in by
 * e-mail, clears pending started screens, routes to the main screen and turns its pager to index
 * 3; every test then starts from that ProfileFragment, or from the edit or settings screen its
 * buttons open. The main field is set only inside meTab, so dialog lookups on main need meTab to
 * have run first in the same test. myProfile reads the profile back through the repository, so
 * tests check what the server kept and not only what the screen shows.
 */
package com.app.sytetix.main.me

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.main.tabs.MainPagerAdapter
import app.res.getUser
import app.res.isVip
import billingclient.PlayBillingClient
import app.res.logout
import app.ui.binding.DeleteAccountBinding
import app.ui.binding.IncognitoModelDialogBinding
import app.ui.binding.MainContentBinding
import com.app.sytetix.Screens
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.dalravia.lib.common.webcore.WebActivity
import org.junit.ClassRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start: a user signs in on the login and e-mail screens against the
 * server stand-in, route 2 opens MainActivity, and each job starts from the me tab (tab 3).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    /**
     * Assigned only in meTab; reading it before meTab runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Signed out so that the next test's start finds no session. */
    @After
    fun signOut() = logout()

    /**
     * Returns the fragment at index 3 of the adapter's fragments list. The cast fails the test if
     * another fragment type sits there.
     */
    private fun meTab(email: String): ProfileFragment {
        val form = Screens.emailLogin(email, "seed")
        Screens.passTime(2000)
        // An empty userId means sign-in had not finished within the 2000 ms passed above. The test
        // stops here rather than failing later on screens that need a session.
        assertTrue(getUser().userId.isNotEmpty())
        // new accounts go on to the profile set-up screens; the tests open the main screen (route 2)
        while (Screens.nextStarted() != null) Unit
        // Route 2 is parsed with the e-mail form activity as context. The next started screen must
        // be a MainActivity within 5000 ms, or the cast throws.
        AppFbContext.getRouteParser()!!.parserRouteAction(form, RouteActionEntity(2))
        main = Screens.follow(5_000) as MainActivity
        Screens.passTime(300)
        val pager = (main.binding as MainContentBinding).mainViewpager
        // Setting currentItem to 3 switches to the me tab. The 1500 ms pass lets the fragment load
        // before the started screens are drained again.
        pager.currentItem = 3
        Screens.passTime(1500)
        // Draining again discards screens the tab itself started. A test's later nextStarted()
        // call then meets the screen its own tap opened.
        while (Screens.nextStarted() != null) Unit
        return (pager.adapter as MainPagerAdapter).fragments[3] as ProfileFragment
    }

    /**
     * editScreen and settings both go through meTab first, so both also leave main set.
     */
    private fun editScreen(email: String): PageEditFbActivity {
        meTab(email).binding.userEdit.performClick()
        val edit = Screens.follow(3_000) as PageEditFbActivity
        Screens.passTime(500)
        return edit
    }

    private fun settings(email: String): FbSettingActivity {
        meTab(email).binding.setting.performClick()
        return Screens.follow(3_000) as FbSettingActivity
    }

    /**
     * Yields null when no fragment has the tag, so callers choose between !! and a null check. A
     * fragment of a different type under that tag throws ClassCastException.
     */
    private fun dialog(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Taps the view showing text (or the first parent that takes clicks). */
    private fun tapText(root: View, text: String) {
        // Depth-first search in child order that returns the first TextView whose whole text
        // equals text. A label that only contains text is not found.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The !! fails when no view shows the text. The walk then climbs to the first ancestor
        // with a click listener, so tapping a label inside a clickable row clicks the row.
        var v: View? = find(root)!!
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        // If no view up to the root has a listener, v ends null and this !! throws.
        v!!.performClick()
    }

    /**
     * The error lambda rethrows, so a failed request does not pass silently. profile stays null
     * until the answer is delivered, so the 1500 ms pass must cover the request or the !! below
     * throws.
     */
    private fun myProfile(): UserEntity {
        var profile: UserEntity? = null
        FbAppRepository.getMineProfileInfo().subscribe({ profile = it }, { throw it })
        Screens.passTime(1500)
        return profile!!
    }

    /** Header and rights packs; the edit icon opens route 7 with its public and private tabs. */
    @Test
    fun meTabShowsMyProfileAndOpensTheEditScreen() {
        val me = meTab("noah@seed.example")
        // The header joins the nickname and the age with a comma.
        assertEquals("Noah, 27", me.binding.userName.text.toString())
        // rights packs: one flash chat (the server's default right), no private videos
        val packs = listOf(me.binding.packsFlashChat, me.binding.packsVideo).flatMap { Screens.texts(it) }
        // The texts list is passed as the failure message, so a failing run prints every text
        // found in both packs.
        assertTrue(packs.toString(), packs.containsAll(listOf("Private\nMessage", "1", "Private\nVideos", "0")))
        me.binding.userEdit.performClick()
        val edit = Screens.follow(3_000) as PageEditFbActivity
        Screens.passTime(500)
        val tabs = Screens.texts(edit.binding.tabLayout)
        // Tab titles are compared with the app's string resources, not literal text, so the check
        // follows whatever those resources hold.
        assertTrue(tabs.toString(), tabs.containsAll(listOf(edit.getString(com.app.cryptosignal.R.string.profile_fbls_edit_tab_public),
            edit.getString(com.app.cryptosignal.R.string.profile_fbls_edit_tab_private))))
        // Only tab 0's fragment is checked here. The private tab's fragment is read in
        // desiresAreSavedOnLeaving, after tab 1 is selected.
        assertTrue(edit.pagerAdapter!!.getCachedFragment(0) is PublicProfileFbFragment)
    }

    /** The premium card opens the pay dialog (route 1006). */
    @Test
    fun premiumCardOpensPay() {
        meTab("card@me.example").binding.userPremiumCard.performClick()
        Screens.passTime(1500)
        // The !! fails if no PayFbDialog was added under its class-name tag. isAdded confirms it
        // is attached to main.
        assertTrue(dialog(main, PayFbDialog::class.java.name)!!.isAdded)
    }

    /**
     * The private-message pack opens the shop (route 1006), whose rights banner shows the server's rights and
     * turns to the next one by itself; route 20 (as a server action opens it) lists them on the renewal page, where
     * continue ends unpaid (the billing stand-in): the user's cancel opens the cancel-buy dialog, no VIP, the page stays.
     */
    @Test
    fun rightsBannerLoopsAndRenewalStaysUnpaid() {
        val me = meTab("banner@me.example")
        // The click goes to the pack's root view, which holds the listener, not to the pack
        // object.
        me.binding.packsFlashChat.binding.rightItemRootView.performClick()
        Screens.passTime(1500)
        val banner = (dialog(main, PayFbDialog::class.java.name) as PayFbDialog).binding!!.payRightBanner
        assertTrue(Screens.texts(banner).toString(), Screens.texts(banner).contains("Unlimited likes"))
        // Advancing the main looper's clock by 3100 ms lets the banner's own delayed turn run
        // once, moving it from page 0 to page 1.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100))
        assertEquals(1, banner.binding.LoopBannerPager.currentItem)
        var page: com.app.sytetix.appshoppay.FbVIPPageData? = null
        // Route 20 takes an FbVIPPageData as its parameter, so one is fetched from the repository
        // first. page!! fails if it has not arrived within the 1500 ms pass.
        FbAppRepository.getShopList(3, 0).subscribe({ page = it }, { throw it })
        Screens.passTime(1500)
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(20, page!!))
        val renewal = Screens.follow(2000) as com.app.sytetix.appshoppay.FbRenewalStrategyActivity
        Screens.passTime(1500)
        val rights = Screens.texts(renewal.binding.rvEquityContent)
        assertTrue(rights.toString(), rights.containsAll(listOf("Unlimited likes", "See who likes you")))
        renewal.binding.renewalPayContinue.performClick()
        Screens.passTime(2500)
        assertNotNull(dialog(renewal, com.app.sytetix.appshoppay.PayCancelBuyDialog::class.java.name))
        assertFalse(isVip())
        assertFalse(renewal.isFinishing)
    }

    /** Hiding is refused to a non-VIP user (the dialog stays); after buying VIP from the me tab it is saved. */
    @Test
    fun incognitoDialogKeepsTheVipGate() {
        val me = meTab("hide@me.example")
        // Each save() call reopens the incognito dialog, turns the switch on, then presses save.
        // It returns that dialog instance so the caller can check whether it is still added.
        fun save(): IncognitoGenModeFbDialog {
            me.binding.incognitoModel.performClick()
            Screens.passTime(500)
            val d = dialog(main, IncognitoGenModeFbDialog::class.java.name) as IncognitoGenModeFbDialog
            (d.binding as IncognitoModelDialogBinding).turnOnSwitch.performClick()
            (d.binding as IncognitoModelDialogBinding).saveButton.performClick()
            Screens.passTime(2000)
            return d
        }
        val refused = save()
        // isHide still 0 in the server profile shows the refused save changed nothing there.
        assertEquals(0, myProfile().isHide)
        assertTrue(refused.isAdded)
        // The refused dialog stays open, so it is dismissed before the premium card is tapped; the
        // 700 ms pass lets the dismissal complete.
        refused.dismissAllowingStateLoss()
        Screens.passTime(700)
        me.binding.userPremiumCard.performClick()
        Screens.passTime(1500)
        // The next purchase is set to complete before continue is tapped, so the billing flow that
        // payContinueButton starts ends paid and isVip() turns true.
        PlayBillingClient.completeNextPurchase()
        (dialog(main, PayFbDialog::class.java.name) as PayFbDialog).binding!!.payContinueButton.performClick()
        Screens.passTime(3000)
        assertTrue(isVip())
        // With VIP the second save closes its dialog. The flag then reads 1 in three places: the
        // local user, the server profile, and the selected state of the incognito row.
        assertFalse(save().isAdded)
        assertEquals(1, getUser().isHide)
        assertEquals(1, myProfile().isHide)
        assertTrue(me.binding.incognitoModel.isSelected)
    }

    /** The message switch flips bit 1 on the server and on the user; settings reopen with it off. */
    @Test
    fun messageSwitchSendsItsOwnBit() {
        val b = settings("push@me.example").binding
        assertTrue(b.newMsgSwitch.isChecked)
        // Marks the switch as pressed before the click, as a finger would, for any listener that
        // checks isPressed.
        b.newMsgSwitch.isPressed = true
        b.newMsgSwitch.performClick()
        Screens.passTime(1500)
        // pushConfig ends as 1 both locally and in the server profile. The rebuilt screen below
        // still shows newMatchSwitch checked, so the click changed only the message setting.
        assertEquals(1, getUser().pushConfig)
        assertEquals(1, myProfile().pushConfig)
        // A freshly built FbSettingActivity reads the saved settings from scratch, not from the
        // screen already open.
        val again = Robolectric.buildActivity(FbSettingActivity::class.java).setup().get().binding
        assertFalse(again.newMsgSwitch.isChecked)
        assertTrue(again.newMatchSwitch.isChecked)
    }

    /** The help sheet offers support chat and copies the support address. */
    @Test
    fun helpCentreCopiesTheSupportAddress() {
        val s = settings("help@me.example")
        s.binding.helpCenterText.performClick()
        Screens.passTime(500)
        val sheet = dialog(s, ActionSheetDialog::class.java.name)!!
        assertTrue(Screens.texts(sheet.requireView()).contains(s.getString(com.app.cryptosignal.R.string.online_fbls_support_chat)))
        tapText(sheet.requireView(), s.getString(com.app.cryptosignal.R.string.account_fbls_help_copy))
        // primaryClip!! fails if tapping the copy row put nothing on the clipboard.
        val clip = (s.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("contactus@support.example", clip.getItemAt(0).text.toString())
    }

    /** Terms and privacy open the web screen (route 1) on the URLs of global/settings. */
    @Test
    fun termsAndPrivacyOpenTheWebScreen() {
        val s = settings("terms@me.example")
        s.binding.privacyTermsText.performClick()
        // The web screen is started without waiting. Only the path part of each URL is checked in
        // the intent's JSON parameter, so the host returned by global/settings does not matter.
        var next = Screens.nextStarted()!!
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("intentJsonParam")!!.contains("/files/terms"))
        s.binding.privacyPolicyText.performClick()
        next = Screens.nextStarted()!!
        assertTrue(next.getStringExtra("intentJsonParam")!!.contains("/files/privacy"))
    }

    /** Confirmed logout clears the session and opens login (route 4). */
    @Test
    fun logoutOpensLogin() {
        val s = settings("out@me.example")
        s.binding.logoutText.performClick()
        Screens.passTime(300)
        (dialog(s, CommonAlertDialog::class.java.name) as CommonAlertDialog).builder.confirmCallback!!.invoke()
        Screens.passTime(500)
        // An empty userId after confirming means the local session was cleared.
        assertEquals("", getUser().userId)
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        assertTrue(s.isFinishing)
    }

    /** Reason, submit, confirm -> account/removeaccount, logout, route 4. */
    @Test
    fun deleteAccountLogsOutAndOpensLogin() {
        val s = settings("gone@me.example")
        s.binding.deleteAccountText.performClick()
        Screens.passTime(300)
        // The vertical alert dialog is looked up by its class name written as a string, the same
        // tag scheme the other dialogs use.
        tapText(dialog(s, "com.dalravia.lib.common.views.comdialog.CommonVerticalAlertDialog")!!.requireView(),
            s.getString(com.app.cryptosignal.R.string.incognito_fbls_delete))
        val screen = Screens.follow(3_000) as DeleteAccountFbActivity
        Screens.passTime(300)
        val b = screen.binding as DeleteAccountBinding
        b.reasonsEditText.setText("moving on")
        // findViewHolderForAdapterPosition returns null until the list has laid out row 0; the !!
        // reports that case.
        b.reasonsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        b.submitButton.performClick()
        Screens.passTime(300)
        (dialog(screen, CommonAlertDialog::class.java.name) as CommonAlertDialog).builder.confirmCallback!!.invoke()
        // The 3000 ms pass covers the removal request and the logout before the session and the
        // next screen are checked.
        Screens.passTime(3000)
        assertEquals("", getUser().userId)
        assertEquals(FbLoginActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** Nickname, birthday, gender, bio and interests save through their dialogs (account/updateprofile). */
    @Test
    fun publicRowsAreEditedThroughTheirDialogs() {
        val edit = editScreen("rows@me.example")
        val page = edit.pagerAdapter!!.getCachedFragment(0) as PublicProfileFbFragment
        // open clicks a row, passes 500 ms plus 300 ms of looper time, and returns the last
        // fragment in the page's child manager as the new dialog. T is not reified, so a wrong T
        // fails only where the result is used as that type.
        fun <T> open(row: View): T {
            row.performClick()
            Screens.passTime(500)
            // the dialogs ask for the keyboard 200 ms after they open
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            @Suppress("UNCHECKED_CAST")
            return page.childFragmentManager.fragments.last() as T
        }
        val nick = open<com.app.sytetix.logininfo.useredit.EditNicknameFbDialog>(page.binding.nickname).binding!!
        nick.nicknameInput.setText("Nova")
        nick.saveButton.performClick()
        Screens.passTime(1500)
        val first = open<com.app.sytetix.logininfo.useredit.FbBirthDialog>(page.binding.birthday)
        first.binding!!.birthdaySave.performClick()
        // a failed save (the model's error signal) leaves the date open for another try
        first.viewModel.profileSettingError.value = Any()
        assertTrue(first.binding!!.birthdayDataPicker.isEnabled)
        Screens.passTime(1500)
        val birth = open<com.app.sytetix.logininfo.useredit.FbBirthDialog>(page.binding.birthday).binding!!
        // DatePicker months are zero-based: updateDate(1990, 4, 17) sets 17 May 1990, which the
        // row below shows as 05/17/1990.
        birth.birthdayDataPicker.updateDate(1990, 4, 17)
        birth.birthdaySave.performClick()
        Screens.passTime(1500)
        val gender = open<com.app.sytetix.logininfo.useredit.FbGenderDialog>(page.binding.gender).binding!!
        tapText(gender.profileGenderSelector, "Male")
        gender.genderSave.performClick()
        Screens.passTime(1500)
        val bio = open<com.app.sytetix.logininfo.useredit.FbEditSignDialog>(page.binding.bioLayout).binding!!
        bio.briefInput.setText("Hello there")
        bio.briefSaveButton.performClick()
        Screens.passTime(1500)
        val interests = open<com.app.sytetix.logininfo.useredit.FbEditInterestsDialog>(page.binding.interestsLayout).binding!!
            as app.ui.binding.FbEditInterestsBinding
        Screens.passTime(1000)
        // The chip shows "# Music" on screen, while the saved tag is plain Music, printed as
        // [Music] in the final check.
        tapText(interests.interestsFlow, "# Music")
        interests.saveButton.performClick()
        Screens.passTime(1500)
        assertTrue(Screens.texts(page.binding.interests).toString(), Screens.texts(page.binding.interests).any { it.contains("Music") })
        assertEquals(listOf("Nova", "05/17/1990", "Male"), listOf(page.binding.nickname, page.binding.birthday, page.binding.gender)
            .map { it.getLabelContentView().text.toString() })
        assertEquals("Hello there", page.binding.signText.text.toString())
        val p = myProfile()
        assertEquals(listOf("Nova", "1", "Hello there", "[Music]"), listOf(p.nickname, p.gender.toString(), p.sign, p.tags.toString()))
        // Age is checked as at least 35, not as an exact value, because it depends on the day the
        // test runs.
        assertTrue(p.age >= 35)
    }

    /** A photo picked for the first slot is cropped, uploaded and saved as the profile's media. */
    @Test
    fun photoIsPickedCroppedUploadedAndSaved() {
        val edit = editScreen("pics@me.example")
        // Read permissions are granted up front, so the first slot's click goes straight to the
        // picker and does not ask for permission.
        org.robolectric.Shadows.shadowOf(edit.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = edit.pagerAdapter!!.getCachedFragment(0) as PublicProfileFbFragment
        page.binding.photos.photoViews[0].performClick()
        val shadow = org.robolectric.Shadows.shadowOf(edit)
        val pick = shadow.nextStartedActivityForResult.intent
        val photo = java.io.File(edit.getExternalFilesDir(null), "me.png")
        // A 30 by 40 PNG written to app-specific storage gives the picker result a real file Uri
        // for the crop screen to load.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadow.receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        val cropIntent = shadow.nextStartedActivityForResult.intent
        // Robolectric does not launch started activities by itself, so the crop screen is built
        // from the exact intent the app started.
        val crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, cropIntent).setup().get()
        val toolbar = (crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // The toolbar's second child is tapped to finish cropping. The crop activity's result code
        // and intent are then fed back to the edit screen as the crop result.
        toolbar.getChildAt(1).performClick()
        val done = org.robolectric.Shadows.shadowOf(crop)
        shadow.receiveResult(cropIntent, done.resultCode, done.resultIntent)
        Screens.passTime(3000)
        val media = myProfile().mediaList
        assertEquals(1, media.size)
        // A url starting with http shows the saved media points at an uploaded file, not at the
        // local file Uri.
        assertTrue(media[0].url, media[0].url.startsWith("http"))
    }

    /** Desires picked on the private tab are saved when the edit screen closes. */
    @Test
    fun desiresAreSavedOnLeaving() {
        val edit = editScreen("wish@me.example")
        // Selecting tab 1 creates the private fragment, which is read from the cache only after
        // the 2000 ms pass.
        edit.binding.tabLayout.getTabAt(1)!!.select()
        Screens.passTime(2000)
        val page = edit.pagerAdapter!!.getCachedFragment(1) as PrivateDatesProfileFbFragment
        tapText(page.binding.root, "Dating")
        Screens.passTime(300)
        // The back button, not the tap on Dating, makes the screen send the desires. The server
        // then holds the list ["2"].
        edit.binding.backButton.performClick()
        Screens.passTime(2000)
        assertEquals(listOf("2"), myProfile().desires)
    }

    /** Route 25 asks first; continue requests the location permissions. */
    @Test
    fun permissionPromptRequestsLocation() {
        meTab("where@me.example")
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(25, com.dalravia.lib.common.comentity.PermissionIntent().apply { type = 1 }))
        Screens.passTime(500)
        val d = dialog(main, com.app.sytetix.main.FbPermissionDialog::class.java.name) as com.app.sytetix.main.FbPermissionDialog
        d.binding!!.btnContinue.performClick()
        Screens.passTime(500)
        // lastRequestedPermission is the most recent request made by main, so finding fine
        // location in it shows that continue asked for location.
        val asked = org.robolectric.Shadows.shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
