/*
 * Creates GetHomeFeaturedProductsUseCase instances for Dagger around a HomeRepository; get()
 * fetches the repository from repositoryProvider, and newInstance() passes it to the constructor,
 * so each get() yields a new use case.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.feature.home.data.HomeRepository;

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
    "rawtypes"
})
public final class GetHomeFeaturedProductsUseCase_Factory implements Factory<GetHomeFeaturedProductsUseCase> {
  // Must be assigned before get(); it is dereferenced without a check.
  public Provider<HomeRepository> repositoryProvider;

  @Override
  public GetHomeFeaturedProductsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetHomeFeaturedProductsUseCase newInstance(HomeRepository repository) {
    return new GetHomeFeaturedProductsUseCase(repository);
  }
}
