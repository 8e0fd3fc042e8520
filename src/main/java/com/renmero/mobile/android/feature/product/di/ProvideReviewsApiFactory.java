package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService;

import retrofit2.a0;

public abstract class ProvideReviewsApiFactory implements dagger.internal.f {
    /**
     * Static entry that delegates to RetrofitServiceProvider.INSTANCE. The reviews service comes
     * from provideReviewsApi.
     */
    public static ReviewsService provideReviewsApi(a0 retrofit) {
        return (ReviewsService) dagger.internal.e.c(RetrofitServiceProvider.INSTANCE.provideReviewsApi(retrofit));
    }
}
