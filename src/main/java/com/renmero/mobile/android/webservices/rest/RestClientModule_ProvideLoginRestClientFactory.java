/*
 * Supplies SsoLoginApi to Dagger, created by RestClientModule.INSTANCE from a Retrofit that
 * retrofitProvider yields on each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.authentication.sso.login.data.SsoLoginApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideLoginRestClientFactory implements Factory<SsoLoginApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideLoginRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched here at call time, not when the factory is constructed.
   */
  @Override
  public SsoLoginApi get() {
    return provideLoginRestClient(retrofitProvider.get());
  }

  /**
   * Throws NullPointerException when the module returns null, so the result is never null.
   */
  public static SsoLoginApi provideLoginRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideLoginRestClient(retrofit));
  }
}
