/*
 * Creates GetComponentisedAreaUseCase instances for Dagger from three dependencies: the home
 * repository, the feature-flag use case and the preference store. get() resolves the three
 * providers left to right and passes the results, in that same order, to newInstance(), which
 * forwards them to the constructor.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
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
public final class GetComponentisedAreaUseCase_Factory implements Factory<GetComponentisedAreaUseCase> {
  // The three provider fields must all be set before get(); none is null-checked.
  public Provider<HomeRepository> repositoryProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<PreferenceStore> storeProvider;

  @Override
  public GetComponentisedAreaUseCase get() {
    return newInstance(repositoryProvider.get(), isFeatureEnabledUseCaseProvider.get(), storeProvider.get());
  }

  // Usable without any providers: it only calls the constructor with the arguments given.
  public static GetComponentisedAreaUseCase newInstance(HomeRepository repository,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase, PreferenceStore store) {
    return new GetComponentisedAreaUseCase(repository, isFeatureEnabledUseCase, store);
  }
}
