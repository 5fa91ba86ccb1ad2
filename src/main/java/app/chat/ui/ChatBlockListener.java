/*
 * Acts as a Rong blocked-message listener whose callback does nothing with the blocked message,
 * and as an ExoPlayer codec score provider that ranks codecs by name prefix. It also holds a
 * static string-join helper.
 */
package app.chat.ui;

import androidx.fragment.app.Fragment;

import com.app.sytetix.imchat.IMFbCore;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.BlockedMessageInfo;

import java.util.regex.Pattern;

import kotlin.Lazy;

public final class ChatBlockListener implements IRongCoreListener.MessageBlockListener, MediaCodecUtil.ScoreProvider {
    @Override
    public void onMessageBlock(BlockedMessageInfo blockedMessageInfo) {
        Lazy<IMFbCore> lazy = IMFbCore.instanceLazy;
    }

    @Override
    public int getScore(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        // A name such as "OMX.google.h264.decoder" scores 1 and any other name scores 0, so codecs
        // with this prefix rank above all others.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    public static String joinWithFragment(String str, Fragment input, String str2) {
        // Java string concatenation inserts the fragment's toString() between the two strings, and
        // a null fragment becomes the text "null".
        return str + input + str2;
    }
}
