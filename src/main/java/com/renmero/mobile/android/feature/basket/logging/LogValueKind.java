package com.renmero.mobile.android.feature.basket.logging;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

/**
 * Classifies list elements for BasketLogFormatter.formatList.
 */
public abstract class LogValueKind {
    /**
     * Returns the index of the first type case, starting at startIndex, that obj matches;
     * -1 for null and -2 if no case matches.
     */
    public static int kindOf(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (obj == null) {
            return -1;
        }

        // Cases fall through: from 0, BasketChange is tried before ProductItem; from 1, only
        // ProductItem. Anything else gives -2, and null has already returned -1.
        switch (startIndex) {
            case 0:
                if (obj instanceof BasketChange) {
                    return 0;
                }
                // fall through
            case 1:
                if (obj instanceof ProductItem) {
                    return 1;
                }
                return -2;
            default:
                return -2;
        }
    }
}
