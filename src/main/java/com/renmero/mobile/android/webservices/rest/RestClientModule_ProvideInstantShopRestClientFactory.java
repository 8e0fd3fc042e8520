/*
 * Supplies InstantShopApi to Dagger: get() pulls a Retrofit from retrofitProvider and hands it to
 * the static method, which asks RestClientModule.INSTANCE for the client.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.InstantShopApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideInstantShopRestClientFactory implements Factory<InstantShopApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideInstantShopRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here; each call repeats the provider lookup and the module call.
   */
  @Override
  public InstantShopApi get() {
    return provideInstantShopRestClient(retrofitProvider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static InstantShopApi provideInstantShopRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideInstantShopRestClient(retrofit));
  }
}
