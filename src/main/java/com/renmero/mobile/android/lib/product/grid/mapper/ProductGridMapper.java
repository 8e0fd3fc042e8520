/*
 * Turns a ProductItem and ProductCellArgs into grid content. The item goes through the injected
 * ProductViewMapper. The mapped result is then wrapped in a ProductCellContent, together with the
 * callbacks, analytics data, checkout walk info, alternative product and page view ID taken from
 * the args.
 */
package com.renmero.mobile.android.lib.product.grid.mapper;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import javax.inject.Inject;

public final class ProductGridMapper {

    public static final int STABILITY = 8;

    public final ProductViewMapper productMapper;

    @Inject
    public ProductGridMapper(ProductViewMapper productViewMapper) {
        this.productMapper = productViewMapper;
    }

    /**
     * Only quick-add eligibility reaches the view mapper. Mask 124 (4+8+16+32+64) defaults its
     * other five options. The cell's last three arguments are its defaults: null, null, false.
     */
    public final GridContent map(ProductItem productItem, ProductCellArgs productCellArgs) {
        // The literal false, null, false, false and null after the quick-add flag are ignored,
        // because mask 124 marks each of those slots for its default. Passing a real value in one
        // of them also needs its bit cleared from the mask.
        return new ProductCellContent(ProductViewMapper.map$default(this.productMapper, productItem, productCellArgs.isEligibleForQuickAdd(), false, null, false, false, null, 124, null), productCellArgs.getProductCallbacks(), productCellArgs.getAnalyticsProductList(), productCellArgs.getAnalyticsTags(), productCellArgs.getCheckoutWalkInfo(), productCellArgs.getAlternativeProduct(), productCellArgs.getPageViewId(), null, null, false);
    }
}
