package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;

public abstract class HomeNavItemKindKt {
    // Maps the navigation target to its subtype index, starting the search at the given index; -1 for null, -2 for no match
    public static int navItemKindIndex(Object o, int i) {
        IndexChecks.checkIndex(i, 3);
        if (o == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (o instanceof HomeUiState.HomeNavigationTarget.ShopInShopTarget) {
            return 0;
        }
        if (o instanceof HomeUiState.HomeNavigationTarget.CategoriesTarget) {
            return 1;
        }
        return -2;
    }
}
