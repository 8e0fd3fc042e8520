/*
 * Supplies AdvertisingBannerRestClient to Dagger: get() pulls a Retrofit from retrofitProvider and
 * hands it to RestClientModule.INSTANCE, rejecting a null result.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.lib.advertisement.data.datasource.network.AdvertisingBannerRestClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideAdvertisingBannerRestClientFactory implements Factory<AdvertisingBannerRestClient> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideAdvertisingBannerRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the provider for a Retrofit on every call; any sharing of instances is up to that
   * provider.
   */
  @Override
  public AdvertisingBannerRestClient get() {
    return provideAdvertisingBannerRestClient(retrofitProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static AdvertisingBannerRestClient provideAdvertisingBannerRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideAdvertisingBannerRestClient(retrofit));
  }
}
