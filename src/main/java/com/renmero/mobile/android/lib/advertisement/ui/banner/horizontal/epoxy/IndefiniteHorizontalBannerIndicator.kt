/*
 * Draws page-indicator dots for a ViewPager2 whose adapter pads its real pages with buffered items
 * at both ends. Registering a pager installs an inner callback that forwards scroll and selection
 * events to the listener methods here, and each of those only invalidates. onDraw then reads the
 * pager's item count and current item, strips the buffers, and paints one circle per real page
 * with the selected one highlighted. Setters take sizes in dp and store them in pixels.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.renmero.mobile.android.core.R
import kotlin.jvm.JvmOverloads
import kotlin.math.max

@Suppress("TooManyFunctions")
internal class IndefiniteHorizontalBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle),
    ViewPager.OnPageChangeListener {

    private var viewPager2: ViewPager2? = null
    private var pageChangeCallback: InternalPageChangeCallback? = null

    /**
     * Padding items at each end of the adapter; they get no dot and are subtracted twice from the
     * adapter count.
     */
    private var bufferedItemsCount = 0
    /**
     * Only widens the measured size by two dots per fading dot; drawing never reads it.
     */
    private var fadingDotCount = 0
    private var rTLSupport = false
    /**
     * When set, dots run downward: drawing swaps the coordinates and measuring swaps width and
     * height.
     */
    private var verticalSupport = false

    /**
     * Drives the measured width and the wrap-around in getDotIndex; the number of dots drawn comes
     * from the pager's item count.
     */
    private var dotCount: Int = DOTS_PER_VISIBLE_PAGER
    private var selectedDotRadius = dpToPx(4f)
    private var dotRadius = dpToPx(4f)
    private var dotSeparationDistance = dpToPx(8f)
    private var dotColor = ContextCompat.getColor(context, R.color.o)

    private var selectedDotColor = ContextCompat.getColor(context, R.color.n)
    private val selectedDotPaint = createPaint(defaultColor = selectedDotColor)
    private val dotPaint = createPaint(defaultColor = dotColor)

    @Suppress("ImplicitNullableNothingType")
    private inner class InternalPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@IndefiniteHorizontalBannerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@IndefiniteHorizontalBannerIndicator.onPageSelected(position)
        }
    }

    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    private fun createPaint(
        defaultStyle: Paint.Style = Paint.Style.FILL,
        isAntiAliasDefault: Boolean = true,
        defaultColor: Int,
    ) = Paint().also {
        it.style = defaultStyle
        it.isAntiAlias = isAntiAliasDefault
        it.color = defaultColor
    }

    /**
     * Detaches the callback from any previous pager first, so only the newest pager triggers
     * redraws.
     */
    fun setViewPager(viewPager2: ViewPager2) {
        unregisterPageChangeCallback()
        this.viewPager2 = viewPager2
        val callback = InternalPageChangeCallback()
        pageChangeCallback = callback
        this.viewPager2?.registerOnPageChangeCallback(callback)
        invalidate()
    }

    fun getDotPaint(position: Int): Paint = if (position == getSelectedPosition()) {
        selectedDotPaint
    } else {
        dotPaint
    }

    /**
     * Centres are one diameter plus the gap apart, offset by a radius so dot 0 touches the start
     * edge; at density 1 with defaults, dot 2 is at 2 × 16 + 4 = 36 px.
     */
    private fun getDotCenterX(position: Int): Float {
        val distance: Int = position * getDistanceBetweenTheCenterOfTwoDots()
        return distance + dotRadius.toFloat()
    }

    /**
     * Mirrors an index across the real item count: with 6 items, 0 becomes 5.
     */
    private fun reversePosition(position: Int): Int = getItemCount() - 1 - position

    // Positions inside the leading buffer map to the last dots; the offset is only
    // subtracted for the remaining positions.
    fun getDotIndex(position: Int): Int = if (position < bufferedItemsCount) {
        // With 2 buffered items and 6 dots the adapter holds 10 items: positions 0 and 1 give 4
        // and 5, positions 2 to 7 give 0 to 5, and positions 8 and 9 give 0 and 1.
        dotCount - (bufferedItemsCount - position) + bufferedItemsCount
    } else if (position > dotCount - 1 + bufferedItemsCount) {
        (position - dotCount)
    } else {
        position
    }.let {
        it - bufferedItemsCount
    }

    /**
     * Width follows the configured dot counts, not the number of dots drawn; at density 1 with 6
     * dots, no fading dots and defaults it is 8 + 5 × 16 = 88 px.
     */
    private fun getCalculatedWidth(): Int {
        val componentCount = (dotCount + (fadingDotCount * 2))
        // One dot will be a selected dot
        @Suppress("MagicNumber")
        val normalItemCount = componentCount - 1
        val centersWidth = normalItemCount * getDistanceBetweenTheCenterOfTwoDots()
        return (dotRadius * 2) + centersWidth
    }

    private fun getDistanceBetweenTheCenterOfTwoDots() = (dotRadius * 2) + dotSeparationDistance

    /**
     * The vertical centre equals the selected radius, so the selected dot exactly fills the
     * measured height.
     */
    private fun getDotYCoordinate() = selectedDotRadius

    fun getDotRadius(position: Int): Float =
        (if (position == getSelectedPosition()) selectedDotRadius else dotRadius).toFloat()

    /**
     * Indexes cover real pages only; the selected index gets the selected radius and paint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        (0 until getItemCount()).forEach {
            getDotCoordinates(getDotCenterX(it)).apply {
                canvas.drawCircle(first, second, getDotRadius(it), getDotPaint(it))
            }
        }
    }

    private fun getDotCoordinates(coordinate: Float): Pair<Float, Float> {
        val dotYCoordinate = getDotYCoordinate().toFloat()
        return if (verticalSupport) Pair(dotYCoordinate, coordinate) else Pair(coordinate, dotYCoordinate)
    }

    /**
     * Ignores the parent's measure specs and reports a fixed size derived from the dot settings.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selectedDotHeight = 2 * selectedDotRadius
        if (verticalSupport) {
            setMeasuredDimension(selectedDotHeight, getCalculatedWidth())
        } else {
            setMeasuredDimension(getCalculatedWidth(), selectedDotHeight)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // ignored,
    }

    private fun unregisterPageChangeCallback() {
        pageChangeCallback?.let { viewPager2?.unregisterOnPageChangeCallback(it) }
        viewPager2 = null
    }

    /**
     * Floors at 0, so an adapter with fewer items than the buffers draws nothing instead of a
     * negative range.
     */
    private fun getItemCount(): Int = max((viewPager2?.adapter?.itemCount ?: 0) - (bufferedItemsCount * 2), 0)

    /**
     * A missing pager counts as current item 0, which getDotIndex still maps through the buffer
     * rules.
     */
    private fun getSelectedPosition(): Int {
        val position = getDotIndex(viewPager2?.currentItem ?: 0)
        return if (rTLSupport && isRtl()) reversePosition(position) else position
    }

    private fun isRtl() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

    fun setBufferedItemsCount(bufferedItemsCount: Int) {
        this.bufferedItemsCount = bufferedItemsCount
        invalidate()
    }

    fun setDotColor(@ColorInt newDotColor: Int) {
        dotColor = newDotColor
        dotPaint.color = newDotColor
        invalidate()
    }

    fun setDotCount(count: Int) {
        dotCount = count
        invalidate()
    }

    fun setDotRadius(radius: Int) {
        dotRadius = dpToPx(radius.toFloat())
        invalidate()
    }

    fun setDotSeparationDistance(dpDistance: Int) {
        dotSeparationDistance = dpToPx(dpDistance.toFloat())
        invalidate()
    }

    fun setFadingDotCount(fadingDotCount: Int) {
        this.fadingDotCount = fadingDotCount
        invalidate()
    }

    fun setRTLSupport(supportRtl: Boolean) {
        rTLSupport = supportRtl
        invalidate()
    }

    fun setSelectedDotColor(@ColorInt newSelectedDotColor: Int) {
        selectedDotColor = newSelectedDotColor
        selectedDotPaint.color = newSelectedDotColor
        invalidate()
    }

    fun setSelectedDotRadius(radius: Int) {
        selectedDotRadius = dpToPx(radius.toFloat())
        invalidate()
    }

    fun setVerticalSupport(supportVertical: Boolean) {
        verticalSupport = supportVertical
        invalidate()
    }

    private companion object {
        const val DOTS_PER_VISIBLE_PAGER = 6
    }
}
