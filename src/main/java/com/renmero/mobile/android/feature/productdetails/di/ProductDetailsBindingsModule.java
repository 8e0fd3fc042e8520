/*
 * Makes ProductDetailsScreenImageUrlProvider the ImageUrlProvider that the app-wide component
 * hands out wherever one is injected.
 */
package com.renmero.mobile.android.feature.productdetails.di;

import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsScreenImageUrlProvider;
import com.renmero.mobile.android.network.ImageUrlProvider;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ProductDetailsBindingsModule {
    @Binds
    public abstract ImageUrlProvider bindImageUrlProvider(ProductDetailsScreenImageUrlProvider impl);
}
