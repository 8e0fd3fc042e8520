/*
 * Toolbar whose title view is marked as an accessibility heading and scrolls as a marquee. After
 * the normal setTitle, it searches the children for the TextView showing the new title and changes
 * only that view.
 */
package com.renmero.mobile.android.core.ui.toolbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

class AccessibleToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : Toolbar(context, attributeSet) {

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)

        if (title.isNullOrEmpty() || childCount == 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // Toolbar creates its title TextView internally, so the view is found by matching its
            // text to the title; only the first match is changed.
            if (child is TextView && child.text == title) {
                ViewCompat.setAccessibilityHeading(child, true)
                enableMarquee(child)
                return
            }
        }
    }

    fun enableMarquee(view: TextView) {
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee without end; the view must also be selected, or the
        // marquee does not scroll.
        view.marqueeRepeatLimit = -1
        view.isSelected = true
    }
}
