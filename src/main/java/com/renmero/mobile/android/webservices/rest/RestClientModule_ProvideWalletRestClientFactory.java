/*
 * Supplies WalletApi to Dagger by delegating to RestClientModule.INSTANCE with a Retrofit pulled
 * from retrofitProvider on each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.lib.payment.network.WalletApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideWalletRestClientFactory implements Factory<WalletApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideWalletRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached; each call asks the provider and the module again.
   */
  @Override
  public WalletApi get() {
    return provideWalletRestClient(retrofitProvider.get());
  }

  /**
   * A null module result throws NullPointerException instead of being returned.
   */
  public static WalletApi provideWalletRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideWalletRestClient(retrofit));
  }
}
