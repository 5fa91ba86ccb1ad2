/*
 * Sets up a WebView that hosts a page linked to native code through a JavaScript bridge, loads
 * URLs resolved against an H5 domain, pushes conversation updates into the page as JavaScript
 * calls, and tears down the bridge state. initWebViewSetting must run before the bridge is used:
 * it builds the JsBridge, registers it, installs the chrome and web clients and gives the page
 * controller a presenter. onConversationUpdated then evaluates scripts in the loaded page. clear
 * undoes the registration, removes the presenter from WebMsgManager's pending messages and turns
 * JavaScript off.
 */
package com.dalravia.lib.common.webcore.view

import urlutil.UrlUtils
import app.web.presenter.WebPendantPresenterObject as WebPendantPresenter
import webconfig.LoadOptions
import app.message.WebInitJsonBuilder
import app.callback.ConversationDataCallback
import appconfig.BuildConfig
import app.res.ImageLoader.ColorResources
import app.web.JsBridge
import app.web.JsMessage
import app.web.JsSpecialUi
import app.web.WebPageController
import app.webclient.CommonChromeClient
import app.webclient.CommonWebClient
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.httpbase.FbDomainProvider
import com.dalravia.lib.common.webcore.WebMsgManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import java.lang.ref.WeakReference

/**
 * Implements ConversationDataCallback so that message updates are delivered straight to this view.
 */
class LangWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundWebView(
    context,
    attrs,
    defStyleAttr
), ConversationDataCallback {
    private var enableClickPass = true
    /**
     * Created on the first initWebViewSetting whose controller has no presenter, then reused on
     * later calls. clear uses this same instance as the key it removes from
     * WebMsgManager.pendingMessages.
     */
    var singleWebPendantPresenter: WebPendantPresenter? = null
    var jsSpecialUi: JsSpecialUi? = null

    private var jsBridge: JsBridge? = null

    var loadFinished: Boolean = false

    /**
     * Cleared by initWebViewSetting, reload, clear and startLoadUrl, so each new or restarted load
     * begins without an error flag.
     */
    var hasError: Boolean = false

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun initWebViewSetting(
        context: Context,
        jsSpecialUi: WebPageController,
        config: LoadOptions
    ) {
        Log.d("CommonWeb", "initWebViewSetting, url:" + getUrl())

        hasError = false

        // Only create a new presenter if we don't have one yet
        if (jsSpecialUi.presenter == null) {
            if (singleWebPendantPresenter == null) {
                singleWebPendantPresenter = WebPendantPresenter(this)
            }
            // The !! holds because the branch just above assigns the field when it is null.
            jsSpecialUi.setPresenter(singleWebPendantPresenter!!)
        }
        setBackgroundResource(ColorResources.transparent)

        this.enableClickPass = config.enableClickPass
        this.jsSpecialUi = jsSpecialUi
        // The bridge must exist before the end of this method, because addJavascriptInterface
        // dereferences it with !!.
        this.jsBridge = JsBridge(
            context,
            jsSpecialUi,
            this@LangWebView,
            config.bridgeHost
        )

        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)

        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setBlockNetworkImage(false)

        settings.setLoadWithOverviewMode(true)
        // Fixing text zoom at 100 keeps page text from scaling with the user's font size setting.
        settings.setTextZoom(100)
        settings.setDefaultTextEncodingName("UTF-8")

        setHorizontalScrollBarEnabled(true)
        setVerticalScrollBarEnabled(true)
        settings.setGeolocationEnabled(true)

        //开启 js window open
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        //禁用 window.open() 新建窗口
        settings.setSupportMultipleWindows(false)

        //security
        settings.setSavePassword(true)
        settings.setAllowContentAccess(true)
        settings.setAllowFileAccess(true)

        // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        settings.setMediaPlaybackRequiresUserGesture(false)


        setLayerType(if (config.hardwareAccelerated) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE, null)

        // Only enable WebView debugging in debug builds
        if (BuildConfig.DEBUG != 0) {
            setWebContentsDebuggingEnabled(true)
        }
        val userAgent: String? = null
        // userAgent is a local that is always null here, so the first branch runs.
        if (TextUtils.isEmpty(userAgent)) {
            val settings = settings
            val defaultUserAgent: String
            if (settings != null) {
                // A null default agent is treated as empty before the client name, a '|' and "en"
                // are appended. For example, a default of "UA" with client name "App" gives
                // "UAApp|en", with no separator before the client name.
                defaultUserAgent =
                    StringBuilder().append(getSettings().getUserAgentString() ?: "").append(AppFbContext.clientName).append('|')
                        .append("en").toString()
            } else {
                defaultUserAgent = "exception"
            }

            this.settings.userAgentString = defaultUserAgent
        } else {
            this.settings.userAgentString = null
        }
        if (config.transparentBackground) {
            this.setBackgroundColor(Color.TRANSPARENT)
        }
        // Pages reach the bridge under this global name. clear removes the same name, so both
        // strings must change together.
        this.addJavascriptInterface(this.jsBridge!!, "WKWebViewJavascriptBridge")
        this.webChromeClient = CommonChromeClient(
            this,
            context
        )
        this.webViewClient = CommonWebClient(context, this, jsSpecialUi)
    }

    fun setEnableClickPass(enableClickPass: Boolean) {
    }

    override fun onConversationsLoaded(msgType: MutableList<*>) {
    }

    override fun onConversationUpdated(jMessage: JsMessage) {
        Log.d("CommonWeb", "loadMsgToView, url:" + getUrl())
        // An id of "-100" sends the init JSON wrapped in single quotes, so that JSON must not
        // contain an unescaped single quote. Any other id passes data unquoted, so it must already
        // be a valid JS expression: data {"a":1} becomes javascript:JSUpdateData({"a":1}).
        val url = when (jMessage.msgId) {
            "-100" -> "javascript:JSSetInitInfo('" + WebInitJsonBuilder.buildInitJson() + "')"
            else -> "javascript:JSUpdateData(" + jMessage.data + ")"
        }
        // The null callback discards the script's return value.
        evaluateJavascript(url, null)
    }

    override fun reload() {
        hasError = false
        super.reload()
    }

    fun setPageBackResultCallBack(pageBackListener: (Any?) -> Unit) {
        // Has no effect until initWebViewSetting has created the bridge.
        jsBridge?.pageBackListener = pageBackListener
    }

    fun clear() {
        Log.d("CommonWeb", "clear, url:" + getUrl())
        hasError = false

        singleWebPendantPresenter?.let {
            WebMsgManager.pendingMessages.remove(it)
        }

        clearSslPreferences()
        clearFormData()
        clearHistory()
        removeAllViews()
        clearMatches()

        // 移除 JavaScript Interface
        removeJavascriptInterface("WKWebViewJavascriptBridge")

        // 清理 JsBridge 内部状态
        jsBridge?.let { bridge ->
            // 清除 messageQueue 的引用
            if (bridge.messageQueue != null) {
                WeakReference<Any>(null)
            }
            // Detaches the queue from the bridge, and the bridge object itself stays held by
            // jsBridge. A later initWebViewSetting replaces the bridge with a new one and turns
            // JavaScript back on.
            bridge.messageQueue = null

            // 设置为未初始化状态
            bridge.initialized = false
        }

        // 禁用 JavaScript
        settings?.javaScriptEnabled = false

        loadFinished = false
    }

    /**
     * A null url only resets hasError. A url starting with "http" (this includes "https") is
     * loaded unchanged, and any other url is joined to the H5 domain.
     */
    fun startLoadUrl(url: String?) {
        hasError = false
        Log.d("startLoadUrl", "loadMsgToView, url:" + url)
        if (url != null) {
            jsSpecialUi?.showLoading(url)
            val loadUrl = when {
                url.startsWith("http") -> url
                url.startsWith("http") -> url
                else -> {
                    val h5Domain = (FbDomainProvider.getH5Domain())
                    // When both sides carry a slash, the domain's trailing slash is cut, so "d/"
                    // and "/p" are passed as "d" and "/p".
                    if (h5Domain.endsWith("/") && url.startsWith("/")) {
                        UrlUtils.join(
                            h5Domain.substring(0, h5Domain.length - 1),
                            url
                        )
                    } else if (!h5Domain.endsWith("/") && !url.startsWith("/")) {
                        // When neither side has a slash, one is added, so "d" and "p" are passed
                        // as "d/" and "p".
                        UrlUtils.join(StringBuilder().append(h5Domain).append("/").toString(), url)
                    } else {
                        // Exactly one side has the slash here, so both parts are passed unchanged.
                        UrlUtils.join(h5Domain, url)
                    }
                }
            }
            loadUrl(loadUrl)
        }
    }

    companion object {
        const val NO_FLAG: Int = 0
    }
}
