/*
 * Clears the local basket cache when invoked, with no checks and no result.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketCacheCleaner;

public final class ClearBasketCacheUseCase implements BasketCacheCleaner {
    public final BasketLocalCache basketCache;

    public ClearBasketCacheUseCase(BasketLocalCache basketCache) {
        this.basketCache = basketCache;
    }

    @Override
    public void invoke() {
        this.basketCache.clear();
    }
}
