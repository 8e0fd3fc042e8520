/*
 * Supplies DraftCartService to Dagger by delegating to RestClientModule.INSTANCE with a Retrofit
 * fetched from retrofitProvider whenever get() runs.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideDraftCartRestClientFactory implements Factory<DraftCartService> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores the provider only; no client exists until get() is called.
   */
  public RestClientModule_ProvideDraftCartRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DraftCartService get() {
    return provideDraftCartRestClient(retrofitProvider.get());
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static DraftCartService provideDraftCartRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideDraftCartRestClient(retrofit));
  }
}
