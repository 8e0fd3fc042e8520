/*
 * Singleton provider that computes an int for a context from three dimension resources via
 * ResourcesExtensions.numViewsPerRow$default.
 */
package com.renmero.mobile.android.core.util;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;

/**
 * A [ContextValueProvider] that resolves its value from dimension resources.
 */
public final class DimensionIntProvider implements ContextValueProvider {

    public static final DimensionIntProvider INSTANCE = new DimensionIntProvider();

    @Override
    public int resolveValue(Context $this$resolveValue) {
        Resources resources = $this$resolveValue.getResources();
        // Mask 8 marks the argument after the three dimension ids as omitted, so the $default
        // helper substitutes its default for the null passed there.
        return ResourcesExtensions.numViewsPerRow$default(resources, DimenIds.contextValuePrimary,
                DimenIds.contextValueSecondary, DimenIds.contextValueTertiary, null, 8, null);
    }
}
