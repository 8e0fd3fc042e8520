/*
 * Maps an address-type object to its case position, Primary 0, Secondary 1, Other 2, with
 * restartIndex choosing which test runs first so a caller can resume the chain after an earlier
 * match was rejected.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.address.util.AddressTypes;

public abstract class AddressTypeIndex {
    // Index of the first type case matching value, searching from restartIndex; -1 for null, -2 for no match.
    public static int indexOf(Object value, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 4);
        if (value == null) {
            return -1;
        }
        // restartIndex 1 skips the Primary test, and 2 breaks straight to the Other test; a
        // Primary value started at 1 fails both later tests and yields -2.
        l1: {
            if (restartIndex != 0) {
                if (restartIndex != 1) {
                    if (restartIndex != 2) {
                        return -2;
                    }
                    break l1;
                }
            } else if (value instanceof AddressTypes.AddressType.Primary) {
                return 0;
            }
            if (value instanceof AddressTypes.AddressType.Secondary) {
                return 1;
            }
        }
        if (value instanceof AddressTypes.AddressType.Other) {
            return 2;
        }
        return -2;
    }
}
