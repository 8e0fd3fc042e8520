package com.renmero.mobile.android.feature.address.map.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class CheckoutResultResolver {
    // Returns 0 when the value is a geocoded state, -1 for null and -2 for anything else.
    public static int resolveResultCode(Object value, int startIndex) {
        // startIndex is checked against 2 before the null test, so the check runs even when value
        // is null.
        IndexChecks.checkIndex(startIndex, 2);
        if (value == null) {
            return -1;
        }
        // A non-zero startIndex gives -2, even when value is Geocoded.
        if (startIndex != 0 || !(value instanceof GeocodeState.Geocoded)) {
            return -2;
        }
        return 0;
    }
}
