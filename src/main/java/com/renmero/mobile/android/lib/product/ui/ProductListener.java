/*
 * Listener contract for events from product lists and sheets: clicks, long presses, additions,
 * deletions, dismissals, cart quantity changes, promotions, impressions, queries, refresh, close
 * and sheet display. Two static helpers fill in default arguments for onProductImpression and
 * onProductClicked before forwarding to the instance method. EmptyProductListener is the no-op
 * implementation.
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

public interface ProductListener {
    void onClose();

    /**
     * The argument is an AddToBasketNotificationModel, the type ProductViewMapper.mapBadge
     * returns.
     */
    void onFilterSelected(AddToBasketNotificationModel addToBasketNotificationModel);

    void onProductAdded(ProductItem productItem, int itemQuantity, AnalyticsProductListData analyticsProductListData);

    void onProductClicked(ProductItem productItem, int itemQuantity, AnalyticsProductListData analyticsProductListData, ProductDetailsScreenConfiguration productDetailsScreenConfiguration);

    void onProductDeleted(ProductItem productItem, AnalyticsProductListData analyticsProductListData);

    void onProductDismissed(ProductItem productItem, int itemQuantity);

    /**
     * Through onProductImpression$default, only productItem and itemQuantity lack defaults. Every
     * String and object argument defaults to null, and isMarketProduct defaults to false.
     */
    void onProductImpression(ProductItem productItem, int itemQuantity, String source, final String sourceId, final String campaignId, CheckoutWalkInfo checkoutWalkInfo, AnalyticsLabeled itemLocation, boolean isMarketProduct, String pageId, String sessionUid);

    /**
     * Takes a position and a whole AnalyticsProductList, unlike onProductImpression, which takes
     * the list details as separate strings.
     */
    void onProductListImpression(ProductItem product, int position, AnalyticsProductList analyticsProductList);

    void onProductLongPressed(ProductItem productItem, AnalyticsProductListData analyticsProductListData);

    void onProductPromoClicked(ItemPromotion itemPromotion, ProductItem productItem, int itemQuantity, AnalyticsProductListData analyticsProductListData);

    void onQueryChanged(String str);

    void onRefresh();

    void onProductCartChanged(ProductItem product, int newQuantity, AnalyticsProductListData analyticsProductListData);

    void onSheetShown();

    void onAlcoholAgeVerificationClicked();

    // Fills in the default arguments whose bits are set in mask; a non-null marker is an unsupported super call.
    static void onProductImpression$default(ProductListener productListener, ProductItem productItem, int itemQuantity, String source, String sourceId, String campaignId, CheckoutWalkInfo checkoutWalkInfo, AnalyticsLabeled itemLocation, boolean isMarketProduct, String pageId, String sessionUid, int mask, Object marker) {
        // Only a null marker forwards to the listener.
        if (marker == null) {
            // Bits 4 through 512 each clear one argument in order from source to sessionUid, with
            // bit 128 forcing isMarketProduct to false. For example, mask 12 nulls source and
            // sourceId but keeps campaignId.
            productListener.onProductImpression(productItem, itemQuantity, (mask & 4) != 0 ? null : source, (mask & 8) != 0 ? null : sourceId, (mask & 16) != 0 ? null : campaignId, (mask & 32) != 0 ? null : checkoutWalkInfo, (mask & 64) != 0 ? null : itemLocation, (mask & 128) != 0 ? false : isMarketProduct, (mask & 256) != 0 ? null : pageId, (mask & 512) != 0 ? null : sessionUid);
            return;
        }
        // Any non-null marker ends here with UnsupportedOperationException, and the listener is
        // never called.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onProductImpression");
    }

    // Fills in the default arguments whose bits are set in mask; a non-null marker is an unsupported super call.
    static void onProductClicked$default(ProductListener productListener, ProductItem productItem, int itemQuantity, AnalyticsProductListData analyticsProductListData, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, int mask, Object marker) {
        if (marker == null) {
            // Only bit 8 is tested, so productItem, itemQuantity and analyticsProductListData
            // always pass through. For example, mask 8 sends a null configuration.
            if ((mask & 8) != 0) {
                productDetailsScreenConfiguration = null;
            }
            productListener.onProductClicked(productItem, itemQuantity, analyticsProductListData, productDetailsScreenConfiguration);
            return;
        }
        // A non-null marker throws before the listener is reached.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onProductClicked");
    }
}
