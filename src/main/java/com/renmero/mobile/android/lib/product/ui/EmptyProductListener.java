/*
 * No-op ProductListener held in the shared INSTANCE. Each override returns without reading its
 * arguments, so it can stand in wherever product clicks, basket and cart changes, impressions,
 * queries, refreshes or sheet events need no handling.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsLabeled;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration;

public final class EmptyProductListener implements ProductListener {

    public static final EmptyProductListener INSTANCE = new EmptyProductListener();

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onClose() {
    }

    /**
     * The argument is typed AddToBasketNotificationModel, the same type ProductViewMapper.mapBadge
     * produces, although the parameter is named filter.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onFilterSelected(AddToBasketNotificationModel filter) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductAdded(ProductItem product, int quantity, AnalyticsProductListData analyticsProductListData) {
    }

    /**
     * The ProductDetailsScreenConfiguration may arrive as null when callers go through
     * ProductListener.onProductClicked$default with bit 8 set. It is ignored either way.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductClicked(ProductItem product, int quantity, AnalyticsProductListData analyticsProductListData, ProductDetailsScreenConfiguration productDetailsScreenConfiguration) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductDeleted(ProductItem product, AnalyticsProductListData analyticsProductListData) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductDismissed(ProductItem product, int quantity) {
    }

    /**
     * Parameters bind by position, so the names here stand for the interface's: position is
     * itemQuantity, productListName is source, productListId is sourceId, productListComponentUid
     * is pageId and collectionId is sessionUid.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductImpression(ProductItem product, int position, String productListName, String productListId, String campaignId, CheckoutWalkInfo checkoutWalkInfo, AnalyticsLabeled itemLocation, boolean isMarketProduct, String productListComponentUid, String collectionId) {
    }

    /**
     * Takes a position and a whole AnalyticsProductList rather than the separate list fields of
     * onProductImpression, and discards them.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductListImpression(ProductItem product, int position, AnalyticsProductList analyticsProductList) {
    }

    /**
     * Cart quantity changes are dropped, so nothing reaches analytics or basket state through this
     * instance.
     */
    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductCartChanged(ProductItem product, int quantity, AnalyticsProductListData analyticsProductListData) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductLongPressed(ProductItem product, AnalyticsProductListData analyticsProductListData) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onProductPromoClicked(ItemPromotion itemPromotion, ProductItem product, int quantity, AnalyticsProductListData analyticsProductListData) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onQueryChanged(String query) {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onAlcoholAgeVerificationClicked() {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onRefresh() {
    }

    @Override // com.renmero.mobile.android.lib.product.ui.ProductListener
    public void onSheetShown() {
    }

    public void onReload() {
    }
}
