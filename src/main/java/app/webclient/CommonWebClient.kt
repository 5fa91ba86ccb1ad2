/*
 * Handles navigation events for a wrapped view: it forwards page-finished and main-frame error
 * events to jsSpecialUi, sends init JSON to the page once per load, and hands non-http URLs to
 * other apps through intents. The loadFinished and hasError flags on the wrapped view are shared
 * with the chrome client, which checks hasError before reporting progress.
 */
package app.webclient

import app.message.WebInitJsonBuilder as WebInitInfo
import app.web.WebPageController

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalravia.lib.common.webcore.view.LangWebView

import java.net.URISyntaxException

class CommonWebClient(val context:Context, val webView:LangWebView, val uiBridge:WebPageController?):WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        if(!webView.hasError){
            webView.jsSpecialUi?.onPageFinished(view, url)
        }

        // Only the first callback that sees progress 100 with loadFinished still false injects
        // JSSetInitInfo, so a second finished callback at 100 finds the flag set and skips the
        // injection.
        if(view.progress == 100)
        {
            if(!webView.loadFinished){
                webView.loadFinished = true
                Log.d("CommonWeb","onPageFinished, ${view.progress}, url:$url")
                val initInfo = WebInitInfo.buildInitJson()
                // The JSON is wrapped in single quotes, so it reaches the page function as one
                // string argument.
                webView.evaluateJavascript("javascript:JSSetInitInfo('$initInfo')", null)
                uiBridge?.onDestroy()
            }
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true
        } else false
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Log.d("CommonWeb","onReceivedError, url:${webView.url}")
        super.onReceivedError(view, request, error)
        when(error.errorCode)
        {
            -2,//WEB_INFO_CONNECT_FAIL
            -6->{//WEB_SERVER_CONNECT_FAIL

            }
            else->{

            }
        }
        // Only main-frame failures set hasError and show the error UI, so a failed subresource
        // leaves the page as it is. Setting hasError also stops later progress and page-finished
        // forwarding to jsSpecialUi.
        webView.jsSpecialUi?.apply {
            webView?.run {
                if(request.isForMainFrame){
                    hasError = true
                    url
                    this@apply.showError(this@CommonWebClient.context)
                }
            }
        }
    }


    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Log.d("CommonWeb","onReceivedSslError, url:${webView.url}")
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * 拦截url
     *
     * @param view    webView 视图
     * @param url     url
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.d("CommonWeb","shouldOverrideUrlLoading, url:${url}")
        //weixin:  Intent.ACTION_VIEW     ;    data:weixin://xxxx
        //qq:      Intent.ACTION_VIEW     ;    data:mqqwpa://xxxx
        val isNormalFlag = url!!.startsWith("http") || url.startsWith("https:")
        val isIntentFlag = url.startsWith("intent://")

        when{
            isNormalFlag ->{
                //不处理
                return false
            }
            isIntentFlag  ->{
                try{
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent?: return true
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // 唤起应用
                    if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        context.startActivity(intent)
                    } else {
                        // 没有安装应用，跳转到 browser_fallback_url
                        val marketUrl = intent.getStringExtra("browser_fallback_url")
                        if (!marketUrl.isNullOrEmpty()) {
                            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                            context.startActivity(marketIntent)
                        }
                    }
                }catch (ase:URISyntaxException){
                    //解析失败时不处理
                    return true
                }
            }
            url.isNotEmpty()  ->{
                try{
                    // Other non-empty schemes are handed to the system as ACTION_VIEW in a new
                    // task. Any failure, such as no matching activity, is swallowed, and the URL
                    // is still consumed.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    webView.context.startActivity(intent)
                }catch (ase:Throwable){
                    //打开失败时不处理
                    return true
                }
            }
            else  ->{
                //空url，不处理
                return true
            }
        }
        return true
    }
}
