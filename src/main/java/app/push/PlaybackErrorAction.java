/*
 * Holds an ExoPlaybackException and hands it to the subscription's onPlaybackError when invoked.
 */
package app.push;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackErrorAction implements Callbacks.Action.Invocable {
    /**
     * The field is declared as the wider PlaybackException, but the only assignment is from the
     * constructor's ExoPlaybackException.
     */
    public final PlaybackException playbackException;

    public PlaybackErrorAction(Subscription.Owner owner, ExoPlaybackException exoPlaybackException) {
        this.playbackException = exoPlaybackException;
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onPlaybackError(this.playbackException);
    }
}
