/*
 * Supplies ComposablePageRestClient to Dagger: get() reads a Retrofit from retrofitProvider and
 * routes it through the static method, which calls RestClientModule.INSTANCE and refuses null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideComposablePageRestClientFactory implements Factory<ComposablePageRestClient> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideComposablePageRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit comes from the provider at call time, not at construction.
   */
  @Override
  public ComposablePageRestClient get() {
    return provideComposablePageRestClient(retrofitProvider.get());
  }

  /**
   * Being static, it can be called with a Retrofit already in hand, without a factory; a null
   * module result throws NullPointerException.
   */
  public static ComposablePageRestClient provideComposablePageRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideComposablePageRestClient(retrofit));
  }
}
