/*
 * Hosts a web page in the content WebView and connects the page to title-bar, album and close
 * handling. initPageContent first subscribes to image-upload events and sets up the WebView with a
 * WebPageController subclass. It then parses the "intentJsonParam" extra into webIntent and loads
 * that url. webIntent decides title-bar visibility, and albumAction is written by the page's album
 * request and read later when the picker or camera result comes back. onDestroy tears down the
 * WebView and the event subscriptions.
 */
package com.dalravia.lib.common.webcore

import io.reactivex.disposables.CompositeDisposable as DisposableHolder
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.dialog.WebContentBinding
import app.web.AlbumCallbackSender
import app.web.WebPageController
import webconfig.LoadOptions
import com.app.sytetix.appshoppay.FbRenewalStrategyActivity
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.appevents.UpdateFbUserActive
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.comentity.ImmersiveEntity
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.comentity.WebAlbumActionEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.AlbumUtil
import com.dalravia.lib.common.utils.exts.getQueryParamsByKey
import com.dalravia.lib.common.utils.exts.toIntSafely
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class WebActivity : BaseActivity<ViewBinding>() {

    /**
     * Stays null when the extra is missing or its JSON fails to parse; in that case no url is
     * loaded.
     */
    var webIntent: FbWebIntent? = null
    /**
     * Replaced on each album request from the page; its crop and upload values steer
     * onActivityResult.
     */
    var albumAction: WebAlbumActionEntity = WebAlbumActionEntity()

    var subscription: DisposableHolder = DisposableHolder()

    /**
     * A concrete subclass so Gson receives the full FbWebIntent type.
     */
    class FbWebIntentTypeToken : TypeToken<FbWebIntent>()

    final override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return WebContentBinding.inflate(inflater)
    }

    // The title bar is shown from the JS value, or else from the url's show_title parameter
    final override fun shouldSkipStatusBarPadding(): Boolean {
        webIntent?.let {
            // A negative jsTitleBarValue means the page has not sent a value. For example, a url
            // with show_title=0 gives showTitle false and returns true; with no show_title
            // parameter the code uses "1", so the title shows.
            if (it.jsTitleBarValue < 0) {
                // With a null url, showTitle keeps its earlier value.
                it.url?.let { query ->
                    val showTitleValue = getQueryParamsByKey(query, "show_title")
                    val jsTitleBar = (if (showTitleValue.isNullOrEmpty()) "1" else showTitleValue).toIntSafely()
                    it.showTitle = jsTitleBar == 1
                }
            } else {
                it.showTitle = it.jsTitleBarValue > 0
            }
            setTitleBarVisible(it.showTitle)
            return !it.showTitle
        }
        // Without a parsed intent, only FbRenewalStrategyActivity skips the padding.
        return this is FbRenewalStrategyActivity
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            30001, 30002, 30003 -> {
                // A cancelled picker or camera tells the page with an empty url and a final flag
                // of 1, the same call made when the sheet closes automatically.
                if (resultCode == Activity.RESULT_CANCELED) {//取消回调
                    AlbumCallbackSender.sendAlbumCallback((binding as WebContentBinding).idContentWebview, "", 0, 1)
                } else {
                    // When crop is set, results other than 30003 go to AlbumUtil. Otherwise only
                    // RESULT_OK is passed to the page, and other result codes are dropped.
                    if (albumAction.crop > 0 && requestCode != 30003) {
                        AlbumUtil.onActivityResult(this, requestCode, resultCode, data)
                    } else {
                        if (resultCode == Activity.RESULT_OK) {
                            AlbumUtil.albumSelectResultToH5((binding as WebContentBinding).idContentWebview, requestCode, data, albumAction.upload == 1)
                        }
                    }
                }

            }

        }
    }

    // The album (4) and camera (8) permission answers of the photo sheet go to AlbumUtil, which
    // then opens the picker.
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AlbumUtil.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    final override fun onDestroy() {
        super.onDestroy()
        (binding as WebContentBinding).idContentWebview?.apply { clear(); destroy() }
        // Clearing and then disposing removes the upload subscription, and the holder will not
        // keep any later additions.
        subscription.clear()
        subscription.dispose()
    }


    final override fun onTouchDown() {
        // Sent on every touch-down.
        SimpleFbRxBus.post(UpdateFbUserActive())
    }

    final override fun initPageContent() {
        super.initPageContent()

        subscription.add(
            SimpleFbRxBus.observe<EventImageUpLoad> { it: EventImageUpLoad ->
                AlbumCallbackSender.sendAlbumCallback((binding as WebContentBinding).idContentWebview, it.url ?: "", 0, 0)
            }
        )

        val contentBinding = binding as WebContentBinding
        contentBinding.idContentWebview.initWebViewSetting(
            this, object : WebPageController(contentBinding.statusView, contentBinding.idContentWebview) {
                override fun onImmersive(immersiveEntity: ImmersiveEntity) {
                    webIntent?.let {
                        // The JS value now takes precedence over the url's show_title. If
                        // webIntent is still null, the value is ignored.
                        it.jsTitleBarValue = immersiveEntity.show_title
                        applyStatusBarPadding()
                    }

                }

                override fun getPageParam(): String {
                    return webIntent?.pageParam ?: ""
                }

                override fun onTitleReceived(title: String?) {
                    titleText.text = title
                }

                override fun onAlbumAction(albumActionEntity: WebAlbumActionEntity) {
                    albumAction = albumActionEntity

                    AlbumUtil.showPhotoChooseSheetDialog(this@WebActivity, UpLoadImageBean("face", "", albumAction.type).apply {
                        // hintCamera is set when the page passes camera as 0.
                        hintCamera = albumAction.camera == 0
                    }) { auto: Boolean ->
                        if (auto) {
                            AlbumCallbackSender.sendAlbumCallback((binding as WebContentBinding).idContentWebview, "", 0, 1)
                        }

                    }
                }
                override fun onRefresh() {
                    // Finishes the page unless it is already finishing.
                    if (!this@WebActivity.isFinishing) {
                        finish()
                    }
                }

                override fun onPageReady() {}

            }, LoadOptions().apply {
                cacheEnabled = false
                preload = true
            })

        // Parsing runs after the controller is built. The controller's callbacks read webIntent
        // only when they are invoked.
        webIntent = intent.getStringExtra("intentJsonParam")?.let {
            try {
                Gson().fromJson<FbWebIntent>(it, FbWebIntentTypeToken().type)
            } catch (e: Exception) {
                null
            }
        }

        webIntent?.let { item -> (binding as WebContentBinding).idContentWebview.startLoadUrl(item.url) }

    }

    companion object {
        const val initialFlag: Int = 0
    }
}
