/*
 * When the video's first frame renders, hides the still image and shows the video container fully
 * opaque; errors change nothing.
 */
package app.privacy.listeners

import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.dalravia.lib.common.utils.exts.show
import player.view.RenderCallback as ImageLoadListener

/**
 * 功能：媒体加载回调
 * 作用：隐藏图片视图并显示视频容器
 */
class PrivacyImageCallback(private val target: PrivacyImageFbActivity) : ImageLoadListener {
    override fun onFirstFrame() {
        target.binding.privacyImageView.show(false)
        target.binding.mediasVideoContainer.alpha = 1.0f
    }

    /**
     * The image stays visible and the container keeps its alpha.
     */
    override fun onError() {

    }
}
