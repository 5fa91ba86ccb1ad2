package app.sytetix.media

import android.view.View
import app.view.util.AudioVolume
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import player.view.AlphaEvent

/** Tap on a playing video of an auto-play media view (MediaAdapter.clickEnabled): sound on/off, as the volume button. */
class DialogClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        SimpleFbRxBus.post(AlphaEvent(1 - AudioVolume.volume))
    }
}
