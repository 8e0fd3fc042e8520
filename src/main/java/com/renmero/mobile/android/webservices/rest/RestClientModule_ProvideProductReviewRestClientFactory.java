/*
 * Supplies ReviewsService to Dagger: get() reads a Retrofit from retrofitProvider, and the static
 * method asks RestClientModule.INSTANCE for the service, rejecting null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideProductReviewRestClientFactory implements Factory<ReviewsService> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only saves the provider; the Retrofit is first requested inside get().
   */
  public RestClientModule_ProvideProductReviewRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewsService get() {
    return provideProductReviewRestClient(retrofitProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null module result.
   */
  public static ReviewsService provideProductReviewRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideProductReviewRestClient(retrofit));
  }
}
