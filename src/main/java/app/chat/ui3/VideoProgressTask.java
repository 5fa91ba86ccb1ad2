/*
 * Timer task that, on each run, hops to the fragment's activity UI thread and posts a
 * SurfaceReleaseRunnable built with the fragment and 0.
 */
package app.chat.ui3;

import android.app.Activity;

import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment;

import java.util.TimerTask;

public final class VideoProgressTask extends TimerTask {
    public final VideoPlayerFragment fragment;

    public VideoProgressTask(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void run() {
        Activity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached, and the run then does nothing.
        if (activity != null) {
            activity.runOnUiThread(new SurfaceReleaseRunnable(this.fragment, 0));
        }
    }
}
