/*
 * Arranges children left to right in rows and starts a new row when the next child no longer fits
 * the row width minus padding. onMeasure measures the children, groups them into FlowLine rows
 * stored in lines, and sizes the view from the row heights. onLayout walks that same list from top
 * to bottom, so it relies on a measure pass having run first. Rows other than the last may be
 * stretched to fill their leftover width, and single-line mode keeps only the first row.
 */
package com.dalravia.lib.common.views.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RadioGroup
import com.dalravia.lib.common.R
import kotlin.math.max

/**
 *
 * @description 流式布局：
 * 约束1：固定最大宽度
 * 约束2：每一行可放置的宽度为最大宽度减去左右两边的内边距
 * 约束3：子视图自身高度决定最终高度，无限高度约束；但有精确高度模式的时候，使用指定高度
 * 约束4：可以支持设置水平、垂直间距
 * 约束5：可以设置是否把行内剩余空间平均分配给子视图（最后一行除外）
 * 约束6：单行模式下只保留第一行，宽度为该行占用的宽度
 * 约束7：第一行的最大宽度可以减去预留空间
 */

open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RadioGroup(context, attrs) {

    // 水平间距
    private var horizontalChildGap = 0
    //垂直间距
    private var verticalChildGap = 0
    /**是否平均分配空位置 */
    private var distributeWhiteSpacing = true

    /**是否只保留一行，并以该行占用的宽度作为宽度 */
    private var singleLineWrapWidth: Boolean = false

    /**第一行最大宽度的预留空间 */
    private var maxWidthReservedSpace: Int = 0

    /**
     * Rebuilt on every measure pass and read by onLayout; each entry holds one row's children in
     * order.
     */
    private val lines = ArrayList<FlowLine>()

    init {

        // Both gaps default to 10dp converted to pixels and are replaced below when the attribute
        // is set.
        verticalChildGap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10F, context.resources.displayMetrics
        ).toInt()

        horizontalChildGap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10F, context.resources.displayMetrics
        ).toInt()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        val length = typedArray.indexCount
        // Only attributes actually present are visited, so absent ones keep the defaults set
        // above.
        for (i in 0 until length) {
            val attr = typedArray.getIndex(i)

            when (attr) {
                R.styleable.FlowLayout_fl_horizontalChildGap -> {
                    horizontalChildGap = typedArray.getDimensionPixelOffset(attr, horizontalChildGap)
                }
                R.styleable.FlowLayout_fl_verticalChildGap -> {
                    verticalChildGap = typedArray.getDimensionPixelOffset(attr, verticalChildGap)
                }
                R.styleable.FlowLayout_fl_isDistributionWhiteSpacing -> {
                    distributeWhiteSpacing = typedArray.getBoolean(attr, distributeWhiteSpacing)
                }
                R.styleable.FlowLayout_fl_isSingleLineWrapWidth -> {
                    singleLineWrapWidth = typedArray.getBoolean(attr, singleLineWrapWidth)
                }
                R.styleable.FlowLayout_fl_maxWidthReservedSpace -> {
                    maxWidthReservedSpace = typedArray.getDimensionPixelOffset(attr, maxWidthReservedSpace)
                }
            }
        }
        typedArray.recycle()
    }


    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        val flNum = lines.size
        var childTop = paddingTop
        for (i in 0 until flNum) {
            val line = lines.get(i)
            // The last row, and every row when distribution is off, keeps its measured widths.
            if (!distributeWhiteSpacing || i == flNum - 1) {
                line.layoutChildren(childTop, false)
            } else {
                line.layoutChildren(childTop, true)
            }

            // Each row starts below the previous row's tallest child plus the gap; with heights 40
            // and 30 and a 10px gap, rows start at paddingTop, +50 and +90.
            childTop += line.lineHeight + verticalChildGap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Cleared because measure can run several times before a layout.
        lines.clear()
        // Only the first row loses the reserved space; rows created later use the full width.
        var line = FlowLine(measureWidth - maxWidthReservedSpace)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (!line.tryAddChild(child)) {
                // In single-line mode the first child that overflows ends the pass, so it and
                // every later child belong to no row and are not laid out.
                if (singleLineWrapWidth) {
                    break
                }
                lines.add(line)
                line = FlowLine(measureWidth)
                // A child wider than an empty row is rejected here as well and ends up in no row.
                line.tryAddChild(child)
            }
        }
        if (!lines.contains(line)) {
            lines.add(line)
        }
        // Gaps are counted only between rows; for example, three rows of 40px with 10px gaps give
        // 140px.
        val totalHeight =
            lines.sumOf { it.lineHeight } + (lines.size - 1).coerceAtLeast(0) * verticalChildGap
        if (singleLineWrapWidth && lines.isNotEmpty() && lines[0] != null) {
            measureWidth = lines[0].lineWidth + paddingLeft + paddingRight
        }
        // Height follows the rows unless the parent fixed it, while width keeps the spec size
        // outside single-line mode.
        measureHeight = if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight
        } else {
            totalHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }

    fun setCallBack(callback: Callback?) {

    }

    /**
     * These setters only store the value; it takes effect on the next measure and layout, which
     * they do not request.
     */
    fun setHorizontalChildGap(gap: Int) {
        horizontalChildGap = gap
    }

    fun setIsSingleLineWrapWidth(singleLineWrapWidth: Boolean) {
        this.singleLineWrapWidth = singleLineWrapWidth
    }

    fun setMaxWidthReservedSpace(space: Int) {
        maxWidthReservedSpace = space
    }

    fun setVerticalChildGap(gap: Int) {
        verticalChildGap = gap
    }

    /**流式布局行，既要存放子视图，也要分配高度、宽度，得到整个行的高宽 */
    inner class FlowLine(width: Int) {
        //每一行可放置的总宽度
        private var availableWidth = width - paddingLeft - paddingRight
        //每一行实际使用总宽度
        private var usedWidth = 0
        //每一行的子视图
        private val children: ArrayList<View> = ArrayList()

        /**每一行流式高度,这将以最大值为公共值 */
        var lineHeight = 0

        /**每一行占用的宽度 */
        var lineWidth = 0

        fun layoutChildren(top: Int, enableWhiteSpaceDistribution: Boolean) {
            if (children.size == 0) return
            var childLeft = paddingLeft
            //当前行的视图个数
            val childNum = children.size
            //当前行需要分配的空间
            val wSpace = if (singleLineWrapWidth) {
                0
            } else {
                (availableWidth - lineWidth) / childNum
            }
            // Leftover width is split by integer division; for example, 62px left over across 3
            // children gives 20px each, and the 2px remainder stays at the row's right end.
            for (i in 0 until childNum) {
                val child = children[i]
                var childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                if (enableWhiteSpaceDistribution) {
                    //为了让视图均衡，把剩余的空间全部塞给子视图
                    childWidth += wSpace
                    var lp = child.layoutParams
                    if (wSpace > 0) {
                        // The child is measured again at the stretched width so its own layout
                        // fits the size it is given below.
                        child.measure(
                            MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                        )
                    }
                }

                //子视图在行内垂直居中
                val childTop = top + ((lineHeight - childHeight) / 2.0 + 0.5).toInt()
                val childRight = childLeft + childWidth
                // Children shorter than the row are centered vertically with rounding half up, so
                // a 25px child in a 40px row sits 8px below the top.
                child.layout(childLeft, childTop, childRight, childTop + childHeight)
                childLeft += childWidth + horizontalChildGap
            }
        }

        /**如果宽度容纳使用，则子视图必须测量后调用 */
        fun tryAddChild(child: View): Boolean {
            // The gap counts only before non-first children; widths of 100 with a 10px gap use
            // 100, 210, 320 and then 430, which a 380px row rejects.
            val canScrollWidth = child.measuredWidth
            val nowUsedWidth =
                if (children.size == 0) usedWidth + canScrollWidth else usedWidth + horizontalChildGap + canScrollWidth
            return if (nowUsedWidth <= availableWidth) {
                usedWidth = nowUsedWidth
                children.add(child)
                lineWidth = nowUsedWidth
                lineHeight = max(lineHeight, child.measuredHeight)
                true
            } else {
                false
            }
        }
    }

    interface Callback {

    }
}
