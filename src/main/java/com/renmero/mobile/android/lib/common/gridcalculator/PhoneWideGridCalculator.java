/*
 * Stateless singleton that computes views per row from the standard item width, spacing and side
 * margin through ResourcesExtensions.numViewsPerRow.
 */
package com.renmero.mobile.android.lib.common.gridcalculator;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;

public final class PhoneWideGridCalculator implements ContextValueProvider {
    public static final PhoneWideGridCalculator INSTANCE = new PhoneWideGridCalculator();

    @Override
    public int resolveValue(Context context) {
        Resources resources = context.getResources();
        // Reads the standard width and margin rather than the wide ones WideGridCalculator reads,
        // so it matches PhoneGridCalculator's result for the same context.
        return ResourcesExtensions.numViewsPerRow$default(resources, DimenIds.gridItemWidth, DimenIds.gridItemSpacing, DimenIds.gridSideMargin, null, 8, null);
    }
}
