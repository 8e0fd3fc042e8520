/*
 * Stateless singleton that turns a Context into a per-row view count from the standard item width,
 * spacing and side margin dimensions.
 */
package com.renmero.mobile.android.lib.common.gridcalculator;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;

public final class PhoneGridCalculator implements ContextValueProvider {
    public static final PhoneGridCalculator INSTANCE = new PhoneGridCalculator();

    @Override
    public int resolveValue(Context context) {
        Resources resources = context.getResources();
        // Passes the same three ids as PhoneWideGridCalculator, so both give equal counts for one
        // context. Mask 8 defaults the trailing null argument.
        return ResourcesExtensions.numViewsPerRow$default(resources, DimenIds.gridItemWidth, DimenIds.gridItemSpacing, DimenIds.gridSideMargin, null, 8, null);
    }
}
