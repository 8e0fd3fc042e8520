/*
 * Supplies a grid column count, either held directly or resolved through a ContextValueProvider as
 * a boxed Integer that may be null.
 */
package com.renmero.mobile.android.lib.common.gridcalculator;

import com.renmero.mobile.android.core.util.ContextValueProvider;

public interface GridColumnCalculator {
    int getColumnCount();

    Integer resolveColumnCount(ContextValueProvider contextValueProvider);
}
