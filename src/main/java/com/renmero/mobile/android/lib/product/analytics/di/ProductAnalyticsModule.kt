package com.renmero.mobile.android.lib.product.analytics.di

import com.renmero.mobile.android.feature.advertisement.grid.AdvertGridItemMapper
import com.renmero.mobile.android.feature.advertisement.grid.BannerGridSpecMapper
import com.renmero.mobile.android.feature.product.card.ProductCardPresenterFactory
import com.renmero.mobile.android.feature.product.card.ui.mapper.ProductCardMapper2
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.feature.product.domain.analytics.ProductAnalyticsMapperImpl
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddDialogLauncher
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementGridMapper
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridModuleGridMapper
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilderImpl
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddScreenRenderer
import dagger.Binds
import dagger.Module
import dagger.Provides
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

    /** The favourites, browse and search grids place their adverts among the products through this mapper. */
    @Binds
    abstract fun bindAdvertisementGridMapper(impl: BannerGridSpecMapper): AdvertisementGridMapper

    /** The advertisement grid mapper hands in-grid module items to this one. */
    @Binds
    abstract fun bindInGridModuleGridMapper(impl: AdvertGridItemMapper): InGridModuleGridMapper

    /** The screens that show product cards create each page's card presenter through this factory. */
    @Binds
    abstract fun bindProductCardFactory(impl: ProductCardPresenterFactory): ProductCardContract.ProductCardFactory

    companion object {
        /** The product card's quick add opens the single quick-add sheet through this launcher. */
        @Provides
        fun provideQuickAddScreenRenderer(): QuickAddScreenRenderer = QuickAddDialogLauncher()
    }
}
