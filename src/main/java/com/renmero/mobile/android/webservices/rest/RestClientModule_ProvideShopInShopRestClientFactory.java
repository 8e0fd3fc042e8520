/*
 * Supplies ShopInShopApi to Dagger: get() pulls a Retrofit from retrofitProvider, and the static
 * method obtains the client from RestClientModule.INSTANCE, rejecting null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideShopInShopRestClientFactory implements Factory<ShopInShopApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideShopInShopRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Repeats the provider lookup and module call each time; nothing is kept here.
   */
  @Override
  public ShopInShopApi get() {
    return provideShopInShopRestClient(retrofitProvider.get());
  }

  /**
   * NullPointerException is thrown for a null module result.
   */
  public static ShopInShopApi provideShopInShopRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideShopInShopRestClient(retrofit));
  }
}
