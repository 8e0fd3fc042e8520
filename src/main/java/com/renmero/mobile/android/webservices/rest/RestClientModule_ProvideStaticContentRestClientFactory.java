/*
 * Supplies StaticContentApi to Dagger: each get() obtains a Retrofit from retrofitProvider, and
 * the static method asks RestClientModule.INSTANCE for the client and refuses null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideStaticContentRestClientFactory implements Factory<StaticContentApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the provider; the Retrofit is not touched until get().
   */
  public RestClientModule_ProvideStaticContentRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticContentApi get() {
    return provideStaticContentRestClient(retrofitProvider.get());
  }

  /**
   * Null from the module becomes a NullPointerException here.
   */
  public static StaticContentApi provideStaticContentRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideStaticContentRestClient(retrofit));
  }
}
