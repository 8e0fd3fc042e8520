/*
 * Singleton Function1 whose result addSummaryItems returns, for the item at each index, from the
 * per-index lambda it hands to q0.i.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import kotlin.jvm.functions.Function1;

// Returns null for every item.
public final class NullKeyFunction implements Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
