/*
 * Builds SearchUseCase objects for dependency injection: get asks repositoryProvider for a
 * SearchRepository and passes it to newInstance, which calls the constructor. Each call returns a
 * new use case. repositoryProvider must be assigned before get runs.
 */
package com.renmero.mobile.android.feature.search.results.domain.usecase;

import com.renmero.mobile.android.feature.search.results.data.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  public Provider<SearchRepository> repositoryProvider;

  @Override
  public SearchUseCase get() {
    // Callers that already hold a repository can call newInstance directly and skip the provider.
    return newInstance(repositoryProvider.get());
  }

  public static SearchUseCase newInstance(SearchRepository repository) {
    return new SearchUseCase(repository);
  }
}
