/*
 * Draws the dots on a canvas. dotCount sets how many there are, and attachToPager keeps
 * currentPosition in step with the selected page. Each dot is centered in a cell twice its
 * diameter. The row of cells is centered horizontally, so setting dotCount re-measures.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of a ViewPager2; the current page's dot is dark.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 8 dp in pixels, e.g. 16 px at density 2.0.
     */
    private val dotSize = 8 * resources.displayMetrics.density

    var dotCount = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var currentPosition = 0

    fun attachToPager(pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                invalidate()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: dotSize 16 and three dots ask for 96 by 32 px, which the parent's spec may
        // override.
        setMeasuredDimension(
            resolveSize((dotSize * 2 * dotCount).toInt(), widthMeasureSpec),
            resolveSize((dotSize * 2).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Dot i is centered at start + dotSize·(2i+1). With start 0 and dotSize 16, the centers
        // fall at 16, 48 and 80 px, each with radius 8.
        val start = (width - dotSize * 2 * dotCount) / 2
        for (i in 0 until dotCount) {
            paint.color = if (i == currentPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + dotSize * (2 * i + 1), height / 2f, dotSize / 2, paint)
        }
    }
}
