/*
 * Click handler that posts a UIFbPreviewShowHideEvent on the shared SimpleFbRxBus, so any bus
 * subscriber can show or hide the preview in response to the tap.
 */
package app.chat.ui3;

import android.view.View;

import com.app.sytetix.appbeans.events.UIFbPreviewShowHideEvent;
import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment;
import com.dalravia.lib.common.eventbus.SimpleFbRxBus;

import io.reactivex.subjects.Subject;

public final class PreviewToggleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int initialPosition = VideoPlayerFragment.INITIAL_POSITION;
        Subject<Object> processor = SimpleFbRxBus.bus;
        SimpleFbRxBus.post(new UIFbPreviewShowHideEvent());
    }
}
