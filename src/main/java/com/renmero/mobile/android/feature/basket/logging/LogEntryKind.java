package com.renmero.mobile.android.feature.basket.logging;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.basket.data.BasketItemUpdateResult;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

import java.util.List;

/**
 * Classifies the values passed to BasketLogger.logValues.
 */
public abstract class LogEntryKind {
    /**
     * Returns the index of the first type case, starting at startIndex, that obj matches;
     * -1 for null and -2 if no case matches.
     */
    public static int kindOf(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 5);
        if (obj == null) {
            return -1;
        }

        // Cases fall through in this order: BasketChange, ProductItem, BasketItemUpdateResult,
        // List. A value matching an earlier type never reaches a later test. Starting at 1 to 3
        // skips the earlier tests, and anything unmatched gives -2.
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
                // fall through
            case 2:
                if (obj instanceof BasketItemUpdateResult) {
                    return 2;
                }
                // fall through
            case 3:
                if (obj instanceof List) {
                    return 3;
                }
                return -2;
            default:
                return -2;
        }
    }
}
