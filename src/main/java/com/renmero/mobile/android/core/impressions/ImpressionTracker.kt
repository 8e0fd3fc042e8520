/*
 * Decides whether a view counts as seen. It intersects rect with clipRect, divides the overlap
 * area by the area of size and compares the result with threshold. Anchors that pass are
 * remembered, so each reports true at most once per tracker.
 */
package com.renmero.mobile.android.core.impressions

import androidx.compose.ui.geometry.g
import androidx.compose.ui.unit.IntSize
import timber.log.Timber

/**
 * [threshold] defines what fraction of a view needs to be visible
 * before considering it as "seen".
 */
class ImpressionTracker(private val threshold: Float = 0.5f) {
    private val seen = mutableSetOf<Any>()

    @JvmName("trackImpression")
    fun trackImpression(
        anchor: Any,
        size: IntSize,
        rect: g,
        clipRect: g,
    ): Boolean {
        // Returns before any geometry work, so an anchor that has already been counted stays
        // false.
        if (anchor in seen) return false

        val totalArea = size.width * size.height
        // A zero-width or zero-height size returns false here, which also keeps the division below
        // from dividing by zero.
        if (totalArea == 0) return false

        val left = maxOf(rect.m(), clipRect.m())
        val right = minOf(rect.e(), clipRect.e())
        val width = right - left
        // A negative width means the two rects do not overlap horizontally. A width of exactly
        // zero passes this check but gives a fraction of zero.
        if (width < 0) return false

        val top = maxOf(rect.j(), clipRect.j())
        val bottom = minOf(rect.k(), clipRect.k())
        val height = bottom - top
        if (height < 0) return false

        val fractionVisible = (height * width) / totalArea
        Timber.v("Evaluating: $fractionVisible of $threshold needed")
        if (fractionVisible < threshold) return false

        seen += anchor
        return true
    }
}
