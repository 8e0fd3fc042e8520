/*
 * Supplies PromotionApi to Dagger by delegating to RestClientModule.INSTANCE with a Retrofit taken
 * from the injected provider whenever get() is called.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.promotion.data.PromotionApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvidePromotionRestClientFactory implements Factory<PromotionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvidePromotionRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching: each call asks the provider and the module again.
   */
  @Override
  public PromotionApi get() {
    return providePromotionRestClient(retrofitProvider.get());
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module yields null.
   */
  public static PromotionApi providePromotionRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.providePromotionRestClient(retrofit));
  }
}
