/*
 * Hosts a web page in a plain fragment, configured by the same "intentJsonParam" JSON decoded into
 * FbWebIntent. initData finds the web view, attaches a WebFragmentStatusListener built only from
 * the status view and web view, applies the load options and starts loading. The kept reference
 * lets onDestroyView clear and destroy the view.
 */
package com.dalravia.lib.common.webcore

import android.util.Log

import webconfig.LoadOptions
import app.res.ImageLoader.IdResources
import app.web.WebPageController

import com.dalravia.base.core.base.BaseFragment
import com.dalravia.base.core.baseview.CommonPageStatusView
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.webcore.view.LangWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {
    /**
     * Stays null when decoding fails, which makes the cleanup a no-op.
     */
    private var webView: LangWebView? = null

    override fun initData() {
        val intentJsonParam = arguments?.getString("intentJsonParam")
        // Malformed JSON is swallowed and treated like a missing argument.
        val match = try {
            Gson().fromJson<FbWebIntent>(intentJsonParam, object : TypeToken<FbWebIntent>(){}.type)
        }catch (_:Exception){
            null
        }
        match?.let {
            var curUrl = it.url
            webView = findViewById<LangWebView>(IdResources.id_content_webview).apply {
                Log.d("CommonWeb", "没在缓存池中找到,直接创建一个:${it.url}")
                this.show(true)
                val statusView =
                    this@WebFragment.findViewById<CommonPageStatusView>(IdResources.id_com_status)
                val context = context
                this@WebFragment.let { fragmentFresh ->
                    val viewClient = WebFragmentStatusListener(
                        statusView,
                        this
                    )
                    this?.initWebViewSetting( context, viewClient, LoadOptions().also { options ->
                        options.url = url
                        options.keepHistory = false
                        options.enableJs = true
                        options.enableZoom = true
                    })
                    // Loads the intent's url once the settings are in place.
                    this?.startLoadUrl(curUrl)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears, then destroys, then drops the reference so the destroyed view is never reused.
        webView?.clear()
        webView?.destroy()
        webView = null
    }

    /**
     * Controller for the fragment: it reports page type 0 and passes no container view.
     */
    class WebFragmentStatusListener(
        statusView: CommonPageStatusView?,
        webView: LangWebView?
    ) : WebPageController(
        statusView,
        webView,
        ){
        override fun getPageType(): Int {
            return 0
        }
    }
}
