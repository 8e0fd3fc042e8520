/*
 * Maps a basket argument object and a slot index to an int: null gives -1,
 * BasketScreenArgs.Regular at index 0 gives 0, InstantShop at index 0 or 1 gives 1, anything else
 * gives -2.
 */
package com.renmero.mobile.android.feature.main.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs;

public abstract class BasketScreenArgsMapper {
    public static int basketScreenIndex(Object obj, int i) {
        // checkIndex with bound 3 runs before the null test; for example, index 2 with any
        // non-null object falls through to -2.
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            return i != 1 ? -2 : (obj instanceof BasketScreenArgs.InstantShop) ? 1 : -2;
        }
        if (obj instanceof BasketScreenArgs.Regular) {
            return 0;
        }
        return (obj instanceof BasketScreenArgs.InstantShop) ? 1 : -2;
    }
}
