package com.renmero.mobile.android.core.util;

import android.content.Context;

import com.renmero.mobile.android.core.IntegerIds;

/**
 * A [ContextValueProvider] that delegates to [getInteger] to read an integer resource.
 *
 * This is one of several integer resource providers, each fetching a different integer resource from context.
 */
public final class IntResourceEighthProvider implements ContextValueProvider {

    /**
     * One shared stateless instance; it holds no context, so it can be reused across screens.
     */
    public static final IntResourceEighthProvider INSTANCE = new IntResourceEighthProvider();

    @Override
    public int resolveValue(Context context) {
        // Read from the given context on every call, so the value follows that context's
        // configuration. A missing resource throws Resources.NotFoundException.
        return context.getResources().getInteger(IntegerIds.resInteger2131427346);
    }
}
