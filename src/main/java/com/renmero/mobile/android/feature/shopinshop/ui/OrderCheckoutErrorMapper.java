package com.renmero.mobile.android.feature.shopinshop.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class OrderCheckoutErrorMapper {

    // Returns the index of the matching state case from the given one on, -1 for null and -2 for no match
    public static int toErrorCode(Object error, int type) {
        // type is checked against a bound of 4. Type 3 gives -2 for any non-null input; e.g. an
        // Error with type 2 gives -2, since only Success is tried.
        IndexChecks.checkIndex(type, 4);
        return error == null ? -1 : type != 0 ? type != 1 ? type != 2 ? -2 : error instanceof ShopInShopState.Success ? 2 : -2 : error instanceof ShopInShopState.Error ? 1 : error instanceof ShopInShopState.Success ? 2 : -2 : error instanceof ShopInShopState.Loading ? 0 : error instanceof ShopInShopState.Error ? 1 : error instanceof ShopInShopState.Success ? 2 : -2;
    }
}
