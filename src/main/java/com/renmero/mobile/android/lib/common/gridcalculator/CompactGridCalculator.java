/*
 * Stateless singleton that turns a Context into a per-row view count from the compact item width,
 * the item spacing and the side margin dimensions.
 */
package com.renmero.mobile.android.lib.common.gridcalculator;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;

public final class CompactGridCalculator implements ContextValueProvider {
    public static final CompactGridCalculator INSTANCE = new CompactGridCalculator();

    @Override
    public int resolveValue(Context context) {
        Resources resources = context.getResources();
        // Mask 8 makes the null passed after the margin id take its parameter default. The result
        // follows the context's current resources.
        return ResourcesExtensions.numViewsPerRow$default(resources, DimenIds.gridItemWidthCompact, DimenIds.gridItemSpacing, DimenIds.gridSideMargin, null, 8, null);
    }
}
