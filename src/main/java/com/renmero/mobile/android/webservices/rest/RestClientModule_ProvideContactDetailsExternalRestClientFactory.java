/*
 * Supplies ContactDetailsUrlApi to Dagger: get() fetches a Retrofit from retrofitProvider and
 * passes it to RestClientModule.INSTANCE via the static method, which rejects null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideContactDetailsExternalRestClientFactory implements Factory<ContactDetailsUrlApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Holds the provider without calling it, so building this factory does not create a Retrofit.
   */
  public RestClientModule_ProvideContactDetailsExternalRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactDetailsUrlApi get() {
    return provideContactDetailsExternalRestClient(retrofitProvider.get());
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static ContactDetailsUrlApi provideContactDetailsExternalRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideContactDetailsExternalRestClient(retrofit));
  }
}
