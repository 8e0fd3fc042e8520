/*
 * Maps a navigation event to 0 for ShowNavigationBarMenuBottomSheet or 1 for LaunchDeeplink.
 * ShopInShopFragmentRouter switches on this result starting from n of 0.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopEvent;

public abstract class ShopInShopResultClassifier {

    // Index of the first case, starting at n, that the value matches; -1 for null, -2 for none.
    public static int classify(Object typedValue, int n) {
        IndexChecks.checkIndex(n, 3);
        if (typedValue == null) {
            return -1;
        }
        // n of 1 skips the sheet test, so a sheet event classified from 1 gives -2.
        if (n != 0) {
            if (n != 1) {
                return -2;
            }
        } else if (typedValue instanceof ShopInShopEvent.Navigation.ShowNavigationBarMenuBottomSheet) {
            return 0;
        }
        if (typedValue instanceof ShopInShopEvent.Navigation.LaunchDeeplink) {
            return 1;
        }
        return -2;
    }
}
