/*
 * Supplies SubscriptionService to Dagger, created by RestClientModule.INSTANCE from a Retrofit
 * that retrofitProvider yields at each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideSubscriptionsRestClientFactory implements Factory<SubscriptionService> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideSubscriptionsRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the provider every time; whether the same Retrofit comes back depends on that provider.
   */
  @Override
  public SubscriptionService get() {
    return provideSubscriptionsRestClient(retrofitProvider.get());
  }

  /**
   * Being static, it accepts a Retrofit directly without a factory; a null module result throws
   * NullPointerException.
   */
  public static SubscriptionService provideSubscriptionsRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideSubscriptionsRestClient(retrofit));
  }
}
