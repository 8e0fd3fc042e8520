/*
 * Callback contract a basket popup host implements. It covers loading and retry, showing, hiding
 * and detaching, and product events such as adding, moving with a coordinate Pair, quantity
 * changes, deletion and clearing a selection. Every method returns void, so hosts report results
 * through other calls.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities;

import kotlin.Pair;

public interface PopupActions {

    void onBasketItemChanged(SelectedQuantities selectedQuantities);

    void onDeleteClicked();

    void onDetach();

    void onHide();

    void onLoadingChanged(boolean isLoading);

    void onProductAdded(ProductItem product, AnalyticsProductListData data);

    void onProductMoved(Pair coordinates, ProductItem product, AnalyticsProductListData data);

    void onQuantityChanged(boolean isVisible, ProductItem product, int quantity);

    void onRetry();

    void onSelectionCleared();

    void onShow();
}
