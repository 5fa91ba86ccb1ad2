/*
 * Shows a web page in a bottom dialog whose settings come from the "intentJsonParam" argument,
 * decoded from JSON into FbWebIntent. onCreate sets the dialog style, onStart sizes the window
 * from the intent's heightRatio, and onViewCreated wires the web view, status view and container
 * to a WebDialogStatusListener before loading. Both callbacks decode the argument separately. A
 * missing or malformed argument falls back to half-screen height and loads nothing. The web view
 * reference is the only state shared between callbacks, and onDestroyView releases it.
 */
package com.dalravia.lib.common.webcore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding

import app.dialog.WebDialogBinding
import webconfig.LoadOptions
import app.res.ImageLoader.IdResources
import app.res.StyleIds
import app.statusbar.ScreenUtils
import app.web.WebPageController

import com.dalravia.base.core.baseview.CommonPageStatusView
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.utils.ColorUtil
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.webcore.view.LangWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebDialog : BaseDialogFragment<ViewBinding>() {
    /**
     * Set only when the argument decodes. Otherwise it stays null, so every later use goes through
     * safe calls.
     */
    private var webView: LangWebView? = null

    companion object {
        const val STYLE_NORMAL = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return WebDialogBinding.inflate(inflater, container, false)
    }

    /**
     * The style is set here, before the dialog is built, because DialogFragment only applies a
     * style that is set before onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置弹窗风格和主题
        setStyle(STYLE_NORMAL, StyleIds.bottom_pop_dialog);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() runs before destroy(), and the field is then nulled so a destroyed view is never
        // touched again.
        webView?.clear()
        webView?.destroy()
        webView = null
    }

    override fun onStart() {
        super.onStart()
        //设置宽高
        val screenHeight = ScreenUtils.getScreenHeight(context)

        val intentJsonParam = arguments?.getString("intentJsonParam")
        // A decode exception is swallowed and handled like a missing argument.
        val match = try {
            Gson().fromJson<FbWebIntent>(intentJsonParam, object : TypeToken<FbWebIntent>(){}.type)
        }catch (_:Exception){
            null
        }
        // Keeps the raw ratio so the full-screen check below sees it before capping. It stays 0
        // when there is no intent.
        var newset = 0f
        val height = if (null != match) {
            newset = match.heightRatio
            // Example: a screenHeight of 2000 with a ratio of 0.6 gives 1200, while a ratio of 1.5
            // gives 3000, which is capped to 2000.
            val dd = match.heightRatio * screenHeight
            dd.coerceAtMost(screenHeight.toFloat()).toDouble()
        } else {
            // Without a decoded intent, the dialog takes half the screen, for example 1000 of
            // 2000.
            screenHeight * 0.5
        }
        // Outside taps never dismiss the dialog. onRefresh in the listener below is one path that
        // closes it.
        dialog?.setCanceledOnTouchOutside(false)

        // A ratio of 1 or more uses MATCH_PARENT instead of the pixel height.
        applyBottomWindow(
            0.25f,
            if (newset >= 1f) ViewGroup.LayoutParams.MATCH_PARENT else height.toInt(),
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intentJsonParam = arguments?.getString("intentJsonParam")
        val match = try {
            Gson().fromJson<FbWebIntent>(intentJsonParam, object : TypeToken<FbWebIntent>(){}.type)
        }catch (_:Exception){
            null
        }
        // When decoding fails, no view is looked up and webView stays null.
        match?.let {
            var curUrl = it.url
            var fragmentContainerId = IdResources.fragmentWebViewContainer
            val webParent = view.findViewById<RelativeLayout>(fragmentContainerId)
            Log.d("CommonWeb", "user new in dialog, pageparam:${it.pageParam}")
            webView = view.findViewById<LangWebView>(IdResources.id_content_webview).apply {
                this.show(true)
                val statusView =
                    view.findViewById<CommonPageStatusView>(IdResources.id_com_status)
                val context = context
                // The listener gets the dialog itself so that a refresh can dismiss it.
                this@WebDialog.let { fragmentFresh ->
                    val viewClient = WebDialogStatusListener(
                        statusView,
                        this,
                        fragmentFresh,
                        view.findViewById(fragmentContainerId),
                    )
                    this?.initWebViewSetting(context, viewClient, LoadOptions().also { options ->
                        options.url = curUrl
                        options.keepHistory = false
                        options.enableJs = true
                        options.enableZoom = true
                    })
                    // The background colour is parsed from the intent's string, with 0 passed as
                    // the fallback.
                    this?.setBackgroundColor(ColorUtil.INSTANCE.str2color(it.backgroundcolor, 0))
                    // Loading starts only after initWebViewSetting has installed the listener and
                    // options.
                    this?.startLoadUrl(curUrl)
                }
            }
        }
        // Registers an empty callback. This is a no-op when no intent decoded.
        webView?.setPageBackResultCallBack { }
    }

    /**
     * Page controller for the dialog: it reports page type 1 and turns a refresh into closing the
     * dialog.
     */
    class WebDialogStatusListener(
        statusView: CommonPageStatusView?,
        webView: LangWebView?,
        private val dialog: WebDialog,
        containerView: View?,
    ) : WebPageController(
        statusView, webView, containerView){
        override fun getPageType(): Int {
            return 1
        }

        override fun onRefresh() {
            // Dismisses only while visible. dismissAllowingStateLoss avoids the exception a plain
            // dismiss throws after state is saved.
            if(dialog.isVisible){
                dialog.dismissAllowingStateLoss();
            }
        }
    }
}
