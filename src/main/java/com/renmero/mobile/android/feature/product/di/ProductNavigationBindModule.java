package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsNavigatorImpl;
import com.renmero.mobile.android.feature.product.list.navigation.ProductRangeNavigator;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator;
import com.renmero.mobile.android.lib.product.list.navigation.ListNavigator;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The product screens' navigators that the product deep link handlers open them with. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ProductNavigationBindModule {
    @Binds
    abstract ProductDetailsNavigator bindProductDetailsNavigator(ProductDetailsNavigatorImpl impl);

    @Binds
    abstract ListNavigator bindListNavigator(ProductRangeNavigator impl);
}
