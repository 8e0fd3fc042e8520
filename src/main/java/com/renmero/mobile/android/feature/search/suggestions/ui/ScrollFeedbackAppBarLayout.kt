/*
 * Turns each app bar offset change into a collapse ratio, from 0 when fully expanded to 1 when
 * fully collapsed, and pushes it to direct children implementing ScrollFeedbackListener. The init
 * block reads the threshold and then registers the offset listener. Each offset passes through
 * setScrollRatio, which drops small changes, before notifyChildren walks the children. scrollRatio
 * holds the last value sent out.
 */
package com.renmero.mobile.android.feature.search.suggestions.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.renmero.mobile.android.feature.search.R
import timber.log.Timber
import kotlin.math.abs

/*
 * AppBarLayout that calculates its Scroll Ratio and notifies children implementing [ScrollFeedbackListener]
 *
 * @param [ratioThreshold] Provides a minimum difference in ratio to notify children about scroll's ratio change
 * Limitation of provided attribute: 0.01 <= x <= 0.5
 */
class ScrollFeedbackAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppBarLayout(context, attrs, defStyle) {

    /**
     * Starts at 0, so a first offset of 0 notifies nobody.
     */
    private var scrollRatio = 0f

    var ratioThreshold = 0.01f
        private set

    init {
        setAttributes(attrs)

        addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (appBarLayout.totalScrollRange.toFloat()) {
                // A zero scroll range would divide by zero, so the ratio is forced to 0.
                0f -> {
                    Timber.v("New Scroll Ratio: 0 by Range")
                    setScrollRatio(0f)
                }

                else -> {
                    // Example: a range of 200 and an offset of -50 give 0.25.
                    val ratio = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
                    Timber.v("New Scroll Ratio: $ratio")
                    setScrollRatio(ratio)
                }
            }
        }
    }

    private fun setAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ScrollFeedbackAppBarLayout, 0, 0).apply {
            try {
                // Values outside the range are clamped, so 0.8 becomes 0.5.
                ratioThreshold = getFloat(R.styleable.ScrollFeedbackAppBarLayout_ratioThreshold, 0.01f)
                    .coerceIn(0.01f, 0.5f)
            } finally {
                // The finally block returns the TypedArray even if reading throws.
                recycle()
            }
        }
    }

    private fun setScrollRatio(ratio: Float) {
        if (ratio == scrollRatio) return

        // The ends 0 and 1 always pass. With a threshold of 0.1, a move from 0.30 to 0.35 is
        // dropped and scrollRatio stays at 0.30, so later moves are measured from there.
        if (ratio == 0f || ratio == 1f || abs(scrollRatio - ratio) >= ratioThreshold) {
            scrollRatio = ratio
            notifyChildren()
        }
    }

    /**
     * Public and without a change check, so it resends the stored ratio as is.
     */
    fun notifyChildren() {
        children
            .mapNotNull { it as? ScrollFeedbackListener }
            .forEach { it.onScrollRatioChanged(scrollRatio) }
    }

    interface ScrollFeedbackListener {
        fun onScrollRatioChanged(scrollRatio: Float)
    }
}
