/*
 * Supplies DeliveryChannelApi to Dagger: on each get() a Retrofit from retrofitProvider goes
 * through the static method to RestClientModule.INSTANCE.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideDeliveryChannelRestClientFactory implements Factory<DeliveryChannelApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideDeliveryChannelRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider again; whether the same Retrofit comes back depends on how that
   * provider was built.
   */
  @Override
  public DeliveryChannelApi get() {
    return provideDeliveryChannelRestClient(retrofitProvider.get());
  }

  /**
   * Never returns null: checkNotNullFromProvides throws NullPointerException instead.
   */
  public static DeliveryChannelApi provideDeliveryChannelRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideDeliveryChannelRestClient(retrofit));
  }
}
