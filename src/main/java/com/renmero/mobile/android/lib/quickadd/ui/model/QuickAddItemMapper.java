/*
 * Static conversion from ProductItem to QuickAddProductItem. It reads the ids, images,
 * description, size, brand, basket quantity, seller, tax codes and visibility, then passes them in
 * constructor order.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller;

import java.util.List;

public abstract class QuickAddItemMapper {
    public static final QuickAddProductItem toQuickAddItem(ProductItem productItem) {
        String productId = productItem.getProductId();
        String retailerProductId = productItem.getRetailerProductId();
        List imageIds = productItem.getImageIds();
        String description = productItem.getDescription();
        String productSize = productItem.getProductSize();
        String brand = productItem.getBrand();
        // getBasketInfo() is dereferenced without a check, so basket info must be present, unlike
        // the seller below.
        int quantity = productItem.getBasketInfo().getItemQuantity();
        ProductSeller seller = productItem.getSeller();
        // The seller is optional: a product without one yields a null seller id rather than a
        // failure.
        return new QuickAddProductItem(
            productId,
            retailerProductId,
            imageIds,
            description,
            productSize,
            brand,
            quantity,
            (seller != null ? seller.getId() : null),
            productItem.getTaxCodes(),
            productItem.getRestrictedVisibility());
    }
}
