/*
 * Declares one listener surface that joins four parent interfaces, one of them
 * transfer.TransferMeter.Listener, with its own callbacks. These cover attaching to a player with
 * a Looper and releasing, decoder setup, naming and release, audio and video input formats, and
 * DRM session acquire, release and errors. They also cover dropped frames, audio underruns, seeks,
 * track selection, video size changes and metadata. Implementations must supply every method here
 * as well as those inherited from the parent interfaces.
 */
package app.push;

import android.os.Looper;

import com.google.common.collect.ImmutableList;

@Deprecated
public interface PlayerEventListener extends com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2, com.google.android.exoplayer2.source.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2, transfer.TransferMeter.Listener, com.google.android.exoplayer2.drm.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 {
    void release();

    void onDroppedFrames(long totalTime, long elapsedTime, int count);

    void attachPlayer(com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2 player, Looper looper);

    void onFatalError(Exception exception);

    void setMediaSource(SourceInfo sourceInfo);

    void onDecoderReleased(String name, long start, long duration);

    void onAudioError(Exception exception);

    void onDecoderInitialized(String name, long start, long duration);

    void onVideoInputFormat(decoding.DecoderStats stats);

    void onStreamReset();

    void onAudioInputFormat(decoding.DecoderStats stats);

    void onVideoDecoderInitialized(decoding.DecoderStats stats);

    void onDrmSessionAcquired(com.google.android.exoplayer2.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2 format, decoding.DecoderReuseInfo reuseInfo);

    void onDecoderName(String name);

    void onDrmError(Exception exception);

    void onDrmSessionReleased(com.google.android.exoplayer2.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2 format, decoding.DecoderReuseInfo reuseInfo);

    void onVideoDecoderName(String name);

    void onVideoSizeChanged(int count, long time);

    void onSeekCompleted(long position);

    void onTracksSelected(ImmutableList list, com.google.android.exoplayer2.source.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 periodId);

    void onVideoEnabled(decoding.DecoderStats stats);

    void onAudioUnderrun(int count, long time);

    void onMetadataChanged(long time, Object value);
}
