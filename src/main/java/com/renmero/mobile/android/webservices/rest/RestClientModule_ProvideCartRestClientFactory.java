/*
 * Supplies CartService to Dagger by delegating to RestClientModule.INSTANCE with a Retrofit taken
 * from the injected provider on each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideCartRestClientFactory implements Factory<CartService> {
  /**
   * The only state; final and set once in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideCartRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartService get() {
    return provideCartRestClient(retrofitProvider.get());
  }

  /**
   * Fails with NullPointerException when the module method yields null, so callers never receive a
   * null CartService.
   */
  public static CartService provideCartRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideCartRestClient(retrofit));
  }
}
