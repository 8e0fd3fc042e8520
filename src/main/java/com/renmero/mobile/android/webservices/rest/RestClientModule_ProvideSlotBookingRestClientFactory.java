/*
 * Supplies SlotApi to Dagger: get() takes a Retrofit from retrofitProvider and passes it via the
 * static method to RestClientModule.INSTANCE.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.slot.data.SlotApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideSlotBookingRestClientFactory implements Factory<SlotApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideSlotBookingRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is requested at call time, so every call goes back to the provider.
   */
  @Override
  public SlotApi get() {
    return provideSlotBookingRestClient(retrofitProvider.get());
  }

  /**
   * A null module result throws NullPointerException.
   */
  public static SlotApi provideSlotBookingRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideSlotBookingRestClient(retrofit));
  }
}
