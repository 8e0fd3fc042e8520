/*
 * Maps a basket state object and a slot index to a type code: -1 for null, 0 or 1 for a match, and
 * -2 otherwise.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.basket.ui.BasketViewState;

public abstract class ActionTypeMapper {
    public static final int mapActionType(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // A non-Empty object at index 0 falls through to the WithItemsOrEditing test, so it can
        // yield 1 there too.
        if (index == 0) {
            if (obj instanceof BasketViewState.Basket.Empty) {
                return 0;
            }
        } else if (index != 1) {
            return -2;
        }
        if (obj instanceof BasketViewState.Basket.WithItemsOrEditing) {
            return 1;
        }
        return -2;
    }
}
