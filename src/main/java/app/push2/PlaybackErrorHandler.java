/*
 * Bridges two callback interfaces. Invoked as an action, it casts its target to a listener and
 * reports an unexpected playback error that wraps a timeout. Accepted as a consumer, it reads the
 * static request code and does nothing with the value it is given.
 */
package app.push2;

import io.reactivex.functions.Consumer;
import com.dalravia.lib.thirdparty.fcm.FcmPushControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;

import Callbacks.Action;

public final class PlaybackErrorHandler implements Consumer<Object>, Action.Invocable {
   @Override
   public final void invoke(Object target) {
      // Any target that is not this listener type makes the cast throw ClassCastException before
      // anything is reported.
      GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 listener = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2)target;
      int constantValue = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
      // The timeout type 1 and the error code 1003 are passed through to the listener as they are.
      listener.SkUJGvsyATixHoKGQqUhHDTsXoAHEYK(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
   }

   @Override
   public final void accept(Object value) {
      int requestCode = FcmPushControl.requestCode;
   }
}
