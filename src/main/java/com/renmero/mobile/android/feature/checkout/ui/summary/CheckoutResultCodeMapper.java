/*
 * Turns a checkout result object into an int code by testing it against four result types in a
 * fixed order: CheckoutOrder 0, Failed 1, Cancelled 2, Pending 3.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

public abstract class CheckoutResultCodeMapper {
    private static final int CODE_UNKNOWN = -2;

    // Index of the first case matching obj, starting at startIndex; -1 for null, -2 when nothing matches.
    public static int toCheckoutResultCode(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (obj == null) {
            return -1;
        }
        // Start 0 tests all four types. Each higher start drops the earlier tests. For example, a
        // Failed object gives 1 from start 0 or 1, but -2 from start 2 or 3.
        if (startIndex == 0) {
            if (obj instanceof CheckoutResult.CheckoutOrder) {
                return 0;
            }
            if (obj instanceof CheckoutResult.Failed) {
                return 1;
            }
            if (obj instanceof CheckoutResult.Cancelled) {
                return 2;
            }
            return obj instanceof CheckoutResult.Pending ? 3 : -2;
        }
        if (startIndex != 1) {
            // Start 2 tests Cancelled then Pending, and start 3 tests only Pending. Any start
            // other than 0 to 3 returns CODE_UNKNOWN without testing obj.
            return startIndex != 2 ? startIndex != 3 ? CODE_UNKNOWN : obj instanceof CheckoutResult.Pending ? 3 : -2 : obj instanceof CheckoutResult.Cancelled ? 2 : obj instanceof CheckoutResult.Pending ? 3 : CODE_UNKNOWN;
        }
        // Start 1 skips the CheckoutOrder test. The first instanceof that holds wins, so an object
        // matching two types gets the lower code.
        if (obj instanceof CheckoutResult.Failed) {
            return 1;
        }
        return obj instanceof CheckoutResult.Cancelled ? 2 : obj instanceof CheckoutResult.Pending ? 3 : CODE_UNKNOWN;
    }
}
