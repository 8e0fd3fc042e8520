/*
 * Static conversion from ProductItem to BulkQuickAddBasketProductDetail that copies the product
 * id, description, image ids and basket item quantity.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

public abstract class BulkQuickAddBasketMapper {
    public static final BulkQuickAddBasketProductDetail toBulkProductDetail(ProductItem productItem) {
        // getBasketInfo() is dereferenced without a check, so the product must carry basket info.
        return new BulkQuickAddBasketProductDetail(
            productItem.getProductId(),
            productItem.getDescription(),
            productItem.getImageIds(),
            productItem.getBasketInfo().getItemQuantity());
    }
}
