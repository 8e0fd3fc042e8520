/*
 * No-op ProductCallbacks shared through INSTANCE. Every method ignores its arguments and returns
 * at once, so it can be passed where no reaction to actions, basket adds, favourites, sorting,
 * search clearing or reset is wanted.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;

import kotlin.jvm.functions.Function0;

public final class EmptyProductCallbacks implements ProductCallbacks {

    public static final EmptyProductCallbacks INSTANCE = new EmptyProductCallbacks();

    /**
     * The Function0 is never invoked here, so any work wrapped in it is dropped.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductCallbacks
    public void onActionTriggered(Function0 action) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductCallbacks
    public void onAddToBasket(ProductItem product, int quantity) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductCallbacks
    public void onClearSearch() {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductCallbacks
    public void onFavouriteToggled(ProductItem product, int quantity, boolean newIsFavorite) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductCallbacks
    public void onReset() {
    }

    /**
     * Sort changes are discarded whatever the isAscending value.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductCallbacks
    public void onSortChanged(AnalyticsProductItem sortType, boolean isAscending) {
    }
}
