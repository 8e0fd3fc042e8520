/*
 * Section title text view that marks itself as an accessibility heading and pads itself in
 * density-scaled pixels.
 */
package com.renmero.mobile.android.core.common.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

/** A list's section title: one line of heading text. */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        ViewCompat.setAccessibilityHeading(this, true)
        // At density 2.0 this is 32 px on the left, top and right, and 16 px at the bottom.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
    }

    fun setTitle(title: CharSequence?) {
        text = title
    }
}
