package com.renmero.mobile.android.core.util;

import androidx.compose.ui.graphics.x1;

public abstract class ColorMath {

    /**
     * Picks [first] or [second] by comparing each against [source]; [first] wins ties.
     */
    public static final long closerColor(long source, long first, long second) {
        // All three are converted to ARGB ints first, so the comparison matches the one in
        // ColorParser.closestColor.
        int sourceArgb = x1.j(source);
        int firstArgb = x1.j(first);
        int secondArgb = x1.j(second);
        if (androidx.core.graphics.ColorUtils.calculateContrast(firstArgb, sourceArgb) >= androidx.core.graphics.ColorUtils.calculateContrast(secondArgb, sourceArgb)) {
            return first;
        }
        return second;
    }
}
