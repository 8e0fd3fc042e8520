package com.renmero.mobile.android.feature.carriers.ui.selectors;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import org.jetbrains.annotations.Nullable;

public abstract class SelectorTypeMatcher {

    // Returns the index of the first option type from matchType on that x is an instance of,
    // -1 for null and -2 when none matches.
    public static int matchSelectorType(@Nullable Object x, int matchType) {
        IndexChecks.checkIndex(matchType, 3);
        if (x == null) return -1;

        switch (matchType) {
            case '\u0000':
                if (x instanceof CarrierOption.Carrier) return 0;
            case '\u0001':
                if (x instanceof CarrierOption.Method) return 1;
            default:
                return -2;
        }
    }
}
