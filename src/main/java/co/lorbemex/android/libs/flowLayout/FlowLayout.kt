/*
 * Arranges children left to right in rows, starting a new row when the next child plus its margins
 * would pass the width inside the padding. onMeasure measures each child and runs this wrapping to
 * find the widest row and the sum of the row heights. onLayout then reads those measured sizes to
 * rebuild the rows in three parallel lists before it places each child, so it needs a measure pass
 * first. The view-wide gravity moves each row sideways and the whole block of rows up or down. A
 * child's vertical layoutGravity aligns it inside its row.
 */
package co.lorbemex.android.libs.flowLayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import co.lorbemex.android.ui.R
import java.util.Objects
import kotlin.math.max

/**
 * Lays out its children in rows, starting a new row whenever the next child does not fit
 * into the current one.
 */
class FlowLayout : ViewGroup {

    /**
     * How the rows should be positioned in this view.
     */
    private var flowLayoutGravity: Int = Gravity.START or Gravity.TOP

    /**
     * Parallel lists rebuilt on every onLayout. Index i in rows, rowHeights and rowStarts
     * describes one row: its children, its tallest child plus margins, and its left x after
     * horizontal gravity.
     */
    private val rows = ArrayList<List<View>>()
    private val rowHeights = ArrayList<Int>()
    private val rowStarts = ArrayList<Int>()

    /**
     * Fills in a missing axis before storing, so Gravity.BOTTOM is kept as BOTTOM with START, and
     * CENTER_HORIZONTAL as CENTER_HORIZONTAL with TOP. The change check compares the raw argument
     * with the stored value, and a layout is requested only when they differ.
     */
    var gravity: Int
        get() = flowLayoutGravity
        set(gravity) {
            var g = gravity
            if (flowLayoutGravity != g) {
                if (g and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                    g = g or Gravity.START
                }
                if (g and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                    g = g or Gravity.TOP
                }
                flowLayoutGravity = g
                requestLayout()
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Reads android:gravity from XML or the default style. The -1 default, or any value not
        // above zero, leaves START with TOP in place. The typed array is recycled in finally even
        // if reading throws.
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.FlowLayout,
            defStyle,
            0
        )
        try {
            val gravityAttr = arr.getInt(R.styleable.FlowLayout_android_gravity, -1)

            if (gravityAttr > 0) {
                gravity = gravityAttr
            }
        } finally {
            arr.recycle()
        }
    }

