/*
 * Supplies SsoLogoutApi to Dagger: each get() obtains a Retrofit from the injected provider and
 * passes it to RestClientModule.INSTANCE through the static method.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.authentication.sso.logout.data.SsoLogoutApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideLogoutRestClientFactory implements Factory<SsoLogoutApi> {
  /**
   * Set once by the constructor and only read in get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideLogoutRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoLogoutApi get() {
    return provideLogoutRestClient(retrofitProvider.get());
  }

  /**
   * Being static, it needs no factory instance; it rejects a null module result with
   * NullPointerException.
   */
  public static SsoLogoutApi provideLogoutRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideLogoutRestClient(retrofit));
  }
}
