/*
 * Base activity that wraps every content view in a SwipeBackLayout inside a RelativeLayout,
 * applies the chosen app language to the base context, and sets up a transparent status bar with
 * top padding. setContentView(layoutId) inflates the layout and routes it into
 * setContentView(view). That method builds the wrapper, looks up rootView, sets the background and
 * then calls applyStatusBarPadding, so rootView and swipeBackLayout are only available after
 * content is set.
 */
package com.dalravia.base.core.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.sytetix.appshoppay.FbRenewalStrategyActivity
import com.dalravia.base.core.baseutils.LanguageUtil
import java.util.Locale
import app.resources2.ColorIds as AppColors
import app.resources2.ViewIds
import app.view.util.PurchaseUtils
import app.statusbar.StatusBarUtils

open class SwipeBackAppCompatActivity : AppCompatActivity(), SwipeBackLayout.SwipeBackListener {
    lateinit var swipeBackLayout: SwipeBackLayout
    var rootView:RelativeLayout?=null
    var simpleClassName: String = javaClass.simpleName

    // 设置导航栏颜色
    fun initNavigationBar() {
        StatusBarUtils.setLightStatusIcon(this) // 默认浅色状态栏图标

        window.navigationBarColor = resources.getColor(AppColors.color_0B0B0B)
    }

    final override fun attachBaseContext(newBase: Context) {
        // When PurchaseUtils.commonLib is null, the incoming context is used unchanged and no
        // language is applied.
        if(PurchaseUtils.commonLib==null){
            super.attachBaseContext(newBase)
        }else{
            val context = newBase
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val resources = context.resources
                // A language with no entry in LanguageUtil's locales map falls back to English.
                val locale = LanguageUtil.instance.locales.get(LanguageUtil.instance.language)?.locale ?: Locale.ENGLISH
                val configuration = resources.configuration
                configuration.setLocale(locale)
                // From API 24 a new configuration context carries the locale; older levels instead
                // update the existing Resources in place and attach the original context.
                val newContext = context.createConfigurationContext(configuration)
                super.attachBaseContext(newContext)
            } else {
                val resources = context.resources
                val locale = LanguageUtil.instance.locales.get(LanguageUtil.instance.language)?.locale ?: Locale.ENGLISH
                val configuration = resources.configuration
                configuration.locale = locale
                resources.updateConfiguration(configuration, resources.displayMetrics)
                super.attachBaseContext(context)
            }
        }

    }

    fun applyStatusBarPadding() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusIcon(this)
        initNavigationBar() // 导航栏设置
        // rootView is null if the layout lacks baseRootView, and then no padding is set.
        rootView?.let {
            val top = if (shouldSkipStatusBarPadding()) {
                0
            } else {
                StatusBarUtils.getStatusBarHeight(this)
            }
            it.setPadding(0, top, 0, 0)
        }
    }

    /**
     * 子类可重写此方法来跳过状态栏高度填充
     */
    open fun shouldSkipStatusBarPadding(): Boolean {
        // By default only FbRenewalStrategyActivity instances skip the padding and get a top
        // padding of 0.
        return this is FbRenewalStrategyActivity
    }

    /**
     * 创建前移除已保存的 Fragment 状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if(savedInstanceState!=null){
            // Dropping this key before super.onCreate means saved fragments are not recreated from
            // the bundle.
            savedInstanceState.remove("android:support:fragments")
        }
        super.onCreate(savedInstanceState)
    }

    final override fun setContentView(layoutId: Int) {
        // Inflating with a null parent means the layout's root loses the layout params declared in
        // its XML.
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        val container = RelativeLayout(this)
        // swipeBackLayout is lateinit and assigned only here, so reading it before any
        // setContentView call throws.
        swipeBackLayout = SwipeBackLayout(this)
        swipeBackLayout.setOnSwipeBackListener(this)
        container.addView(swipeBackLayout)
        super.setContentView(container)
        swipeBackLayout.addView(view)
        // The lookup runs after the inflated view is added to swipeBackLayout and the container is
        // installed, since findViewById searches the window's content.
        rootView = findViewById(ViewIds.baseRootView)
        if (AppColors.color_0B0B0B > 0) {
            view.setBackgroundResource(AppColors.color_0B0B0B)
        }
        applyStatusBarPadding()
    }
}
