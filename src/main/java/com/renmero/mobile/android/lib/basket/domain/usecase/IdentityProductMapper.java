/*
 * ProductTransformer that leaves items untouched, exposed as one shared INSTANCE.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;

public final class IdentityProductMapper implements ProductTransformer {

    public static final IdentityProductMapper INSTANCE = new IdentityProductMapper();

    @Override
    public ProductItem mapItem(ProductItem productItem) {
        return productItem;
    }
}
