/*
 * Static entry point that returns the ReviewsService that RetrofitServiceProvider creates from the
 * given Retrofit, and throws NullPointerException on a null result.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService;

import retrofit2.Retrofit;

public abstract class ProvideReviewsApiFactory implements dagger.internal.Provider {
    public static ReviewsService provideReviewsApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServiceProvider.INSTANCE.provideReviewsApi(retrofit));
    }
}
