/*
 * On a click, posts an AlphaEvent to SimpleFbRxBus carrying one minus AudioVolume.volume, for
 * example 0.25 when the volume is 0.75.
 */
package app.sytetix.media

import android.view.View
import app.view.util.AudioVolume
import com.app.sytetix.widgets.SUFbMediasView
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import player.view.AlphaEvent

/**
 * 媒体视图点击监听器
 * 点击后通过事件总线发送透明度事件
 */
class MediasViewClickListener(private val mediasView: SUFbMediasView) : View.OnClickListener {
    override fun onClick(vc: View?) {
        SimpleFbRxBus.post(
                AlphaEvent(1 - AudioVolume.volume)
        )
        
    }
}
