package com.renmero.mobile.android.feature.product.carousel;

import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import javax.inject.Inject;

/**
 * Builds a ProductCarouselBuilderImpl whose cards follow the given contract and are mapped by the
 * product view mapper.
 */
public final class ProductCarouselFactoryImpl implements ProductCarouselComposable.ProductCarouselFactory {
    public final ProductViewMapper productViewMapper;

    @Inject
    public ProductCarouselFactoryImpl(ProductViewMapper productViewMapper) {
        this.productViewMapper = productViewMapper;
    }

    @Override
    public ProductCarouselComposable create(ProductCardContract cardContract) {
        return new ProductCarouselBuilderImpl(cardContract, productViewMapper);
    }
}
