/*
 * Turns one shared Retrofit instance into the product, reviews and product config service
 * interfaces. Each method passes the interface class to Retrofit.create, which returns a proxy
 * that turns interface calls into HTTP requests, then casts the proxy back to the interface type.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.data.network.ProductApi;
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService;
import com.renmero.mobile.android.lib.product.data.ProductConfigApi;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class RetrofitServiceProvider {
    public static final RetrofitServiceProvider INSTANCE = new RetrofitServiceProvider();

    @Provides
    public final ProductApi provideProductApi(Retrofit retrofit) {
        // No scope annotation is present, so each call creates a new proxy, and all of them share
        // the Retrofit instance's client and converters.
        Object service = retrofit.create(ProductApi.class);
        return (ProductApi) service;
    }

    public final ReviewsService provideReviewsApi(Retrofit retrofit) {
        Object service = retrofit.create(ReviewsService.class);
        return (ReviewsService) service;
    }

    @Provides
    public final ProductConfigApi provideProductDataApi(Retrofit retrofit) {
        Object service = retrofit.create(ProductConfigApi.class);
        return (ProductConfigApi) service;
    }
}
