/*
 * Draws one rounded bar per ViewPager2 page, the selected page's bar in the active color;
 * setupWithViewPager2 sets the count and updates selectedIndex on page changes, each followed by a
 * redraw, and onDraw spreads the bars over the full width or centers fixed-width ones.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import app.res.StyleableIds

import com.dalravia.lib.common.utils.exts.toPx

class FbRectIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var selectedIndex = 0
    private var itemCount = 0
    private var cellPadding = 6.toPx

    private var activeColor = 0xFFF9BC20.toInt()
    private var inactiveColor = 0x8F000000.toInt()
    private var gap: Int = 8.toPx
    private var activePaint = Paint()
    private var inactivePaint = Paint()
    private var fillWidth: Boolean = false

    init {
        attrs?.run {
            // Indices 0, 1 and 2 are read as fillWidth, active color and inactive color, and must
            // match the styleable array's order.
            val attrs = context.obtainStyledAttributes(attrs, StyleableIds.GDRectIndicator)
            attrs?.run {
                activeColor = getColor(1, activeColor)
                inactiveColor = getColor(2, inactiveColor)
                fillWidth = getBoolean(0, fillWidth)
                recycle()
            }
        }
        activePaint.run {
            color = activeColor
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 4f.toPx
            strokeCap = Paint.Cap.ROUND
        }
        inactivePaint.run {
            color = inactiveColor
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 4f.toPx
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (itemCount < 1) return;
        var startLeft: Float
        var cellWidth: Int
        if (fillWidth) {
            // fill entire view's width
            startLeft = paddingLeft.toFloat()
            // Example: width 332, no padding, gap 16, 3 items gives (332 - 32) / 3 = 100 px per
            // bar, with any remainder dropped by integer division.
            cellWidth = (width - (paddingLeft + paddingRight) - (itemCount - 1) * gap) / itemCount
        } else {
            // fixed-width cells, centered horizontally
            startLeft = (width - cellPadding * 2 * itemCount - (itemCount - 1) * gap) / 2f
            // Example: width 400, cellPadding 12, gap 16, 3 items gives startLeft (400 - 72 - 32)
            // / 2 = 148, so bars 24 px wide start at 148, 188 and 228.
            cellWidth = cellPadding * 2
        }
        for (i in 0 until itemCount) {
            val activeStart = startLeft + i * (cellWidth + gap)
            canvas.drawLine(
                activeStart, height / 2f,
                activeStart + cellWidth, height / 2f,
                if (i == selectedIndex) activePaint else inactivePaint
            )
        }
    }

    fun setupWithViewPager2(viewPager: ViewPager2) {
        // The count is read once here, so the adapter must be set before this call and later size
        // changes are not picked up.
        itemCount = viewPager.adapter?.itemCount ?: 0
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is always twice cellPadding, whatever the parent's height spec, and onDraw draws
        // the bars along its middle.
        setMeasuredDimension(width, cellPadding * 2)
    }
}
