/*
 * A pull-to-refresh indicator usable as both header and footer: a progress view that spins while
 * refreshing and is hidden otherwise. It is hidden at creation, on finish and on detach, and shown
 * with the rotation only when onStartAnimator runs.
 */
package com.app.sytetix.imchat.view

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import io.rong.imkit.widget.refresh.api.RefreshFooter
import io.rong.imkit.widget.refresh.api.RefreshHeader
import io.rong.imkit.widget.refresh.api.RefreshLayout
import io.rong.imkit.widget.refresh.simple.SimpleComponent

class IMFbRefreshHeader(context: Context) : SimpleComponent(context, null, 0),
    RefreshHeader, RefreshFooter{


    private var mProgressView: View? = null

    /**
     * One animation instance is loaded once and reused for every refresh.
     */
    private val rotateAnima = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)

    init {
        View.inflate(context, R.layout.layout_fbls_im_refresh_header, this)
        mProgressView = findViewById(R.id.rc_refresh_rotate)
        mProgressView?.clearAnimation()
        mProgressView.show(false, true)
    }

    /**
     * Stops and hides the spinner so a view detached mid-refresh is left idle if it is attached
     * again.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mProgressView?.clearAnimation()
        mProgressView.show(false, true)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mProgressView?.clearAnimation()
        mProgressView.show(false, true)
        // Returns whatever the base component returns, after the spinner is stopped.
        return super.onFinish(refreshLayout, success)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mProgressView?.startAnimation(rotateAnima)
        mProgressView.show(true)
    }
}
