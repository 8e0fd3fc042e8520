/*
 * Supplies ShoppingListsApi to Dagger by delegating to RestClientModule.INSTANCE with a Retrofit
 * fetched from retrofitProvider whenever get() runs.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideShoppingListsRestClientFactory implements Factory<ShoppingListsApi> {
  /**
   * Final and assigned only in the constructor, so each factory keeps one provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestClientModule_ProvideShoppingListsRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShoppingListsApi get() {
    return provideShoppingListsRestClient(retrofitProvider.get());
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module returns null.
   */
  public static ShoppingListsApi provideShoppingListsRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideShoppingListsRestClient(retrofit));
  }
}