    /**
     * Only this class's LayoutParams pass, which keeps the casts in onMeasure and onLayout valid.
     * ViewGroup converts any other params through generateLayoutParams(p) when a child is added
     * with them.
     */
    protected override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams && super.checkLayoutParams(p)
    }

    /**
     * A child added without params fills both axes. In onLayout a MATCH_PARENT height is then
     * remeasured to the row height.
     */
    protected override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Used during inflation, so children declared in XML get their margins and
     * android:layout_gravity read into LayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return LayoutParams(Objects.requireNonNull(context), attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()
        rowStarts.clear()

        // width here includes horizontal padding, so rows in this pass wrap against width minus it.
        val width = width
        val height = height
        var rowTop = paddingTop

        var currentRow: ArrayList<View> = ArrayList()

        var rowWidth = 0
        var rowHeight = 0

        // Determine which rows we have and which size they're
        var horizontalPercent = 0f

        // Fraction of a row's free width that goes before the row: 0.5 for centre, 1 for right,
        // and 0 for anything else.
        when (flowLayoutGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> horizontalPercent = 0.5f
            Gravity.RIGHT -> horizontalPercent = 1f
        }

        // First pass: groups the visible children into rows by measured width plus margins,
        // closing a row when the next child would overflow it. GONE children take no space.
        run {
            val childCount = childCount
            var i = 0
            while (i < childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) {
                    i++
                    continue
                }

                val lp = child.layoutParams as LayoutParams
                val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                val childHeight = child.measuredHeight + lp.bottomMargin + lp.topMargin

                // Example: width 300 with padding 8 on each side leaves 284, so a row already at
                // 200 closes before a child of width 100.
                if (rowWidth + childWidth > width - paddingLeft - paddingRight) {
                    // ...can't fit, make new row
                    rowHeights.add(rowHeight)
                    rows.add(currentRow)
                    // Example: width 300, rowWidth 200, centred, paddingLeft and paddingRight 8
                    // gives xStart = 8 + 42 = 50.
                    val xStart = paddingLeft + ((width - paddingLeft - paddingRight - rowWidth) * horizontalPercent).toInt()
                    rowStarts.add(xStart)

                    currentRow = ArrayList()
                    rowWidth = 0
                    // Here rowTop only feeds totalHeight; the placement pass below starts it again
                    // from paddingTop.
                    rowTop += rowHeight
                    rowHeight = 0
                }

                rowWidth += childWidth
                rowHeight = max(rowHeight, childHeight)
                currentRow.add(child)

                i++
            }
        }

        // Adds last row
        rowHeights.add(rowHeight)
        // The open row is always closed here, so with no visible children there is still one empty
        // row of height 0.
        rows.add(currentRow)
        val xStart = paddingLeft + ((width - paddingLeft - paddingRight - rowWidth) * horizontalPercent).toInt()
        rowStarts.add(xStart)

        // totalHeight includes paddingTop and paddingBottom. Example: paddingTop 10, no bottom
        // padding and rows of 100 and 80 give 190.
        // With height 500 and BOTTOM, startOffset is 310 and the last row ends at 500.
        val totalHeight = rowTop + rowHeight + paddingBottom

        // Used to adjust the start point of the sequence of rows
        var startOffset: Int

        // When the rows are taller than the view, height minus totalHeight is negative, so BOTTOM
        // and CENTER_VERTICAL push the block above the top edge.
        when (flowLayoutGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> startOffset = height - totalHeight
            Gravity.CENTER_VERTICAL -> startOffset = (height - totalHeight) / 2
            Gravity.TOP -> startOffset = 0
            // Default value
            else -> startOffset = 0
        }

        val rowsFinal = rows.size
        // Second pass: walks the stored rows down from the top padding and places each row's
        // children left to right from its start x.
        rowTop = paddingTop
        for (i in 0 until rowsFinal) {
            rowHeight = rowHeights[i]
            currentRow = rows[i] as ArrayList<View>

            var xStart = rowStarts[i]
            val currentRowFinal = currentRow.size
            for (j in 0 until currentRowFinal) {
                val child = currentRow[j]

                if (child.visibility == View.GONE) {
                    continue
                }

                val lp = child.layoutParams as LayoutParams

                // A MATCH_PARENT height is resolved against the row: the child is remeasured to
                // exactly the row height minus its vertical margins, so it stretches to the
                // tallest item beside it. For width, MATCH_PARENT takes the inner width exactly, a
                // fixed width stays exact through the initial EXACTLY mode, and anything else is
                // capped at the inner width.
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    var widthToBeMeasured = MeasureSpec.EXACTLY
                    var width: Int
                    if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        width = this.width - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin
                        widthToBeMeasured = MeasureSpec.EXACTLY
                    } else if (lp.width >= 0) {
                        width = lp.width
                    } else {
                        // Set to the wrap content
                        width = this.width - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin
                        widthToBeMeasured = MeasureSpec.AT_MOST
                    }
                    child.measure(
                        MeasureSpec.makeMeasureSpec(width, widthToBeMeasured),
                        MeasureSpec.makeMeasureSpec(
                            rowHeight - lp.topMargin - lp.bottomMargin,
                            MeasureSpec.EXACTLY
                        )
                    )
                }

                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                // Align the item's layout gravity if any of vertical "layout_gravity" attributes are set
                var extraYForChild = 0
                // Only the vertical part of layoutGravity is matched, so a combined value such as
                // CENTER_VERTICAL or START is centred in the row.
                // Example: row 60, child 40, no margins gives 10 for centre and 20 for bottom.
                if (Gravity.isVertical(lp.layoutGravity)) {
                    when (lp.layoutGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                        Gravity.CENTER_VERTICAL, Gravity.CENTER -> extraYForChild =
                            (rowHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2
                        Gravity.BOTTOM -> extraYForChild =
                            rowHeight - childHeight - lp.topMargin - lp.bottomMargin
                        // Default value
                        else -> extraYForChild = 0
                    }
                }

                // Example: paddingTop 10, a second row below a row of 100, topMargin 4, centre
                // offset 10 and startOffset 0 give a top of 124.
                child.layout(
                    xStart + lp.leftMargin,
                    rowTop + lp.topMargin + extraYForChild + startOffset,
                    xStart + childWidth + lp.leftMargin,
                    rowTop + childHeight + lp.topMargin + extraYForChild + startOffset
                )

                // Advances by the same width-plus-margins sum that the first pass added to the row
                // width.
                xStart += childWidth + lp.leftMargin + lp.rightMargin
            }

            rowTop += rowHeight
        }
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base call only sets a provisional size; setMeasuredDimension at the end replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // maxWidth is the wrapping limit inside the horizontal padding. maxHeight is the raw spec
        // size with the padding still included.
        val maxWidth =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthSizeMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSizeMode = MeasureSpec.getMode(heightMeasureSpec)

        var requiredHeight = paddingTop + paddingBottom
        val childCount = childCount
        var totalRowWidth = 0
        var rowWidth = 0
        var rowHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The open row is closed when the last index is reached, whether that child is visible
            // or GONE.
            val isLastIndex = i == childCount - 1

            if (child.visibility == View.GONE) {
                if (isLastIndex) {
                    totalRowWidth = max(totalRowWidth, rowWidth)
                    requiredHeight += rowHeight
                }
                continue
            }

            // Measures the child against the space used so far. child.measure below measures it
            // again with the specs chosen here, and that second result is the one read afterwards.
            measureChildWithMargins(child, widthMeasureSpec, rowWidth, heightMeasureSpec, requiredHeight)
            val lp = child.layoutParams as LayoutParams

            val childWidth: Int
            val widthToBeMeasured: Int
            // Example: maxWidth 284 and margins of 4 on each side give a MATCH_PARENT child
            // exactly 276 and a WRAP_CONTENT child at most 276. Any other negative width gets at
            // most 284.
            when (lp.width) {
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    childWidth = maxWidth - (lp.leftMargin + lp.rightMargin)
                    widthToBeMeasured = MeasureSpec.EXACTLY
                }
                ViewGroup.LayoutParams.WRAP_CONTENT ->{
                    childWidth = maxWidth - (lp.leftMargin + lp.rightMargin)
                    widthToBeMeasured = MeasureSpec.AT_MOST
                }
                else -> if (lp.width >= 0) {
                    childWidth = lp.width
                    widthToBeMeasured = MeasureSpec.EXACTLY
                } else {
                    childWidth = maxWidth
                    widthToBeMeasured = MeasureSpec.AT_MOST
                }

            }

            val childHeight: Int
            val heightToBeMeasured: Int
            // A fixed height is exact. Otherwise the child is unbounded when this view's height is
            // unbounded, and capped at the full height spec size when it is not.
            if (lp.height >= 0) {
                childHeight = lp.height
                heightToBeMeasured = MeasureSpec.EXACTLY
            } else if (heightSizeMode == MeasureSpec.UNSPECIFIED) {
                childHeight = 0
                heightToBeMeasured = MeasureSpec.UNSPECIFIED
            } else {
                childHeight = maxHeight
                heightToBeMeasured = MeasureSpec.AT_MOST
            }

            child.measure(
                MeasureSpec.makeMeasureSpec(childWidth, widthToBeMeasured),
                MeasureSpec.makeMeasureSpec(childHeight, heightToBeMeasured)
            )

            val childMeasuredWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin

            // Example: maxWidth 284 and children 150, 150 and 100 wide, each 40 tall. The second
            // child wraps and adds 40, the third joins it at 250, and the last index adds 40 more.
            // The result is width 250 plus padding and height 80 plus padding.
            if (rowWidth + childMeasuredWidth > maxWidth) {
                // Need to wrap to next row on a new line
                totalRowWidth = max(totalRowWidth, rowWidth)
                rowWidth = 0
                requiredHeight += rowHeight
                // Re-calculate the new row height
                rowHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            } else {
                rowHeight =
                    max(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            }
            rowWidth += childMeasuredWidth

            if (isLastIndex) {
                totalRowWidth = max(totalRowWidth, rowWidth)
                requiredHeight += rowHeight
            }
        }

        val finalWidth = paddingLeft + totalRowWidth + paddingRight
        val finalHeight = requiredHeight

        val measuredWidth: Int
        val measuredHeight: Int

        // AT_MOST and UNSPECIFIED report the content width: the widest row plus the horizontal
        // padding.
        when (widthSizeMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> measuredWidth = finalWidth
            // EXACTLY uses the full spec size, padding included. Example: spec 400, padding 16
            // on each side gives a measured width of 400.
            MeasureSpec.EXACTLY -> measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Default
            else -> measuredWidth = finalWidth
        }

        when (heightSizeMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> measuredHeight = finalHeight
            // EXACTLY takes the spec height, whatever the rows need.
            MeasureSpec.EXACTLY -> measuredHeight = maxHeight
            // Default
            else -> measuredHeight = finalHeight
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * In the first branch the smart cast selects the MarginLayoutParams constructor, so the
     * source's margins are copied. Otherwise only width and height carry over.
     */
    protected override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (p is ViewGroup.MarginLayoutParams) LayoutParams(p) else LayoutParams(p)
    }

    /**
     * Layout params of the FlowLayout items. Besides the margins, an item may set a vertical
     * "android:layout_gravity" that aligns it inside its row.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        /**
         * -1 means unset. Gravity.isVertical is false for it, so the child stays at the top of its
         * row.
         */
        var layoutGravity: Int = -1

        /**
         * Reads android:layout_gravity from the child's XML, with -1 when it is absent.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            layoutGravity = -1

            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.FlowLayout_Layout
            )
            try {
                layoutGravity = array.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1)
            } finally {
                array.recycle()
            }
        }

        constructor(width: Int, height: Int) : super(width, height) {
            layoutGravity = -1
        }

        /**
         * This constructor and the next one copy size and margins only. layoutGravity is reset to
         * -1 even when the source is a FlowLayout.LayoutParams.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source) {
            layoutGravity = -1
        }

        constructor(source: ViewGroup.MarginLayoutParams) : super(source) {
            layoutGravity = -1
        }
    }
}
