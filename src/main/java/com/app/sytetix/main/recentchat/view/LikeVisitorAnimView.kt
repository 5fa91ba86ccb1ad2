/*
 * Frame layout that inflates the like/visitor layout into itself and wires two click areas: the
 * visitor area sends route action 18 to the app route parser, and the like area posts a likes-tab
 * event with argument 0 on the Rx bus.
 */
package com.app.sytetix.main.recentchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.ui.binding.LikeVisitorBinding
import com.app.sytetix.appbeans.events.UIEventLikesTab
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger

class LikeVisitorAnimView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached on inflate, so the layout root becomes this view's only child.
     */
    private val binding: LikeVisitorBinding = LikeVisitorBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        //点击自己去访客列表
        binding.clChatVisitor.clickWithTrigger {
            val entity = RouteActionEntity(18)
            this@LikeVisitorAnimView.context?.let { viewContext ->
                AppFbContext.getRouteParser()!!.parserRouteAction(viewContext, entity) }
        }
        //点击喜欢自己的人去点赞列表
        binding.clChatLike.clickWithTrigger {
            SimpleFbRxBus.post(UIEventLikesTab(0))
        }
    }


}
