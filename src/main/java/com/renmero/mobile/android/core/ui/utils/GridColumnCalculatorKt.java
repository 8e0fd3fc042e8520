/*
 * Predicts how many columns an adaptive grid will show for a given width, padding and spacing.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.lazy.grid.b;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;
import androidx.compose.ui.unit.t;

public abstract class GridColumnCalculatorKt {
    /** Number of adaptive columns that fit into the width left after the horizontal padding. */
    public static final int countFittingColumns(d density, float minColumnWidth, float containerWidth, h3 contentPadding,
            androidx.compose.foundation.layout.k.e columnArrangement) {
        t layoutDirection = t.Ltr;
        // Padding is subtracted before pixel conversion: a width of 360 with 16 on each side
        // leaves 328, which density.O0 converts to pixels.
        int availableWidth = density.O0(h.g(containerWidth
                - h.g(e3.k(contentPadding, layoutDirection) + e3.j(contentPadding, layoutDirection))));
        return new b.a(minColumnWidth, null).a(density, availableWidth, density.O0(columnArrangement.a())).size();
    }
}
