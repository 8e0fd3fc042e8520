/*
 * Callback contract for product-list user actions: running a wrapped action, adding to the basket
 * with a quantity, toggling a favourite, changing sort order, and clearing search or resetting.
 * EmptyProductCallbacks supplies a no-op version.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;

import kotlin.jvm.functions.Function0;

public interface ProductCallbacks {

    void onActionTriggered(Function0 action);

    void onAddToBasket(ProductItem productItem, int quantity);

    void onClearSearch();

    void onFavouriteToggled(ProductItem productItem, int quantity, boolean newIsFavorite);

    void onReset();

    void onSortChanged(AnalyticsProductItem analyticsProductItem, boolean isAscending);
}
