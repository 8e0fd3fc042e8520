package com.renmero.mobile.android.feature.address.search.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class CheckoutEventMapper {
    // Type switch: index of the first matching case at or after i, -1 for null, -2 for no match.
    public static int mapEvent(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tries AddressSelected, then falls through to BackPressed. Index 1 tries only
        // BackPressed. Index 2 has no case. For example, a BackPressed at 0 gives 1.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof SearchUiEvent.OnAddressSelected) {
            return 0;
        }
        return obj instanceof SearchUiEvent.OnBackPressed ? 1 : -2;
    }
}
