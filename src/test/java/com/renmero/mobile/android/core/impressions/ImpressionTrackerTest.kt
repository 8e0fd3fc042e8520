/*
 * Checks ImpressionTracker.trackImpression by pairing one 100x100 item rectangle with clipping
 * rectangles, 100 wide and 400 tall, that are moved down or to the right.
 */
package com.renmero.mobile.android.core.impressions

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.g
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test

/** An item counts as seen once at least half of it shows inside the visible area, and only once. */
class ImpressionTrackerTest {

    private val size = IntSize(100, 100)
    private val item = g.of(Rect(0f, 0f, 100f, 100f))

    private fun clip(top: Float, left: Float = 0f) = g.of(Rect(left, top, left + 100f, top + 400f))

    @Test
    fun seenOnceWhenAtLeastTheThresholdIsVisible() {
        val tracker = ImpressionTracker()
        // Overlap with the item: top 60 covers 40 of 100 rows, top 200 covers none, and top 50
        // covers exactly half, the first true. Top 0 covers all of it, but "a" is already counted.
        // Left 50 covers half the width for the new id "b".
        assertEquals(
            listOf(false, false, true, false, true),
            listOf(
                tracker.trackImpression("a", size, item, clip(top = 60f)),
                tracker.trackImpression("a", size, item, clip(top = 200f)),
                tracker.trackImpression("a", size, item, clip(top = 50f)),
                tracker.trackImpression("a", size, item, clip(top = 0f)),
                tracker.trackImpression("b", size, item, clip(top = 0f, left = 50f)),
            ),
        )
    }

    @Test
    fun anEmptyItemIsNeverSeen() {
        val tracker = ImpressionTracker()
        // A zero height leaves the item with no area, so it is expected to go unseen.
        assertEquals(false, tracker.trackImpression("empty", IntSize(100, 0), g.of(Rect(0f, 0f, 100f, 0f)), clip(top = 0f)))
    }
}
