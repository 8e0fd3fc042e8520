/*
 * Supplies SearchSuggestionsApi to Dagger, built by RestClientModule.INSTANCE from a Retrofit the
 * injected provider hands over on each get().
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
public final class RestClientModule_ProvideSearchSuggestionRestClientFactory implements Factory<SearchSuggestionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores the provider without calling it; no Retrofit is created at construction.
   */
  public RestClientModule_ProvideSearchSuggestionRestClientFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchSuggestionsApi get() {
    return provideSearchSuggestionRestClient(retrofitProvider.get());
  }

  /**
   * Being static, it can be called with a Retrofit already in hand; a null module result throws
   * NullPointerException.
   */
  public static SearchSuggestionsApi provideSearchSuggestionRestClient(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.INSTANCE.provideSearchSuggestionRestClient(retrofit));
  }
}
