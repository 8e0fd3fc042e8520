/*
 * Returns the position of obj among SelectCollectionPoint (0), SelectDeliveryAddress (1) and
 * BasketChangeModal (2), testing from the given index onward; null gives -1 and no match gives -2.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class PropositionStateIndex {
    public static int resolveStateIndex(Object obj, int index) {
        IndexChecks.checkIndex(index, 4);
        if (obj == null) {
            return -1;
        }
        // E.g. index 0 with a BasketChangeModal fails both earlier tests and falls through to
        // return 2; index 3 returns -2 for any non-null obj.
        match: {
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return -2;
                    }
                    break match;
                }
            } else if (obj instanceof ChildScreenState.SelectCollectionPoint) {
                return 0;
            }
            if (obj instanceof ChildScreenState.SelectDeliveryAddress) {
                return 1;
            }
        }
        return obj instanceof ChildScreenState.BasketChangeModal ? 2 : -2;
    }
}
