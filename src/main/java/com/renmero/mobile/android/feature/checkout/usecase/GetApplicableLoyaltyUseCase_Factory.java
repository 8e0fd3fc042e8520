/*
 * Supplies GetApplicableLoyaltyUseCase objects by reading the repository and ifeuc providers in
 * get() and passing both values to newInstance, which calls the constructor; no instance is kept,
 * so each get() returns a new one.
 */
package com.renmero.mobile.android.feature.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetApplicableLoyaltyUseCase_Factory implements Factory<GetApplicableLoyaltyUseCase> {
  public Provider<LoyaltyRepository> repositoryProvider;

  public Provider<IsFeatureEnabledUseCase> ifeucProvider;

  @Override
  public GetApplicableLoyaltyUseCase get() {
    return newInstance(repositoryProvider.get(), ifeucProvider.get());
  }

  /**
   * Static, so a caller already holding both dependencies can build the use case without a factory
   * object.
   */
  public static GetApplicableLoyaltyUseCase newInstance(LoyaltyRepository repository,
      IsFeatureEnabledUseCase ifeuc) {
    return new GetApplicableLoyaltyUseCase(repository, ifeuc);
  }
}
