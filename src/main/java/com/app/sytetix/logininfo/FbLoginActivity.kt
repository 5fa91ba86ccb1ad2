/*
 * Runs the login screen: it builds the agreement text with two clickable links, then sets up
 * Google sign-in through either the GoogleSignIn client or the One Tap client, chosen by a global
 * config bit, after signing out of Google and Firebase Auth. firebaseAuthWithGoogle exchanges a
 * Google ID token for a Firebase credential, guarded by an eight-second timer held in
 * loginObserver. The One Tap result comes back through onActivityResult under REQUEST_SIGN_IN.
 * FbAccountViewModel's user and tokenError LiveData end an attempt: both cancel the timer and
 * restore the button, and a user also routes onward and closes the screen.
 */
package com.app.sytetix.logininfo

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.login.handleLoginResult
import app.login.callbacks.FbLoginRefreshListener
import app.login.callbacks.GoogleSignInResultHandler
import app.login.callbacks.LoginClickHandler
import app.login.callbacks.LoginLongClickListener
import app.login.callbacks.PrivacyNavigator
import app.login.callbacks.SupportDataHandler
import app.login.callbacks.FbLoginCompleteListener
import app.login.callbacks.FbLoginFailureListener
import app.res.logout
import app.ui.binding.LoginBinding
import com.app.cryptosignal.R
import com.app.sytetix.appbeans.events.LoginFinishEvent
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.base.core.baseutils.ColorSpanSetter
import com.dalravia.base.core.baseutils.SpanUtil
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.exts.getColorEx
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fields are public so that callbacks given this activity, such as SignInResultCallback, can reach
 * the binding, REQUEST_SIGN_IN and showLoginError.
 */
class FbLoginActivity : BaseActivity<ViewBinding>() {
    companion object {
        /**
         * Passed as the request code to both the email and the Google click listeners.
         */
        const val NO_REQUEST_CODE = 0
    }

    /**
     * Built only in the One Tap branch of initPageContent; reading it while googleSignInEnabled is
     * true throws UninitializedPropertyAccessException.
     */
    lateinit var signInRequest: BeginSignInRequest
    /**
     * SignInResultCallback starts the One Tap intent with this request code, and onActivityResult
     * matches it; any other request code is ignored there.
     */
    val REQUEST_SIGN_IN = 2

    /**
     * 账户数据

     */
    lateinit var accountViewModel: FbAccountViewModel
    lateinit var auth: FirebaseAuth

    /**
     * 登录超时

     */
    var loginObserver: LambdaObserver<Long>? = null
    /* Google登录 配置项 */
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var signInLauncher: ActivityResultLauncher<Intent>
    lateinit var oneTapClient: SignInClient
    /**
     * Set from config in initPageContent: true selects the GoogleSignIn client, false selects the
     * One Tap client.
     */
    var googleSignInEnabled = true

    /**
     * This cast holds only because createBinding always inflates a LoginBinding.
     */
    private val loginBinding: LoginBinding
        get() = binding as LoginBinding

    /**
     * 取消登录请求超时计时

     */
    fun cancelLoginRequest() {
        // Disposing stops a pending timer so it cannot call showLoginError later; setting null
        // makes repeated calls no-ops.
        loginObserver?.dispose()
        loginObserver = null
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return LoginBinding.inflate(inflater)
    }

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun initPageContent() {
        super.initPageContent()
        // Builds prefix, first link, connector, second link. Each link is appended as clickable
        // with its own id, then recoloured by matching its last occurrence, so the same words
        // earlier in the prefix stay untinted.
        val textBuilder = SpanUtil.SpanBuilder()
        textBuilder.text.append(getString(R.string.agree_fbls_agreement))
        val textFirst = getString(R.string.login_fbls_pro_1th)
        textBuilder.appendClickable(textFirst, SupportDataHandler(), 200001)
        textBuilder.findSpans(
            textFirst, true, SpanUtil.Which.LAST,
            ColorSpanSetter(textBuilder, getColorEx(R.color.ffffff_50))
        )

        textBuilder.text.append(getString(R.string.login_fbls_pro_2th))
        val textLast = getString(R.string.login_fbls_pro_3th)
        textBuilder.appendClickable(textLast, PrivacyNavigator(), 200002)
        textBuilder.findSpans(
            textLast, true, SpanUtil.Which.LAST,
            ColorSpanSetter(textBuilder, getColorEx(R.color.ffffff_50))
        )

        loginBinding.loginRule.text = textBuilder.text
        loginBinding.loginRule.movementMethod = LinkMovementMethod.getInstance()

        logout()

        loginBinding.loginGoogle.setHeight(64)
        loginBinding.loginGoogle.setText(getText(R.string.login_fbls_in_google))
        loginBinding.loginGoogle.setIcon(R.mipmap.ic_fbls_login_gg)
        loginBinding.loginGoogle.setBackground(R.drawable.bg_fbls_07a33e_r99)
        loginBinding.loginGoogle.setTextColor(R.color.white)
        loginBinding.loginGoogle.setProgressIndeterminateDrawable(R.drawable.custom_fbls_progress_small_white)

        loginBinding.loginEmail.setHeight(64)
        loginBinding.loginEmail.setTextColor(R.color.white)
        loginBinding.loginEmail.setText(getText(R.string.login_fbls_continue_with_email))
        loginBinding.loginEmail.setIcon(0)
        loginBinding.loginEmail.setBackground(R.drawable.bg_fbls_stroke_07a33e_r99)
        loginBinding.loginEmail.setOnClickListener(LoginClickHandler(this, NO_REQUEST_CODE))

        // Config bit 4 switches from the GoogleSignIn client to the One Tap client
        googleSignInEnabled =
            ((AppConfigManager.globalConfig?.config ?: 0) and 4) == 0

        // Example: config 6 gives 6 and 4 = 4, so One Tap is used; config 3 or a null globalConfig
        // gives 0, so the GoogleSignIn client is used.
        if (googleSignInEnabled) {
            val serverClientId = getString(R.string.google_fbls_client_id)
            // Build a GoogleSignInClient with the options specified by gso.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build()

            googleSignInClient = GoogleSignIn.getClient(
                this, gso
            )
            // Signing out of both the Google client and Firebase drops any earlier session before
            // this screen's login.
            googleSignInClient.signOut()

            auth = Firebase.auth
            auth.signOut()
        } else {
            // Only Google ID tokens are requested; password credentials are switched off.
            oneTapClient = Identity.getSignInClient(this)
            val requestPassword =
                BeginSignInRequest.PasswordRequestOptions.builder().setSupported(false).build()
            val serverClientId = getString(R.string.google_fbls_client_id)
            val requestGoogle =
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true)
                    .setServerClientId(serverClientId).build()

            signInRequest =
                BeginSignInRequest.builder().setPasswordRequestOptions(requestPassword)
                    .setGoogleIdTokenRequestOptions(requestGoogle).build()

            // Both branches set and sign out of auth, so it is ready whichever client is chosen.
            auth = Firebase.auth
            auth.signOut()
        }

