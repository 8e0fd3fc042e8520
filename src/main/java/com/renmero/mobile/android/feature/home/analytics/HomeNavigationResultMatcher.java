/*
 * Turns a home navigation target into a case index for switch-style dispatch, testing cases in
 * order starting from the branch argument.
 */
package com.renmero.mobile.android.feature.home.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;

public abstract class HomeNavigationResultMatcher {
    // Returns the index of the matching branch, -1 for null and -2 when no branch matches.
    public static int matchResult(Object result, int branch) {
        IndexChecks.checkIndex(branch, 3);
        if (result == null) {
            return -1;
        }
        // Branch 0 tests CategoriesTarget and then ShopInShopTarget, branch 1 tests only
        // ShopInShopTarget, and branch 2 tests nothing; for example, a ShopInShopTarget with
        // branch 0 yields 1.
        if (branch != 0) {
            if (branch != 1) {
                return -2;
            }
        } else if (result instanceof HomeUiState.HomeNavigationTarget.CategoriesTarget) {
            return 0;
        }
        if (result instanceof HomeUiState.HomeNavigationTarget.ShopInShopTarget) {
            return 1;
        }
        return -2;
    }
}
