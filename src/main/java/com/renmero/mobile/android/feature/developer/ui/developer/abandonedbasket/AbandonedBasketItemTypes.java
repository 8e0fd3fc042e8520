/*
 * Maps a basket option model to a position index from 0 to 2. The size argument is the position
 * where a cascade of type checks starts, and each failed check falls through to the checks after
 * it.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.BasketLifeOption;
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.FireTimeOption;
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.OrderLimitOption;

public abstract class AbandonedBasketItemTypes {
    // Returns -1 for a null model and -2 when no type check matches.
    public static int typeIndexOf(Object model, int size) {
        // Size goes to IndexChecks.checkIndex with the bound 4 before the null test, so that call
        // runs even for a null model.
        IndexChecks.checkIndex(size, 4);
        if (model == null) {
            return -1;
        }
        typeChecks:
        {
            // Size 0 tries BasketLifeOption and then falls through to the later checks, size 1
            // starts at FireTimeOption, size 2 goes straight to OrderLimitOption, and any other
            // size returns -2. For example, size 1 with an OrderLimitOption returns 2, while size
            // 2 with a FireTimeOption returns -2.
            if (size != 0) {
                if (size != 1) {
                    if (size != 2) {
                        return -2;
                    }
                    break typeChecks;
                }
            } else if (model instanceof BasketLifeOption) {
                return 0;
            }
            if (model instanceof FireTimeOption) {
                return 1;
            }
        }
        return model instanceof OrderLimitOption ? 2 : -2;
    }
}
