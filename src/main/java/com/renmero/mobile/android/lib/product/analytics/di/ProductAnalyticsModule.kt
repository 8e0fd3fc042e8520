package com.renmero.mobile.android.lib.product.analytics.di

import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilderImpl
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
}
