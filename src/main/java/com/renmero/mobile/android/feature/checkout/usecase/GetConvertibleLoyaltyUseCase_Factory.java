/*
 * Creates GetConvertibleLoyaltyUseCase values: get() takes one value from the repository provider
 * and one from the ifeuc provider, then newInstance forwards them to the constructor in that
 * order. Providers are consulted on every call and the result is never stored here.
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
public final class GetConvertibleLoyaltyUseCase_Factory implements Factory<GetConvertibleLoyaltyUseCase> {
  public Provider<LoyaltyRepository> repositoryProvider;

  public Provider<IsFeatureEnabledUseCase> ifeucProvider;

  @Override
  public GetConvertibleLoyaltyUseCase get() {
    // A null provider field makes this throw NullPointerException before the constructor runs.
    return newInstance(repositoryProvider.get(), ifeucProvider.get());
  }

  public static GetConvertibleLoyaltyUseCase newInstance(LoyaltyRepository repository,
      IsFeatureEnabledUseCase ifeuc) {
    return new GetConvertibleLoyaltyUseCase(repository, ifeuc);
  }
}
