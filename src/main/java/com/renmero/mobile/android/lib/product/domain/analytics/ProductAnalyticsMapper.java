/*
 * Declares conversions from OrderItem and ProductItem into AnalyticsProductItem values. It also
 * adds static helpers that fill defaulted arguments from a bit mask and then call the instance
 * method. Each helper throws UnsupportedOperationException when superHandler is non-null.
 */
package com.renmero.mobile.android.lib.product.domain.analytics;

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.datamodel.lightweight.OrderItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.List;


public interface ProductAnalyticsMapper {

    AnalyticsProductItem fromLightweightItem(OrderItem orderItem, int position, String productListName, AnalyticsMetadata analyticsMetadata, List potentialReplacements);

    AnalyticsProductItem fromProductItem(ProductItem productItem, int position, String productListName, String listId, boolean isPotentialReplacement, int quantity, String category, String variant, CheckoutWalkInfo checkoutWalkInfo, String originalProductId, String badge);

    /**
     * Set mask bits replace arguments: 4 nulls productListName, 0x10 forces isPotentialReplacement
     * false, and 0x20 takes quantity from productItem.getBasketInfo().getItemQuantity(). Bits 0x40
     * to 0x400 null category, variant, checkoutWalkInfo, originalProductId and badge. Bits 1, 2
     * and 8 are not read, so productItem, position and listId always pass as given. For example,
     * mask 0x24 sends a null list name and the basket quantity.
     */
    static AnalyticsProductItem fromProductItemDefaults(ProductAnalyticsMapper productAnalyticsMapper, ProductItem productItem, int position, String productListName, String listId, boolean isPotentialReplacement, int quantity, String category, String variant, CheckoutWalkInfo checkoutWalkInfo, String originalProductId, String badge, int defaultsMask, Object superHandler) {
        if (superHandler == null) {
            return productAnalyticsMapper.fromProductItem(productItem, position,
                    (defaultsMask & 4) != 0 ? null : productListName, listId,
                    (defaultsMask & 0x10) != 0 ? false : isPotentialReplacement,
                    (defaultsMask & 0x20) != 0 ? productItem.getBasketInfo().getItemQuantity() : quantity,
                    (defaultsMask & 0x40) != 0 ? null : category, (defaultsMask & 0x80) != 0 ? null : variant,
                    (defaultsMask & 0x100) != 0 ? null : checkoutWalkInfo,
                    (defaultsMask & 0x200) != 0 ? null : originalProductId, (defaultsMask & 0x400) != 0 ? null : badge);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fromProductItem");
    }

    List fromProductItemList(List productItems, boolean shouldZipPotentialReplacements, String productListName);

    /**
     * Bit 2 forces shouldZipPotentialReplacements to false and bit 4 nulls productListName.
     * productItems is passed as given, so mask 6 sends (productItems, false, null).
     */
    static List fromProductItemListDefaults(ProductAnalyticsMapper productAnalyticsMapper, List productItems, boolean shouldZipPotentialReplacements, String productListName, int defaultsMask, Object superHandler) {
        if (superHandler == null) {
            return productAnalyticsMapper.fromProductItemList(productItems,
                    (defaultsMask & 2) != 0 ? false : shouldZipPotentialReplacements,
                    (defaultsMask & 4) != 0 ? null : productListName);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fromProductItemList");
    }

}
