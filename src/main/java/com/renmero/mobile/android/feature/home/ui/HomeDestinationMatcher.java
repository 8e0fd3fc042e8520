/*
 * Maps a home navigation target to an integer branch code, with restartIndex choosing where
 * checking starts. Index 0 checks CategoriesTarget and then ShopInShopTarget, index 1 checks only
 * ShopInShopTarget, and index 2 yields -2 for any non-null target.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class HomeDestinationMatcher {
    // Type switch over the target: 0 for CategoriesTarget, 1 for ShopInShopTarget, -1 for null, -2 otherwise
    public static int resolveDestination(Object target, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (target == null) {
            return -1;
        }
        if (restartIndex != 0) {
            if (restartIndex != 1) {
                return -2;
            }
        } else if (target instanceof HomeUiState.HomeNavigationTarget.CategoriesTarget) {
            return 0;
        }
        if (target instanceof HomeUiState.HomeNavigationTarget.ShopInShopTarget) {
            return 1;
        }
        return -2;
    }
}
