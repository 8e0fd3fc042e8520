/*
 * Turns a ProductItem into a grid cell. It rebuilds the cell arguments, maps the product through
 * the injected ProductGridMapper, and wraps the resulting content in a GridItem.Cell for the grid.
 */
package com.renmero.mobile.android.feature.product.grid.mappers;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridDecoration;
import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.lib.product.grid.mapper.GridItemMapper;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductCellArgs;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper;
import javax.inject.Inject;

public final class ProductGridItemMapper implements GridItemMapper {
    /**
     * The stability value is taken from ProductGridMapper.STABILITY, so it matches that of the
     * mapper this class holds.
     */
    public static final int $stable = ProductGridMapper.STABILITY;

    public final ProductGridMapper mapper;

    @Inject
    public ProductGridItemMapper(ProductGridMapper productGridMapper) {
        this.mapper = productGridMapper;
    }

    @Override
    public GridItem map(ProductItem productItem, ProductCellArgs productCellArgs) {
        // Only the first four arguments are carried over; the rest take their defaults
        ProductCellArgs cellArgs = new ProductCellArgs(productCellArgs.isEligibleForQuickAdd(), productCellArgs.getAnalyticsProductList(), productCellArgs.getProductCallbacks(), productCellArgs.getPageViewId(), null, null, false, null);
        GridContent map = this.mapper.map(productItem, cellArgs);
        // Every cell gets its own new GridDecoration and GridItemMetadata rather than values from
        // the caller.
        return new GridItem.Cell(map, new GridDecoration(), new GridItemMetadata());
    }
}
