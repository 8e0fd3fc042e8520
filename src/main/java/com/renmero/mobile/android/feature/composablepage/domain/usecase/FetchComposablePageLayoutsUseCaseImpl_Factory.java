/*
 * Builds FetchComposablePageLayoutsUseCaseImpl from a ComposablePageRepository and a feature-flag
 * check. get() takes one value from each provider field and passes both to newInstance, which
 * calls the constructor in that order.
 */
package com.renmero.mobile.android.feature.composablepage.domain.usecase;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository;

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
public final class FetchComposablePageLayoutsUseCaseImpl_Factory implements Factory<FetchComposablePageLayoutsUseCaseImpl> {
  // The repository is requested through its library interface, so the concrete repository is
  // whatever this provider returns.
  public Provider<ComposablePageRepository> repositoryProvider;

  // The feature-flag use case is a constructor argument; its result is read by the use case, not
  // here.
  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  @Override
  public FetchComposablePageLayoutsUseCaseImpl get() {
    // Both providers are dereferenced on every call, so they must be set before get() runs.
    return newInstance(repositoryProvider.get(), isFeatureEnabledUseCaseProvider.get());
  }

  public static FetchComposablePageLayoutsUseCaseImpl newInstance(ComposablePageRepository repository,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return new FetchComposablePageLayoutsUseCaseImpl(repository, isFeatureEnabledUseCase);
  }
}
