/*
 * Combines several ExoPlayer roles: it supplies the default stream extractor, queries media codecs
 * for decoders, and restores a playback exception from a Bundle. It also logs through RLog,
 * touches FcmPushControl when it consumes a value, and forwards a callback to onParametersChanged.
 */
package app.push;

import io.reactivex.functions.Consumer;
import android.net.Uri;
import android.os.Bundle;

import com.dalravia.lib.thirdparty.fcm.FcmPushControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import io.rong.common.rlog.RLog;

import java.util.List;
import java.util.Map;

public final class MediaExtractorsFactory implements Callbacks.Action.Invocable, com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2, extraction.StreamExtractorFactory, com.google.android.exoplayer2.mediacodec.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2, Consumer<Object> {
    public MediaExtractorsFactory() {}

    public MediaExtractorsFactory(Subscription.Owner owner, com.google.android.exoplayer2.hgbUujHRrLmXnNvrvJTJwMTvyWOWegGNpu_2 parameters) {}

    public static void logWithNumber(String prefix, int number, String tag) {
        // Logs prefix followed by number at debug level under tag, so ("count=", 5, "T") logs
        // "count=5".
        RLog.d(tag, prefix + number);
    }

    public static StringBuilder appendParts(String prefix, int first, String separator, int second, String suffix) {
        // ("w", 3, "x", 4, ")") builds "w3x4)". The builder is returned rather than a String, so
        // callers can keep appending.
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix);
    }

    @Override
    public List DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(String mimeType, boolean requiresSecure, boolean requiresTunneling) throws MediaCodecUtil.DecoderQueryException {
        // Delegates the decoder lookup to MediaCodecUtil, and its DecoderQueryException propagates
        // to the caller.
        return MediaCodecUtil.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX(mimeType, requiresSecure, requiresTunneling);
    }

    @Override
    public void accept(Object obj) {
        // Only reads the static field, which loads FcmPushControl
        int requestCode = FcmPushControl.requestCode;
    }

    public extraction.StreamExtractor[] createExtractors() {
        // Each call creates a new array with a new DefaultStreamExtractor, so callers never share
        // an extractor instance.
        return new extraction.StreamExtractor[]{new parsers.DefaultStreamExtractor()};
    }

    @Override
    public extraction.StreamExtractor[] getExtractors(Uri uri, Map map) {
        // Ignores the Uri and the response headers, so every source gets the same single default
        // extractor.
        return createExtractors();
    }

    @Override
    public com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(Bundle bundle) {
        // Restoring the exception from the Bundle is handled entirely by the static method in
        // ExoPlaybackException.
        return ExoPlaybackException.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(bundle);
    }

    @Override
    public void invoke(Object obj) {
        ((Subscription) obj).onParametersChanged();
    }
}
