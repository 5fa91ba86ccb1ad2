package app.chat.ui3;

import android.view.View;

import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment;

public final class VideoPlayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Only reads the fragment's static state; the click has no further effect.
        int initialPosition = VideoPlayerFragment.INITIAL_POSITION;
    }
}
