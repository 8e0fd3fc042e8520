/*
 * Provides a ready-made ProductCardContract singleton that reacts to nothing on its own. Each
 * listener call it handles is forwarded unchanged to one of two shared empty objects, and the rest
 * return at once. It holds no mutable fields, so INSTANCE can be shared freely. It has no id, and
 * each call to getItemsFlow makes a new flow that nothing in this class updates.
 */
package com.renmero.mobile.android.lib.product.card;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsLabeled;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.lib.product.ui.EmptyProductCallbacks;
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener;
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProductCardHandler implements ProductCardContract, ProductListener, ProductCallbacks {
    /**
     * Always null, and getId returns it on every call, so callers have to cope with a card that
     * has no UUID.
     */
    public static final UUID NO_UUID = null;
    public static final ProductCardHandler INSTANCE = new ProductCardHandler();
    /**
     * Receives the card-side calls: onClose, onFilterSelected, the product added, cart-changed,
     * clicked, dismissed, impression, list-impression, long-press and promo calls, onQueryChanged,
     * onReload, onSheetShown and onAlcoholAgeVerificationClicked.
     */
    public final EmptyProductListener cardListener = EmptyProductListener.INSTANCE;
    /**
     * Receives only five calls: onClearSearch, onFavouriteToggled, onReset, onAddToBasket and
     * onSortChanged.
     */
    public final EmptyProductCallbacks productListener = EmptyProductCallbacks.INSTANCE;

    @Override
    public UUID getId() {
        return NO_UUID;
    }

    @Override
    public StateFlow getItemsFlow() {
        // Nothing is cached; each call passes a new EventState to StateFlowKt.MutableStateFlow, so no two callers share a
        // result.
        return StateFlowKt.MutableStateFlow(new EventState(null, false));
    }

    /**
     * The action is dropped and never invoked, so nothing passed here runs.
     */
    @Override
    public void onActionTriggered(Function0 action) {
    }

    @Override
    public void onClearSearch() {
        productListener.onClearSearch();
    }

    @Override
    public void onClose() {
        cardListener.onClose();
    }

    @Override
    public void onFavouriteToggled(ProductItem product, int position, boolean isFavourite) {
        productListener.onFavouriteToggled(product, position, isFavourite);
    }

    @Override
    public void onFilterSelected(AddToBasketNotificationModel filter) {
        cardListener.onFilterSelected(filter);
    }

    /**
     * Does nothing and is not forwarded to either listener.
     */
    @Override
    public void onPlaceholderTapped() {
    }

    @Override
    public void onProductAdded(ProductItem product, int productId, AnalyticsProductListData analyticsProductListData) {
        cardListener.onProductAdded(product, productId, analyticsProductListData);
    }

    @Override
    public void onProductCartChanged(ProductItem product, int productId, AnalyticsProductListData analyticsProductListData) {
        cardListener.onProductCartChanged(product, productId, analyticsProductListData);
    }

    @Override
    public void onProductClicked(ProductItem product, int productId, AnalyticsProductListData analyticsProductListData, ProductDetailsScreenConfiguration productDetailsScreenConfiguration) {
        cardListener.onProductClicked(product, productId, analyticsProductListData, productDetailsScreenConfiguration);
    }

    /**
     * Not forwarded to either listener, so a delete reported through this handler goes nowhere.
     */
    @Override
    public void onProductDeleted(ProductItem product, AnalyticsProductListData analyticsProductListData) {
    }

    @Override
    public void onProductDismissed(ProductItem product, int productId) {
        cardListener.onProductDismissed(product, productId);
    }

    /**
     * All ten arguments pass through to cardListener in the same order.
     */
    @Override
    public void onProductImpression(ProductItem product, int productId, String productQuantity, String productUnitPrice, String promoTypes, CheckoutWalkInfo checkoutWalkInfo, AnalyticsLabeled analyticsLabeled, boolean inCheckoutWalk, String brand, String productSource) {
        cardListener.onProductImpression(product, productId, productQuantity, productUnitPrice, promoTypes, checkoutWalkInfo, analyticsLabeled, inCheckoutWalk, brand, productSource);
    }

    @Override
    public void onProductListImpression(ProductItem product, int productId, AnalyticsProductList analyticsProductList) {
        cardListener.onProductListImpression(product, productId, analyticsProductList);
    }

    @Override
    public void onProductLongPressed(ProductItem product, AnalyticsProductListData analyticsProductListData) {
        cardListener.onProductLongPressed(product, analyticsProductListData);
    }

    @Override
    public void onProductPromoClicked(ItemPromotion promo, ProductItem product, int productId, AnalyticsProductListData analyticsProductListData) {
        cardListener.onProductPromoClicked(promo, product, productId, analyticsProductListData);
    }

    @Override
    public void onQueryChanged(String query) {
        cardListener.onQueryChanged(query);
    }

    /**
     * Does nothing; no flow or listener is touched.
     */
    @Override
    public void onRefresh() {
    }

    public void onReload() {
        cardListener.onReload();
    }

    @Override
    public void onReset() {
        productListener.onReset();
    }

    @Override
    public void onAddToBasket(ProductItem product, int quantity) {
        productListener.onAddToBasket(product, quantity);
    }

    @Override
    public void onSheetShown() {
        cardListener.onSheetShown();
    }

    @Override
    public void onAlcoholAgeVerificationClicked() {
        cardListener.onAlcoholAgeVerificationClicked();
    }

    @Override
    public void onSortChanged(AnalyticsProductItem sort, boolean desc) {
        productListener.onSortChanged(sort, desc);
    }

    /**
     * Returns Unit.INSTANCE at once without using the continuation, so the suspend call finishes
     * without suspending and no sheet is shown.
     */
    @Override
    public Object showProductSheet(ProductCardAction action, Activity activity, FragmentManager fragmentManager, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
