/*
 * Supplies CredentialsApi to Dagger: on each get() a Retrofit from retrofitProvider is handed
 * through the static method to RestClientModule.INSTANCE, whose result must not be null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.CredentialsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideSSOChangeCredentialsClientFactory implements Factory<CredentialsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideSSOChangeCredentialsClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The provider is asked anew per call rather than once at construction.
   */
  @Override
  public CredentialsApi get() {
    return provideSSOChangeCredentialsClient(retrofitProvider.get());
  }

  /**
   * Null from the module throws NullPointerException.
   */
  public static CredentialsApi provideSSOChangeCredentialsClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideSSOChangeCredentialsClient(retrofit));
  }
}
