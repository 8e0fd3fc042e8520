/*
 * Supplies LoyaltyApi to Dagger: on each get() a Retrofit from retrofitProvider is passed to
 * RestClientModule.INSTANCE via the static method.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideOrderLoyaltyRestClientFactory implements Factory<LoyaltyApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Keeps the provider without calling it, so constructing the factory needs no Retrofit yet.
   */
  public RestClientModule_ProvideOrderLoyaltyRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApi get() {
    return provideOrderLoyaltyRestClient(retrofitProvider.get());
  }

  /**
   * A null module result throws NullPointerException instead of being returned.
   */
  public static LoyaltyApi provideOrderLoyaltyRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideOrderLoyaltyRestClient(retrofit));
  }
}
