package co.lorbemex.android.ui.textview

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil

import kotlin.math.max
import kotlin.math.min

/**
 * Shrinks the text in 2px steps during layout until it fits the padded view height, but never
 * below minTextSize. If the text is still too tall at the floor, the last visible line is cut and
 * "..." is appended. When large-text accessibility is on, the size from before resizing is kept.
 */
class AutoResizeTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    interface OnTextResizeListener {
        fun onTextResize(
            textView: TextView,
            oldSize: Float,
            newSize: Float
        )
    }

    private var textResizeListener: OnTextResizeListener? = null

    private var needsResize = false

    /**
     * Pixel size that resizeText starts shrinking from. Both setTextSize overrides keep it equal
     * to textSize, including the call at the end of resizeText.
     */
    private var mTextSize: Float = textSize

    private var maxTextSize = 0f

    /**
     * Floor in pixels (20f) for the shrinking loop. The ellipsis is added only once this floor is
     * reached.
     */
    private var minTextSize = MIN_TEXT_SIZE

    private var spacingMult = 1.0f

    private var spacingAdd = 0.0f

    private var addEllipsis = true

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        // The textSize getter returns pixels whatever unit was passed, so mTextSize always holds
        // pixels.
        mTextSize = textSize
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        mTextSize = textSize
    }

    override fun setLineSpacing(
        add: Float,
        mult: Float
    ) {
        super.setLineSpacing(add, mult)
        // Stored so the measuring StaticLayouts use the same spacing the view draws with.
        spacingMult = mult
        spacingAdd = add
    }

    private fun getTextHeight(
        source: CharSequence,
        paint: TextPaint,
        width: Int,
        textSize: Float
    ): Int {

        // Update the text paint object
        val textPaintCopy = TextPaint(paint).apply {
            // Set on a copy so trial sizes never change the paint the view draws with.
            this.textSize = textSize
        }

        // Create a static layout with a list of parameters for formatting the text
        val staticLayout: StaticLayout =
            StaticLayout(
                source,
                textPaintCopy,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                spacingMult,
                spacingAdd,
                true
            )
        return staticLayout.height
    }

    /**
     * Resize the text size with default width and height
     */
    private fun resetTextSize() {
        // A zero size is skipped, so maxTextSize keeps its previous cap.
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            maxTextSize = mTextSize
        }
    }

    /**
     * Resize the text size with specified width and height
     *
     * @param width the available width
     * @param height the available height
     */
    private fun resizeText(width: Int, height: Int) {
        val text: CharSequence? = text

        // Do not resize if the view does not have dimensions or if there is no text
        if (text == null || text.isEmpty() || height <= 0 || width <= 0) return

        // Do not resize if no text size is known
        if (mTextSize == 0f) return

        // Apply the transformation method to the text
        if (transformationMethod != null) {
            val transformed: CharSequence = transformationMethod.getTransformation(text, this)
            // Measures the transformed text the view actually shows. This setText fires
            // onTextChanged, which resets the size; needsResize is cleared at the end anyway.
            setText(transformed)
        }

        // Size of the text before resizing
        val textSize = paint.textSize
        // Pre-resize size, reported to the listener as oldSize and restored under large-text
        // accessibility.
        var availableHeight = height

        // Start from the current text size
        var size = mTextSize

        // Check if maximum text size has been set and adjust
        val maxTextSize = maxTextSize
        if (maxTextSize > 0) {
            size = min(mTextSize, maxTextSize)
        }

        // Test the size of the text with TextPaint
        var requiredTextHeight =
            getTextHeight(this.text, paint, width, size)

        // Until we either fit within our text view or we had reached our min text size,
        // incrementally try smaller sizes
        while (requiredTextHeight > availableHeight && size > minTextSize) {
            // The clamp makes the floor itself get tested, e.g. 31, 29 ... 21, then 20. The loop
            // stops at the floor even if the text still overflows.
            size = max(size - 2, minTextSize)
            requiredTextHeight =
                getTextHeight(this.text, paint, width, size)
        }

        // If large text accessibility is enabled, keep the original text size
        if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)) {
            // Discards the loop's result and measures at the size from before resizing.
            size = textSize
            requiredTextHeight =
                getTextHeight(this.text, paint, width, size)
        }

        // Add ellipsis if there is a size limit, ellipsis is enabled and the text has not fit
        if (!ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context) &&
            addEllipsis &&
            requiredTextHeight > availableHeight &&
            size == minTextSize
        ) {

            // Build a static layout with a copy of the paint
            val textPaintCopy = TextPaint(paint).apply { this.textSize = size }
            // Only reached when shrinking hit the floor and the text still overflows. Unlike
            // getTextHeight, this layout uses includePad false.
            val staticLayout =
                StaticLayout(
                    this.text, textPaintCopy, width, Layout.Alignment.ALIGN_NORMAL, spacingMult,
                    spacingAdd, false
                )

            // Get the end of the line where the text can fit
            if (staticLayout.lineCount > 0) {
                // The line at availableHeight may be cut off, so the one above it is the last
                // kept. If even the first line is cut, lastLine is -1 and the text is cleared.
                var lastLine = staticLayout.getLineForVertical(availableHeight) - 1
                if (lastLine >= 0) {

                    // Get the text which will fit in the text view and append the ellipsis
                    val start = staticLayout.getLineStart(lastLine)
                    var end = staticLayout.getLineEnd(lastLine)
                    var lineWidth = staticLayout.getLineWidth(lastLine)
                    val ellipseWidth = textPaintCopy.measureText(ELLIPSIS)
                    var text: CharSequence? = null
                    // Drops one character at a time until the line plus ellipsis fits the width.
                    // end-- measures up to the old end, then moves end back by one.
                    while (width < lineWidth + ellipseWidth) {
                        text = this.text?.subSequence(start, end--)
                        lineWidth = textPaintCopy.measureText(text.toString())
                    }

                    // Keeps every earlier line whole, plus the trimmed part of the last line.
                    val takeSubSequenceTo = this.text?.subSequence(0, end)
                    setText(takeSubSequenceTo.toString() + ELLIPSIS)
                } else {
                    setText("")
                }
            }
        }

        // Apply font size and line spacing
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        setLineSpacing(spacingAdd, spacingMult)
        textResizeListener?.onTextResize(this, textSize, size)
        needsResize = false
    }

    public override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        if (changed || needsResize) {
            val widthLimit = (right - left
                - compoundPaddingLeft
                - compoundPaddingRight)
            val heightLimit = (bottom - top
                - compoundPaddingBottom
                - compoundPaddingTop)
            // Runs before super.onLayout so the new size is in place for this layout pass. The
            // compound paddings leave out space taken by compound drawables.
            resizeText(widthLimit, heightLimit)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    public override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        if (w != oldw || h != oldh) {
            // Only flags the change. The resize happens in the next onLayout, which has the new
            // bounds.
            needsResize = true
        }
    }

    public override fun onTextChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        after: Int
    ) {
        needsResize = true
        // Restore the original text size before the next resize
        resetTextSize()
    }

    companion object {
        const val ELLIPSIS: String = "..."

        const val MIN_TEXT_SIZE = 20f
    }
}
