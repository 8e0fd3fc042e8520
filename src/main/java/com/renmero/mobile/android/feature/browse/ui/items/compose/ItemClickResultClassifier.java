/*
 * Returns 0 when resultTypeMask is 0 and the result is a BrowseItem.BrowseItemAction, -1 for a
 * null result, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItem;

public abstract class ItemClickResultClassifier {
    public static int classify(Object result, int resultTypeMask) {
        IndexChecks.checkIndex(resultTypeMask, 3);

        if (result == null) {
            return -1;
        }

        // Case 0 falls into default, so a result of another type at mask 0 returns -2, as does
        // every mask other than 0.
        switch (resultTypeMask) {
            case 0:
                if (result instanceof BrowseItem.BrowseItemAction) {
                    return 0;
                }
            default: {
                return -2;
            }
        }
    }
}
