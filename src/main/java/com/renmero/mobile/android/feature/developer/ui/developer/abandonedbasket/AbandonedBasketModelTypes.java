/*
 * Applies the same starting-position cascade as AbandonedBasketItemTypes to the FireTimeOption
 * subtypes Config, Hour and Delay, giving 0, 1 or 2.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.FireTimeOption;

public abstract class AbandonedBasketModelTypes {
    // Returns -1 for a null model and -2 when no type check matches.
    public static int typeIndexOf(Object model, int size) {
        IndexChecks.checkIndex(size, 4);
        if (model == null) {
            return -1;
        }
        typeChecks:
        {
            // Size 0 with an Hour returns 1 after the Config check fails, and size 2 with a Config
            // returns -2 because only the Delay check runs. Size 3 returns -2 at once.
            if (size != 0) {
                if (size != 1) {
                    if (size != 2) {
                        return -2;
                    }
                    break typeChecks;
                }
            } else if (model instanceof FireTimeOption.Config) {
                return 0;
            }
            if (model instanceof FireTimeOption.Hour) {
                return 1;
            }
        }
        return model instanceof FireTimeOption.Delay ? 2 : -2;
    }
}
