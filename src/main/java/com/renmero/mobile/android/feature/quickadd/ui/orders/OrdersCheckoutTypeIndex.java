/*
 * Maps an OrdersDestination value to a position by subtype: Loading 0, SuccessState 1,
 * SelectOrderErrorState 2, ErrorState 3. A null value gives -1, and an object that matches none of
 * them gives -2.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class OrdersCheckoutTypeIndex {
    public static int typeIndex(Object obj, int i) {
        IndexChecks.checkIndex(i, 5);
        if (obj == null) {
            return -1;
        }
        // Checks the subtypes in order, starting from index i.
        switch (i) {
            // The cases fall through. A start of 2 with a Loading object tests only
            // SelectOrderErrorState and ErrorState, so it returns -2. A start of 4 matches no case
            // and also returns -2.
            case 0:
                if (obj instanceof OrdersDestination.Loading) {
                    return 0;
                }
            case 1:
                if (obj instanceof OrdersDestination.SuccessState) {
                    return 1;
                }
            case 2:
                if (obj instanceof OrdersDestination.SelectOrderErrorState) {
                    return 2;
                }
            case 3:
                if (obj instanceof OrdersDestination.ErrorState) {
                    return 3;
                }
        }
        return -2;
    }
}
