/*
 * Stateless singleton that computes views per row from the tablet item width plus the shared
 * spacing and side margin dimensions.
 */
package com.renmero.mobile.android.lib.common.gridcalculator;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;

public final class TabletGridCalculator implements ContextValueProvider {
    public static final TabletGridCalculator INSTANCE = new TabletGridCalculator();

    @Override
    public int resolveValue(Context context) {
        Resources resources = context.getResources();
        // Under mask 8 the null after the margin id is replaced by its default.
        // TabletLargeGridCalculator passes identical ids.
        return ResourcesExtensions.numViewsPerRow$default(resources, DimenIds.gridItemWidthTablet, DimenIds.gridItemSpacing, DimenIds.gridSideMargin, null, 8, null);
    }
}
