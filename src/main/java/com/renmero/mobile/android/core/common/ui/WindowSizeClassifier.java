/*
 * Sorts dp sizes into ScaffoldInnerPadding buckets using two sets of thresholds. The float
 * variants round to the nearest int before classifying.
 */
package com.renmero.mobile.android.core.common.ui;

import kotlin.math.MathKt;

public final class WindowSizeClassifier {
    public static final WindowSizeClassifier INSTANCE = new WindowSizeClassifier();

    /**
     * Upper bounds are exclusive: 479 is COMPACT, 480 is MEDIUM and 900 is EXPANDED, while zero
     * and negative values fall into COMPACT.
     */
    public final ScaffoldInnerPadding classifyWidth(int widthDp) {
        if (widthDp < 480) {
            return ScaffoldInnerPadding.COMPACT;
        }
        if (widthDp < 900) {
            return ScaffoldInnerPadding.MEDIUM;
        }
        return ScaffoldInnerPadding.EXPANDED;
    }

    public final ScaffoldInnerPadding classifyWidthDp(float smallestWidthDp) {
        // roundToInt rounds halves up, so 479.5 becomes 480 and classifies as MEDIUM; a NaN input
        // throws.
        return classifyWidth(MathKt.roundToInt(smallestWidthDp));
    }

    /**
     * Has a fourth bucket: 599 is COMPACT, 600 is MEDIUM, 840 is EXPANDED, and 992 or more is
     * IMMENSE.
     */
    public final ScaffoldInnerPadding classifySmallestWidth(int widthDp) {
        if (widthDp < 600) {
            return ScaffoldInnerPadding.COMPACT;
        }
        if (widthDp < 840) {
            return ScaffoldInnerPadding.MEDIUM;
        }
        if (widthDp < 992) {
            return ScaffoldInnerPadding.EXPANDED;
        }
        return ScaffoldInnerPadding.IMMENSE;
    }

    public final ScaffoldInnerPadding classifySmallestWidthDp(float widthDp) {
        return classifySmallestWidth(MathKt.roundToInt(widthDp));
    }
}
