/*
 * Starts as a spinner with no known progress. Its tint is read from and written to the
 * indeterminate drawable's color filter, so it follows whatever drawable the style supplies.
 */
package co.lorbemex.android.ui.widgets

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The SDK's indeterminate progress spinner, tinted through [colorFilter].
 */
class UjetProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    /**
     * When there is no indeterminate drawable, reading gives null and setting does nothing.
     */
    var colorFilter: ColorFilter?
        get() = indeterminateDrawable?.colorFilter
        set(value) {
            indeterminateDrawable?.colorFilter = value
        }
}
