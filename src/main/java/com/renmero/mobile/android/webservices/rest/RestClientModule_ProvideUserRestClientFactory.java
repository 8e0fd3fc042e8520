/*
 * Supplies UserRestClient to Dagger: get() fetches a Retrofit from retrofitProvider, and the
 * static method hands it to RestClientModule.INSTANCE.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.user.data.network.UserRestClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideUserRestClientFactory implements Factory<UserRestClient> {
  /**
   * The only field, final and set once by the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideUserRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRestClient get() {
    return provideUserRestClient(retrofitProvider.get());
  }

  /**
   * Throws NullPointerException when the module yields null, so the returned client is never null.
   */
  public static UserRestClient provideUserRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideUserRestClient(retrofit));
  }
}
