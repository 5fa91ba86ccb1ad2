/*
 * Exposes native functions to a page's JavaScript through a LangWebView. Each call either returns
 * a value directly or posts a Runnable on the main looper. Work that touches UI, routing or the
 * host is wrapped in task objects that receive this bridge and read host, context or webView from
 * it when they run. The host controller supplies page data, titles and page type, and receives
 * message registrations and close or dismiss events. Nested Gson TypeToken subclasses give those
 * tasks the generic types they parse page JSON into.
 */
package app.web

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import app.album.AlbumActionRunnable
import app.profile.setup.DeferredActionRunnable
import app.task.WebInitRunnable
import app.message.WebInitJsonBuilder
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.ImmersiveEntity
import com.dalravia.lib.common.comentity.WebAlbumActionEntity
import com.dalravia.lib.common.comentity.WebRightTitleEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import com.dalravia.lib.common.utils.SystemUtil
import com.dalravia.lib.common.utils.exts.copyString
import com.dalravia.lib.common.webcore.WebMsgManager
import com.dalravia.lib.common.webcore.view.LangWebView
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Holds one page's bridge state; pageKey identifies that page when message types are registered
 * with the host.
 */
class JsBridge(
    context: Context,
    host: WebPageHost?,
    webView: LangWebView,
    pageKey: String?
) {
    /**
     * Receives whatever value the page passes to JSWebPageBackResult; while it is null, that value
     * is dropped.
     */
    var pageBackListener: ((Any?) -> Unit)? = null
    /**
     * Guards JSWebInited so that WebInitRunnable is posted at most once per bridge, even if the
     * page reports readiness repeatedly.
     */
    var initialized = false

    /**
     * Bound to the main looper because JavaScript interface calls arrive on a WebView background
     * thread, so UI work is queued here rather than run inline.
     */
    var mainHandler: Handler? = Handler(Looper.getMainLooper())
    var context: Context = context
    var host: WebPageController? = host
    var webView: LangWebView = webView
    var pageKey: String? = pageKey
    var messageQueue: MessageQueue? = MessageQueue()
    val activity: android.app.Activity? get() = context as? android.app.Activity

    /**
     * Queues the immersive update, then synchronously returns the system status bar height in dp,
     * truncated: a 72 px offset at density 3.0 gives 24. Without that system resource it returns
     * 25.
     */
    @JavascriptInterface
    fun JSNavigationBar(immersiveInfo: String): Int {
        postToMain(ImmersiveInfoTask(this, immersiveInfo))

        val context = AppFbContext.getContext()
        val identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) {
            (context.getResources().getDimensionPixelOffset(identifier) / context.getResources().getDisplayMetrics().density).toInt()
        } else {
            25
        }
    }

    /**
     * Both registration calls forward the raw array text to the host, with true to add and false
     * to remove. A missing host makes them no-ops, and any exception from the host is swallowed.
     */
    @JavascriptInterface
    fun JSRegMsgType(array: String) {
        runCatching { host?.dispatchMessage(pageKey, array, true) }
    }

    @JavascriptInterface
    fun JSUnRegMsgType(array: String) {
        runCatching { host?.dispatchMessage(pageKey, array, false) }
    }

    @JavascriptInterface
    fun JSWebBroadcast(data: String) {
        runCatching {
            val jSONObject = JSONObject(data)
            // Only objects that carry both msg_type and content are forwarded; the whole original
            // string is sent, keyed by its msg_type, and invalid JSON is swallowed by runCatching.
            if (jSONObject.has("msg_type") && jSONObject.has("content")) {
                WebMsgManager.pendingMessages
                var str2 = jSONObject.getString("msg_type") ?: ""
                WebMsgManager.sendWebMessage(data, str2)
            }
        }
    }

    @JavascriptInterface
    fun JSWebGetPageData(): String {
        // Calls onClose when a host is set, then returns the data the host hands to its page ("" without one).
        host?.onClose()
        var str = host?.getPageParam() ?: ""
        Log.d("CommonWeb", "JSWebGetPageData:${str}")
        return str
    }

    @JavascriptInterface
    fun JSWebInited() {
        Log.d("CommonWeb", "JSWebInited:${pageKey}")
        if (initialized) {
            return
        }
        initialized = true
        postToMain(WebInitRunnable(this, 1))
    }

    /**
     * If mainHandler has been set to null, the runnable is silently dropped.
     */
    fun postToMain(runnable: Runnable) {
        mainHandler?.post(runnable)
    }

    @JavascriptInterface
    fun JSAction(webScheme: String) {
        postToMain(SchemeRouteRunnable(this, webScheme))
    }

    @JavascriptInterface
    fun JSAppIsInstall(): String {
        return ""
    }

    @JavascriptInterface
    fun JSBodySizeChange(width: Int, height: Int) {
        postToMain(SizeChangeTask(this, width, height))
    }

    @JavascriptInterface
    fun JSBringToTop() {
        postToMain(DelayedPostRunnable(this))
    }

    @JavascriptInterface
    fun JSCloseWindow() {
        postToMain(Runnable { host?.onCallback() })
    }

    @JavascriptInterface
    fun JSCopyString(content: String) {
        content.copyString()
    }

    @JavascriptInterface
    fun JSGetParentWindowType(): Int {
        return host?.getPageType() ?: 0
    }

    @JavascriptInterface
    fun JSHideKeyboard() {
        postToMain(Runnable { KeyboardUtil.hideKeyboard(webView) })
    }

    @JavascriptInterface
    fun JSHideThisWeb() {
        postToMain(DialogClickListener(this, 0))
    }

    /**
     * Requires AppFbContext to have a route parser; with none, the !! throws on the main thread.
     * Otherwise it asks the parser to handle route action 4 with this bridge's context.
     */
    @JavascriptInterface
    fun JSLogin() {
        postToMain(Runnable { AppFbContext.getRouteParser()!!.parserRouteAction(context, RouteActionEntity(4)) })
    }

    @JavascriptInterface
    fun JSLogout() {
        postToMain(DeferredActionRunnable(this, 1))
    }

    @JavascriptInterface
    fun JSPhotoAlbum(data: String) {
        postToMain(AlbumActionRunnable(1, data, this))
    }

    @JavascriptInterface
    fun JSPreLoadCallback(data: String) {
        Log.d("CommonWeb", "JSPreLoadCallback:${data}")
    }

    @JavascriptInterface
    fun JSQueryInitInfo(): String {
        return WebInitJsonBuilder.buildInitJson()
    }

    @JavascriptInterface
    fun JSReportData(): String {
        return host?.getTitle() ?: ""
    }

    @JavascriptInterface
    fun JSUpdateTitlebarRightAction(actionInfo: String) {
        postToMain(TitlebarActionTask(this, actionInfo))
    }

    @JavascriptInterface
    fun JSUserSpaceBack() {
        postToMain(Runnable { host?.onDismiss() })
    }

    /**
     * The listener runs on the JavaScript interface thread, not on the main looper.
     */
    @JavascriptInterface
    fun JSWebPageBackResult(o: Any?) {
        pageBackListener?.invoke(o)
    }

    /**
     * These capture entity types for Gson, so tasks can pass .type to fromJson.
     */
    class ImmersiveEntityType : TypeToken<ImmersiveEntity>()

    class RightTitleType : TypeToken<WebRightTitleEntity>()

    class AlbumActionType : TypeToken<WebAlbumActionEntity>()

    companion object {
        /**
         * Acts only when the app is not already in the foreground.
         */
        @JvmStatic
        fun bringAppToFront(bridge: JsBridge) {
            val context = AppFbContext.getContext()
            if (!SystemUtil.isRunningForeground(context)) {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // From Android Q on, the first of this app's own tasks is brought forward, and the
                // method returns whether or not such a task existed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val iterator = activityManager.appTasks.iterator()
                    if (iterator.hasNext()) {
                        activityManager.moveTaskToFront(iterator.next().getTaskInfo().taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                    }
                    return
                }
                // Older versions scan at most 100 running tasks and move the first one whose top
                // activity belongs to this package; if none matches, nothing moves.
                for (runningTaskInfo in activityManager.getRunningTasks(100)) {
                    if (runningTaskInfo.topActivity!!.getPackageName() == context.getPackageName()) {
                        activityManager.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
                        return
                    }
                }
            }
        }
    }
}
