/*
 * Constructs AuthenticationViewModel objects from a PreferenceStore and an
 * IsFeatureEnabledUseCase, which get() reads from the two provider fields and passes, store first,
 * to newInstance.
 */
package com.renmero.mobile.android.lib.auth;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  public Provider<PreferenceStore> storeProvider;

  public Provider<IsFeatureEnabledUseCase> useCaseProvider;

  @Override
  public AuthenticationViewModel get() {
    // Both providers must be set beforehand; nothing is cached, so every call asks each provider
    // again and yields a separate view model.
    return newInstance(storeProvider.get(), useCaseProvider.get());
  }

  public static AuthenticationViewModel newInstance(PreferenceStore store,
      IsFeatureEnabledUseCase useCase) {
    return new AuthenticationViewModel(store, useCase);
  }
}
