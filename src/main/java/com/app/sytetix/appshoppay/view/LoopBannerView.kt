/*
 * Hosts a ViewPager2 of RightsBannerItem pages above a row of bar-shaped indicators and schedules
 * timed page advance through a Handler. setBanners loads the adapter, rebuilds the indicator row
 * and jumps to a page. The page-change callback maps each selected page to an indicator, swaps the
 * selected and unselected drawables and reposts the timed runnable. currentPosition, loopCount and
 * indicatorViews are shared by setBanners and that callback, while dispatchTouchEvent keeps the
 * parent from taking horizontal drags.
 */
package com.app.sytetix.appshoppay.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.home.DeferredActionRunnable
import app.home.RightsBannerAdapter
import app.ui.binding.LoopBannerBinding
import com.app.sytetix.appshoppay.RightsBannerItem
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.resetViewPagerRv2Id
import com.dalravia.lib.common.utils.exts.show

/**
 * 轮播图
 */
class LoopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Used both as the page setBanners jumps to and as the page whose selection counts one
     * completed loop.
     */
    companion object {
        /**
         * 分页控件的默认item，起始值，默认驶入第一条数据
         */
        const val START_INDEX = 0
    }

    /***
     * 数据来源
     */
    private val bannerAdapter by lazy { RightsBannerAdapter() }
    /**
     * Index-aligned with banner items; the list only grows, and views beyond the current item
     * count are hidden rather than removed.
     */
    private val indicatorViews = ArrayList<ImageView>()
    var itemCount = 0
    /**
     * Counts selections of page START_INDEX since the last setBanners call with more than one
     * item; the page callback stops reposting once it reaches 10.
     */
    private var loopCount = 0

    /***
     * 是否开启自动轮播
     */
    var autoLoopEnabled = true
        set(value) {
            field = value
            // Disabling only drops the pending tick; the page callback also checks this flag, so
            // no new tick is queued while it is false.
            if (value) {
                startAutoLoop() // 开启自动轮播
            } else {
                handler.removeCallbacks(autoLoopRunnable) // 关闭自动轮播
            }
        }

    /***
     * 自动轮播间隔时间，单位毫秒
     */
    var autoLoopInterval: Long = 3000L
        set(value) {
            field = value
            // The pending tick is rescheduled at once with the new delay, so timing restarts from
            // now, not from the earlier post.
            if (autoLoopEnabled) {
                startAutoLoop() // 重新启动自动轮播
            }
        }

    /***
     * 自动轮播的Handler
     */
    private val handler = Handler()

    /***
     * 轮播
     */
    private val autoLoopRunnable = DeferredActionRunnable(this, 0)

    /***
     * view
     */
    val binding = LoopBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /***
     * 选中样式
     */
    private var selectedDrawable: LayerDrawable? = null

    /***
     * 未选中样式
     */
    private var unselectedDrawable: LayerDrawable? = null

    /***
     * 按下时的坐标
     */
    private var downY = 0
    private var downX = 0

    /***
     * 当前选中的位置
     */
    private var currentPosition = -1

    /**
     * Builds the two indicator drawables first, then attaches the adapter and the page callback.
     */
    init {
        // 选中指示器样式
        val selectedShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }

        // 非选中指示器样式
        val unselectedShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }

        // Selected bars are opaque white; unselected bars are white at alpha 0x19 out of 0xff.
        selectedShape.setColor(Color.argb(0xff, 0xff, 0xff, 0xff)) // 选中指示器颜色
        unselectedShape.setColor(Color.argb(0x19, 0xff, 0xff, 0xff)) // 未选中指示器颜色

        // 设置圆角
        selectedShape.cornerRadius = resources.getDimension(R.dimen.dp_2)
        unselectedShape.cornerRadius = resources.getDimension(R.dimen.dp_2)

        // 设置宽高
        val width = resources.getDimension(R.dimen.dp_12).toInt()
        val height = resources.getDimension(R.dimen.dp_4).toInt()
        // Each bar is 12dp by 4dp; with the 2dp side insets below, each layer adds 2dp of space on
        // both sides of its bar.
        selectedShape.setSize(width, height)
        unselectedShape.setSize(width, height)

        // One instance of each drawable is set on every indicator ImageView, so all bars in the
        // same state share it.
        selectedDrawable = LayerDrawable(arrayOf(selectedShape))
        unselectedDrawable = LayerDrawable(arrayOf(unselectedShape))

        // 设置左右边距
        val margin = resources.getDimension(R.dimen.dp_2)
        selectedDrawable?.setLayerInset(0, margin.toInt(), 0, margin.toInt(), 0)
        unselectedDrawable?.setLayerInset(0, margin.toInt(), 0, margin.toInt(), 0)

        binding.LoopBannerPager.apply {
            resetViewPagerRv2Id(this) // 重置viewPager2内部的id
            adapter = bannerAdapter
            offscreenPageLimit = 3 // 设置预加载数量
        }
        binding.LoopBannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps the pager position onto the item list: with 3 items, position 4 gives 1 and
                // position 3 gives 0.
                val realPosition = position % bannerAdapter.items.size
                // 如果选择的位置不再当前位置，当当前位更新
                if (realPosition != currentPosition) {
                    // The new bar is selected before the old one is cleared; on the first
                    // selection currentPosition is -1, which updateIndicator ignores.
                    updateIndicator(realPosition, true)
                    updateIndicator(currentPosition, false)
                    currentPosition = realPosition
                }
                // 多于一条数据且循环次数小于10次时继续自动轮播
                if (bannerAdapter.items.size > 1 && loopCount < 10) {
                    // With loopCount at 9, this selection still passes the check, raises it to 10
                    // and reposts; later selections fail the check and stop reposting.
                    if (realPosition == START_INDEX) {
                        loopCount++
                    }
                    if (autoLoopEnabled) {
                        startAutoLoop() // 重新启动自动轮播
                    }
                }
            }
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Claims the gesture on press so a scrolling parent cannot intercept it before the
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x.toInt() // 当前x坐标
                val moveY = event.y.toInt() // 当前y坐标
                val absX = Math.abs(moveX - downX) // 当前x坐标与按下的x坐标的绝对值
                val absY = Math.abs(moveY - downY) // 当前y坐标与按下的y坐标的绝对值
                // Equal deltas count as horizontal: 10px right and 10px down keeps the parent
                // blocked, while 5px right and 12px down hands the gesture back.
                when {
                    // 水平滑动，父类不需要处理滑动事件
                    absX >= absY -> parent.requestDisallowInterceptTouchEvent(true)

                    // 垂直滑动， 父类需要处理滑动事件
                    else -> parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 允许父类拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }

            else -> {}
        }
        // Events always continue to the normal dispatch; only the parent's interception is
        // changed.
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending tick so it is not run after the view leaves the window.
        handler.removeCallbacks(autoLoopRunnable) // 移除自动轮播
    }

    /***
     * 启动自动轮播
     */
    fun startAutoLoop() {
        // Removing first keeps at most one autoLoopRunnable queued on this handler, however often
        // this is called.
        handler.removeCallbacks(autoLoopRunnable) // 避免重复运行
        handler.postDelayed(autoLoopRunnable, autoLoopInterval)
    }

    /***
     * 更新指示器选中状态
     */
    fun updateIndicator(position: Int, isSelected: Boolean) {
        // Out-of-range positions, including the -1 meaning no selection, are skipped, so callers
        // can pass currentPosition unchecked.
        if (position in 0 until indicatorViews.size) {
            val drawable = if (isSelected) selectedDrawable else unselectedDrawable
            indicatorViews[position].setImageDrawable(drawable)
        }
    }

    /***
     * 设置数据源
     * @param currentIndex 选中的游标
     * @param list 数据源
     */
    fun setBanners(list: ArrayList<RightsBannerItem>?, currentIndex: Int) {
        // A null or empty list hides the banner and keeps the adapter's earlier items; only the
        // posted jump below still runs.
        show(!list.isNullOrEmpty())
        if (!list.isNullOrEmpty()) {
            bannerAdapter.items.clear()
            bannerAdapter.items.addAll(list)
            bannerAdapter.notifyDataSetChanged()
            itemCount = bannerAdapter.items.size
            // With a single item the indicator row is hidden and the bars are left untouched.
            binding.LoopBannerDots.show(itemCount > 1)
            // 刷新指示器
            if (itemCount > 1) {
                loopCount = 0 // 重置刷新
                // Views are reused by index and created only beyond the existing count: with 5
                // views and 3 items, views 0 to 2 are reset to unselected and views 3 to 4 are
                // hidden below.
                list.indices.forEach { position ->
                    val indicator = when {
                        indicatorViews.isNotEmpty() && position < indicatorViews.size -> indicatorViews[position]
                        else -> {
                            val view = ImageView(context).apply {
                                setImageDrawable(unselectedDrawable) // 设置默认样式
                            }
                            // 添加view
                            binding.LoopBannerDots.addView(view)
                            indicatorViews.add(view) // 添加到列表
                            view
                        }
                    }
                    // 更新显示状态
                    indicator.show(true)
                    indicator.setImageDrawable(unselectedDrawable) // 默认未选中状态
                }
                // 已经显示的数组是否超过如数数据数组，超过的隐藏显示
                for (i in itemCount until indicatorViews.size) {
                    indicatorViews[i].show(false)
                }
                // 重置currentPosition
                currentPosition = -1
                // 设置当前页面
                binding.LoopBannerPager.setCurrentItem(START_INDEX)
                // 更新选中第一个指示器
                if (currentPosition != START_INDEX) {
                    // 更新小圆点
                    updateIndicator(START_INDEX, true)
                    // Clearing is skipped when currentPosition is -1; afterwards later page
                    // selections compare against START_INDEX.
                    updateIndicator(currentPosition, false)
                    currentPosition = START_INDEX
                }
            }
        }
        // 重置当前选中的item
        binding.LoopBannerPager.post {
            // Runs in a posted message after this call returns; an index outside the loaded items,
            // such as 5 with 3 items, is ignored.
            if (currentIndex in 0 until bannerAdapter.items.size) {
                binding.LoopBannerPager.setCurrentItem(currentIndex)
            }
        }
    }
}
