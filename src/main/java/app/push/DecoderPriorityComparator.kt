/*
 * Scores media decoders by name for ExoPlayer's MediaCodecUtil and also serves as a playback event
 * that forwards to PlaybackListener.handleEvent. getScore favours names starting with OMX.google
 * or c2.android and penalises one named decoder below SDK 26.
 */
package app.push

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import kotlin.jvm.internal.Intrinsics
import mediautil.Listeners
import mediautil.Platform

/**
 * 用于对相关的解码器打分排优先级<br>
 * 主要在以下几个因素<br>
 * 如果是google或c2开头的解码器将会被优先解码<br>
 * 如果是SDK < 26的设备并且名称为OMX.MTK.AUDIO.DECODER.RAW这种的将不做优先解码
 */
class DecoderPriorityComparator() : Listeners.Event<PlaybackListener>,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo> {

    constructor(index: Int, timeMs: Long, info: PlaybackListener.Info?) : this()

    /**
     * c2.android.aac.decoder scores 1, and OMX.MTK.AUDIO.DECODER.RAW scores -1 on SDK 25 but 0 on
     * SDK 26; matching is case-sensitive.
     */
    override fun getScore(info: MediaCodecInfo): Int {
        val name = info.name
        // 如果是以OMX.google或者c2.android
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else if (Platform.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
            -1
        } else 0
    }

    override fun invoke(listener: PlaybackListener) {
        listener.handleEvent()
    }

    companion object {
        @JvmStatic
        fun checkedIterator(
            sequence: Sequence<*>,
            sequenceName: String,
            transform: Function1<*, *>,
            transformName: String
        ): Iterator<*> {
            // Both arguments are null-checked with their names in the message, and the plain
            // sequence iterator is returned without applying transform.
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(transform, transformName)
            return sequence.iterator()
        }
    }
}
