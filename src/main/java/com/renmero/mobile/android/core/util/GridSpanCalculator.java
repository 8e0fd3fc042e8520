package com.renmero.mobile.android.core.util;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class GridSpanCalculator {

    /**
     * Calculates the number of columns that fit in [widthSize] given an item and spacing.
     *
     * @param widthSize Available width in pixels.
     * @param itemWidth Width of a single grid item in pixels.
     * @param maxSpan   Optional maximum span cap; when positive, the result is kept between 1 and it.
     * @param spacing   Spacing between columns in pixels.
     */
    public static final int calculateSpanCount(int widthSize, int itemWidth, int maxSpan, int spacing) {
        // n columns need n item widths plus n+1 spacings. For width 1000, item 300, spacing 16:
        // 984/316 = 3.
        int spanCount = (widthSize - spacing) / (itemWidth + spacing);
        // Without a cap the result can be 0 or negative. With one it is held in 1..maxSpan.
        return maxSpan > 0 ? RangesKt.coerceIn(spanCount, new IntRange(1, maxSpan)) : spanCount;
    }

    public static int calculateSpanCount$default(int widthSize, int itemWidth, int maxSpan, int spacing, int mask,
            Object object) {
        return calculateSpanCount(widthSize, itemWidth, (mask & 4) != 0 ? 0 : maxSpan, (mask & 8) != 0 ? 0 : spacing);
    }
}