        // Registered during initialization, before the activity starts, as
        // registerForActivityResult requires; results go to GoogleSignInResultHandler with this
        // activity.
        signInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GoogleSignInResultHandler(this)

        )

        // 接收登录数据
        accountViewModel =
            ViewModelProvider(this, FbAccountViewModel.Factory()).get(FbAccountViewModel::class.java)
        // This is subscribed only when disposableHolder is non-null. A LoginFinishEvent then closes
        // this screen.
        accountViewModel.disposableHolder?.let {
            it.add(SimpleFbRxBus.observe(LoginFinishEvent::class) {
                finish()
            })
        }
        // Each user value stops the timeout, resets the button, routes once and finishes.
        accountViewModel.user.observe(this, Observer {
            cancelLoginRequest()
            loginBinding.loginGoogle.setButtonStatus(SUButtonStatus.Activated)
            handleLoginResult(this, false)
            finish()
        })
        // On a token error the screen stays open for a retry, and the LiveData's message is shown
        // as a toast.
        accountViewModel.tokenError.observe(this, Observer {
            cancelLoginRequest()
            loginBinding.loginGoogle.setButtonStatus(SUButtonStatus.Activated)
            ToastUtils.showToast(it)
        })

        loginBinding.loginGoogle.setOnClickListener(LoginClickListener(this, NO_REQUEST_CODE))
        loginBinding.loginLogo.setOnLongClickListener(LoginLongClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timeout so it cannot touch views after the activity is destroyed.
        cancelLoginRequest()
    }

    /**
     * Any earlier timer is cancelled first, so only one timeout is live. If eight seconds pass, or
     * the timer errors, before a listener cancels it, showLoginError(true) restores the button and
     * shows the toast. The timer is delivered on the main thread because it touches views.
     */
    fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        cancelLoginRequest()
        val observer = LambdaObserver<Long>(
            { showLoginError(true) },
            { showLoginError(true) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        Observable.timer(8, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        loginObserver = observer
        // Both listeners receive this activity; the completion listener is tied to the activity,
        // so it is not called after the activity stops.
        auth.signInWithCredential(credential)
            .addOnFailureListener(FbLoginFailureListener(this))
            .addOnCompleteListener(this, FbLoginCompleteListener(this))
    }

    /**
     * 显示登录错误。

     *
     * @param showToast 是否显示提示。

     */
    fun showLoginError(showToast: Boolean) {
        // Restores the button before dropping the timer; when the timer itself calls this, the
        // same call also clears loginObserver.
        loginBinding.loginGoogle.setButtonStatus(SUButtonStatus.Activated)
        if (showToast) {
            ToastUtils.showToast(R.string.login_fbls_google_exception)
        }
        cancelLoginRequest()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the One Tap request code is handled; this path starts no timeout timer.
        when (requestCode) {
            REQUEST_SIGN_IN -> try {
                val credential: SignInCredential = oneTapClient.getSignInCredentialFromIntent(data)
                val idToken: String? = credential.googleIdToken
                // A credential without a Google ID token cannot become a Firebase credential, so
                // it is treated as an error.
                if (idToken != null) {
                    val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                    auth.signInWithCredential(firebaseCredential)
                        .addOnCompleteListener(this, FbLoginRefreshListener(this))
                } else {
                    showLoginError(true)
                }
            } catch (e: ApiException) {
                // A user-cancelled One Tap sheet restores the button without a toast; any other
                // status code also shows the toast.
                showLoginError(e.statusCode != CommonStatusCodes.CANCELED)
            }
        }
    }
}
