/*
 * Supplies AreaApi to Dagger: each get() fetches a Retrofit and passes it through the static
 * method to RestClientModule.INSTANCE.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideAreaRestClientFactory implements Factory<AreaApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the provider; no Retrofit is requested until get() runs.
   */
  public RestClientModule_ProvideAreaRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AreaApi get() {
    return provideAreaRestClient(retrofitProvider.get());
  }

  /**
   * Throws NullPointerException instead of returning null when the module gives none.
   */
  public static AreaApi provideAreaRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideAreaRestClient(retrofit));
  }
}
