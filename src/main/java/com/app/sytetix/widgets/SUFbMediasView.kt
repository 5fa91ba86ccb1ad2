/*
 * Shows a list of media entities in a ViewPager2 whose swiping is turned off, so pages change only
 * through showNextMedia and showPreviousMedia, which wrap around at both ends. setDataSource loads
 * the adapter's items together with a parallel list of per-item trace strings, attaches and picks
 * an indicator, and may move the volume button. The navigation, trace and refresh methods act only
 * on data loaded this way. A page-change callback re-shows the image view of the page being left
 * and passes the newly selected entity to the registered listener. updateVideoTrace edits the
 * current page's trace entry, and getTraceString joins all entries.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.view.util.AudioVolume
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx
import app.ui.binding.UserMediasBinding
import app.sytetix.media.MediaAdapter
import app.sytetix.media.MediaItemListener
import app.sytetix.media.MediasViewClickListener
import com.dalravia.lib.common.utils.exts.resetViewPagerRv2Id as resetId
import trace.UrlUtils

class SUFbMediasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: UserMediasBinding
    private var mediaChangedListener: MediaItemListener? = null
    /**
     * Kept alongside adapter.items; refresh and updateVideoTrace look entries up here by the
     * pager's current index, and getOrNull yields null before any data is set.
     */
    private var mediaList: List<FbMediaEntity>? = null
    private var autoPlayEnabled = false

    private val mediasAdapter: MediaAdapter by lazy { MediaAdapter() }

    /**
     * Default of 10 dp in pixels; it reaches the adapter only when setDataSource copies it into
     * imageWidth, so setImageRoundedCorner has no effect until the next setDataSource call.
     */
    private var roundedCornerRadius = 10.toPx

    init {
        binding = UserMediasBinding.inflate(LayoutInflater.from(context), this, true)

        // autoPlayEnabled is still false here, so adapter clicks stay disabled until
        // enableAutoPlay runs.
        mediasAdapter.clickEnabled = autoPlayEnabled

        binding.mediaViewPager?.let {
            resetId(it)
            // 设置预加载左右4页, preload 4 pages on each side
            it.offscreenPageLimit = 4

            it.adapter = mediasAdapter
        }

        // Disable scroll
        binding.mediaViewPager.isUserInputEnabled = false

        // Volume button click
        binding.mediaVideoVolume.setOnClickListener(MediasViewClickListener(this))

        // Track page changes
        binding.mediaViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so the first selection finds no page to restore.
            private var lastPosition = -1
            override fun onPageSelected(position: Int) {
                // 恢复之前的ItemView状态
                findViewAt(lastPosition)?.findViewById<View>(R.id.medias_image_view)
                    ?.show(true)

                val adapter = mediasAdapter
                // Bounds check so a position outside the current items, for example after they
                // were cleared, reports nothing instead of throwing.
                val entity = if (position >= 0 && position < adapter.items.size) {
                    adapter.items[position] as FbMediaEntity
                } else {
                    null
                }
                entity?.let {
                    mediaChangedListener?.onMediaChanged(it)
                }
                // Recorded after the listener call so the next selection re-shows this page's
                // image view.
                lastPosition = position
            }
        })
    }

    fun enableAutoPlay() {
        autoPlayEnabled = true
        mediasAdapter.clickEnabled = autoPlayEnabled
    }

    fun showPauseButton() {
        setPlayerBtnImage(isPlaying = true)
        binding.mediaVideoPlayBtn.show(false)
    }

    fun showPlayButton() {
        setPlayerBtnImage(isPlaying = false)
        binding.mediaVideoPlayBtn.show(true)
    }

    fun showNextMedia() {
        val currentItem = binding.mediaViewPager.currentItem
        // Also covers an empty adapter: currentItem 0 with itemCount 0 returns here.
        if (currentItem < 0 || currentItem >= mediasAdapter.itemCount) {
            return
        }

        // Wraps to the first page without animation; with 3 items, 0 goes to 1, and 2 goes back to
        // 0.
        binding.mediaViewPager.setCurrentItem(
            if (currentItem == mediasAdapter.itemCount - 1) 0 else currentItem + 1,
            false
        )
    }

    fun showPreviousMedia() {
        val currentItem = binding.mediaViewPager.currentItem
        if (currentItem < 0 || currentItem >= mediasAdapter.itemCount) {
            return
        }

        // With 3 items, page 0 wraps to page 2, and page 2 goes to 1.
        binding.mediaViewPager.setCurrentItem(
            if (currentItem == 0) (mediasAdapter.itemCount - 1) else currentItem - 1,
            false
        )
    }

    fun hideVolumeButton() {
        binding.mediaVideoVolume.show(false)
    }

    /** Sets the video controls for the shown media: the volume button for a video, none for a photo. */
    fun refresh() {
        if (mediaList?.getOrNull(binding.mediaViewPager.currentItem)?.type == 1) updateVolumeIcon() else hideVolumeButton()
    }

    /** Takes the video controls (play and volume buttons) off the view. */
    fun clear() {
        binding.mediaVideoPlayBtn.show(false)
        hideVolumeButton()
    }

    fun getCurrentItemPosition(): Int {
        return binding.mediaViewPager.currentItem
    }

    fun getCurrentView(): View? {
        return findViewAt(binding.mediaViewPager.currentItem)
    }

    fun setImageRoundedCorner(radius: Int) {
        roundedCornerRadius = radius
    }

    fun updateVideoTrace(videoUrl: String, videoTrace: String) {
        // The trace applies only when the page on screen is the one playing videoUrl; otherwise
        // the call is ignored.
        val currentVideoUrl = mediaList?.getOrNull(binding.mediaViewPager.currentItem)?.url ?: return
        if (currentVideoUrl != videoUrl) return

        val currentVideoTrace = mediasAdapter.imageUrls

        // imageUrls is filled by setDataSource, so an index past its end means there is no entry
        // to update.
        if (currentVideoTrace.size <= binding.mediaViewPager.currentItem) return

        val currentTrace = currentVideoTrace[binding.mediaViewPager.currentItem]

        // Entries starting with "v" are never changed. Entries starting with "s" are merged with
        // the new trace, and any other entry, such as the initial "0", is replaced outright.
        if (currentTrace.startsWith("v")) return

        currentVideoTrace[binding.mediaViewPager.currentItem] =
            if (currentTrace.startsWith("s")) {
                UrlUtils.mergeTrace(
                    currentTrace,
                    videoTrace
                )
            } else {
                videoTrace
            }
    }

    fun getTraceString(): String {
        val imageUrls = mediasAdapter.imageUrls
        // Joins the entries with commas, so two untouched items give "0,0", and an empty list
        // gives "".
        if (!imageUrls.isEmpty()) {
            val sb = StringBuilder()
            imageUrls.indices.forEach {
                sb.append(imageUrls[it])
                if (it < imageUrls.size - 1) sb.append(",")
            }
            return sb.toString()
        }
        return ""
    }

    // indicatorType: 0 底部指示器, 1 顶部指示器, 2 自定义指示器
    fun setDataSource(
        mediaList: List<FbMediaEntity>,
        indicatorType: Int = 0,
        previewMode: Boolean = false,
        previewVideoViewType: Int = 3,
        videoTranceList: String = "",
        currentItemPosition: Int = DEFAULT_POSITION,
        customIndicatorView: FbRectIndicator? = null
    ) {
        this.mediaList = mediaList

        val adapter = mediasAdapter
        adapter.imageWidth = roundedCornerRadius
        // Both lists are cleared and refilled together so that trace index i always matches item
        // i.
        adapter.items.clear()
        adapter.imageUrls.clear()
        adapter.items.addAll(mediaList)
        adapter.canScale = previewMode
        if (adapter.items.isNotEmpty()) {
            // 每个媒体的初始追踪值为 "0"
            repeat(adapter.items.size) {
                adapter.imageUrls.add("0")
            }
        }
        adapter.notifyDataSetChanged()

        // Indicators are bound only when there is more than one item to page through.
        if (mediaList.size > 1) {
            binding.mediaRectIndicator.setupWithViewPager2(binding.mediaViewPager)
            binding.mediaTopIndicator.setupWithViewPager2(binding.mediaViewPager)
            customIndicatorView?.setupWithViewPager2(binding.mediaViewPager)
        }

        // At most one indicator becomes visible, chosen by indicatorType; with a single item, none
        // is shown.
        binding.mediaRectIndicator.show(mediaList.size > 1 && indicatorType == 0)
        binding.mediaTopIndicator.show(mediaList.size > 1 && indicatorType == 1)
        customIndicatorView?.show(mediaList.size > 1 && indicatorType == 2)

        // For top or custom indicators, the volume button is moved to the top-left: next to the
        // top indicator for type 1, or against the parent's left edge for type 2.
        if (indicatorType == 1 || indicatorType == 2) {
            ConstraintSet().apply {
                // 复制当前布局约束
                clone(binding.rootView)

                // 清除音量按钮原有约束
                clear(R.id.media_video_volume)

                // 重新设置音量按钮的位置
                if (indicatorType == 1) {
                    connect(
                        R.id.media_video_volume, ConstraintSet.LEFT,
                        binding.mediaTopIndicator.id,
                        ConstraintSet.LEFT
                    )
                } else {
                    connect(R.id.media_video_volume, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                }
                connect(R.id.media_video_volume, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                applyTo(binding.rootView)
            }

            // The volume button starts hidden in these layouts; refresh or updateVolumeIcon shows
            // it again.
            binding.mediaVideoVolume.show(false)

            (binding.mediaVideoVolume.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = 28.toPx
                width = 28.toPx
                val dm = 12.toPx
                // The button is 28 dp square with a 12 dp left margin. Its top margin is 20 dp for
                // type 1 and 40 dp for type 2.
                topMargin = if (indicatorType == 1) 20.toPx else 40.toPx
                leftMargin = dm
            }
        }

        if (mediaList.isNotEmpty()) {
            // Skipped for an empty list; otherwise it jumps without animation, which also fires
            // the page-change callback when the position differs.
            binding.mediaViewPager.setCurrentItem(currentItemPosition, false)
        }
    }

    fun updateVolumeIcon() {
        binding.mediaVideoVolume.show(true)
        binding.mediaVideoVolume.setImageResource(
            if (AudioVolume.volume == 1f) {
                R.mipmap.ic_fbls_player_unmute
            } else {
                R.mipmap.ic_fbls_player_mute
            }
        )
    }

    fun findViewAt(position: Int): View? {
        // Works only on the RecyclerView at child index 0 of the pager. It returns null when that
        // child is not a RecyclerView or when the page at this position has no laid-out view.
        val recyclerView = binding.mediaViewPager.getChildAt(0) as? RecyclerView
        return recyclerView?.layoutManager?.findViewByPosition(position)
    }

    fun setOnMediaChangedCallback(callback: MediaItemListener?) {
        mediaChangedListener = callback
    }

    /**
     * Shows the pause image while playing and the play image otherwise; it changes only the
     * background, not visibility.
     */
    private fun setPlayerBtnImage(isPlaying: Boolean) {
        binding.mediaVideoPlayBtn.setBackgroundResource(
            if (isPlaying) {
                R.mipmap.ic_fbls_video_pause
            } else {
                R.mipmap.ic_fbls_video_play
            }
        )
    }

    companion object {
        /**
         * Page selected by setDataSource when no position is passed.
         */
        const val DEFAULT_POSITION = 0
    }
}
