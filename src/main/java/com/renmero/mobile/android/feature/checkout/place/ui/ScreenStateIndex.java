/*
 * Maps a PlaceCheckoutState to 0 for Completed, 1 for PspWeb3DS or 2 for BrainTreeInit, testing
 * only types at or after the start index. IndexChecks.checkIndex sees the index with bound 4
 * before the null test.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ScreenStateIndex {
    // Position of obj's subtype, checked from the given index on; -1 for null, -2 for no match.
    public static final int toIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 4);
        if (obj == null) {
            return -1;
        }
        // Start 1 tests PspWeb3DS then BrainTreeInit, start 2 tests only BrainTreeInit, and start
        // 3 tests nothing. For example, a Completed state with start 1 gives -2.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return -2;
                }
                if (obj instanceof PlaceCheckoutState.BrainTreeInit) {
                    return 2;
                }
                return -2;
            }
            if (obj instanceof PlaceCheckoutState.PspWeb3DS) {
                return 1;
            }
            if (obj instanceof PlaceCheckoutState.BrainTreeInit) {
                return 2;
            }
            return -2;
        }
        if (obj instanceof PlaceCheckoutState.Completed) {
            return 0;
        }
        if (obj instanceof PlaceCheckoutState.PspWeb3DS) {
            return 1;
        }
        if (obj instanceof PlaceCheckoutState.BrainTreeInit) {
            return 2;
        }
        return -2;
    }
}
