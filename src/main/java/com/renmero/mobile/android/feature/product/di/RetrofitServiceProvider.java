package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.data.network.ProductApi;
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService;
import com.renmero.mobile.android.lib.product.data.ProductConfigApi;

import retrofit2.a0;

/**
 * One provider per service interface. Each asks the passed Retrofit instance for its interface and
 * casts the result back to it.
 */
public final class RetrofitServiceProvider {
    public static final RetrofitServiceProvider INSTANCE = new RetrofitServiceProvider();

    public final ProductApi provideProductApi(a0 retrofit) {
        Object service = retrofit.b(ProductApi.class);
        return (ProductApi) service;
    }

    public final ReviewsService provideReviewsApi(a0 retrofit) {
        Object service = retrofit.b(ReviewsService.class);
        return (ReviewsService) service;
    }

    public final ProductConfigApi provideProductDataApi(a0 retrofit) {
        Object service = retrofit.b(ProductConfigApi.class);
        return (ProductConfigApi) service;
    }
}
