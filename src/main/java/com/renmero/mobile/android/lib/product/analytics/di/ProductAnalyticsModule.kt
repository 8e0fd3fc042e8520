package com.renmero.mobile.android.lib.product.analytics.di

import com.renmero.mobile.android.feature.product.card.ui.mapper.ProductCardMapper2
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.feature.product.domain.analytics.ProductAnalyticsMapperImpl
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilderImpl
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so any binding added here lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProductAnalyticsModule {

    /** The product range, promotion and shop-in-shop screens ask for the grid builder and get this one. */
    @Binds
    abstract fun bindProductGridBuilder(impl: ProductGridBuilderImpl): ProductGridBuilder

    /** The grid builder, the carousels and the screens that map products to cards get this mapper. */
    @Binds
    abstract fun bindProductViewMapper(impl: ProductCardMapper2): ProductViewMapper

    @Binds
    abstract fun bindProductCarouselFactory(impl: ProductCarouselFactoryImpl): ProductCarouselComposable.ProductCarouselFactory

    /** The product card, basket, checkout, product-details and smart-shop analytics map products with this mapper. */
    @Binds
    abstract fun bindProductAnalyticsMapper(impl: ProductAnalyticsMapperImpl): ProductAnalyticsMapper
}
