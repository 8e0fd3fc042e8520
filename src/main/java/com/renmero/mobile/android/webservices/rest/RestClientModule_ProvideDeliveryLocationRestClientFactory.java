/*
 * Supplies DeliveryApi to Dagger, built by RestClientModule.INSTANCE from a Retrofit the injected
 * provider hands over at each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideDeliveryLocationRestClientFactory implements Factory<DeliveryApi> {
  /**
   * Final and set only by the constructor, so one factory always draws from the same provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideDeliveryLocationRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryApi get() {
    return provideDeliveryLocationRestClient(retrofitProvider.get());
  }

  /**
   * Throws NullPointerException rather than pass on a null from the module.
   */
  public static DeliveryApi provideDeliveryLocationRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideDeliveryLocationRestClient(retrofit));
  }
}
