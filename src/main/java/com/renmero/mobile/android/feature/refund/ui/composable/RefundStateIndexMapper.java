/*
 * Maps a products state and a tab number to an index. ProductsLoaded on tab 0 gives 0,
 * UndefinedState on tab 0 or 1 gives 1, a null state gives -1, and every other case gives -2.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.refund.ui.model.ProductsViewState;

public abstract class RefundStateIndexMapper {
    public static int mapToIndex(Object state, int tab) {
        // The tab is checked against 3 before the null test, so the check also runs for a null
        // state.
        IndexChecks.checkIndex(tab, 3);

        if (state == null) {
            return -1;
        }

        // For example, UndefinedState on tab 0 fails the case 0 test, falls into case 1 and
        // returns 1, while ProductsLoaded on tab 1 returns -2.
        switch (tab) {
            case 0:
                if (state instanceof ProductsViewState.ProductsLoaded) {

                    return 0;
                }
                // falls through to the check of case 1
            case 1:
                if (state instanceof ProductsViewState.UndefinedState) {

                    return 1;
                }
            default:
                return -2;
        }
    }
}
