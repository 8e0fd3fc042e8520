/*
 * Supplies DeviceApi to Dagger: get() takes a Retrofit from retrofitProvider, and the static
 * method obtains the client from RestClientModule.INSTANCE, checking it is not null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.authentication.device.data.DeviceApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideDeviceRegistrationRestClientFactory implements Factory<DeviceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideDeviceRegistrationRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The provider is consulted on every call.
   */
  @Override
  public DeviceApi get() {
    return provideDeviceRegistrationRestClient(retrofitProvider.get());
  }

  /**
   * Callable without a factory instance; a null module result throws NullPointerException.
   */
  public static DeviceApi provideDeviceRegistrationRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideDeviceRegistrationRestClient(retrofit));
  }
}
