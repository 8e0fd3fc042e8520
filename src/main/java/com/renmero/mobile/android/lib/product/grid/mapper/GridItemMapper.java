package com.renmero.mobile.android.lib.product.grid.mapper;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.grid.model.GridItem;

/**
 * Turns one ProductItem and its cell arguments into a GridItem for the product grid.
 */
public interface GridItemMapper {
    GridItem map(ProductItem productItem, ProductCellArgs productCellArgs);
}
