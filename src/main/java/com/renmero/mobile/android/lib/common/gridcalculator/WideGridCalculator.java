/*
 * Stateless singleton that computes views per row from the wide item width and the wide side
 * margin, with the shared spacing.
 */
package com.renmero.mobile.android.lib.common.gridcalculator;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;

public final class WideGridCalculator implements ContextValueProvider {
    public static final WideGridCalculator INSTANCE = new WideGridCalculator();

    @Override
    public int resolveValue(Context context) {
        Resources resources = context.getResources();
        // The only calculator here that uses gridSideMarginWide. Mask 8 substitutes the default
        // for the null passed after it.
        return ResourcesExtensions.numViewsPerRow$default(resources, DimenIds.gridItemWidthWide, DimenIds.gridItemSpacing, DimenIds.gridSideMarginWide, null, 8, null);
    }
}
