/*
 * Builds ApplyArbitraryLoyaltyUseCase instances for injection: get() pulls one value from each of
 * the four providers and hands them to newInstance, which calls the constructor directly. Nothing
 * is cached here, so every get() asks each provider again and returns a new use case.
 */
package com.renmero.mobile.android.feature.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyArbitraryLoyaltyUseCase_Factory implements Factory<ApplyArbitraryLoyaltyUseCase> {
  public Provider<LoyaltyRepository> repositoryProvider;

  public Provider<BasketManager> managerProvider;

  public Provider<IsFeatureEnabledUseCase> ifeucProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  @Override
  public ApplyArbitraryLoyaltyUseCase get() {
    // Every provider field must be set before this runs, or dereferencing it throws
    // NullPointerException before any constructor is reached.
    return newInstance(repositoryProvider.get(), managerProvider.get(), ifeucProvider.get(), dispatchersProvider.get());
  }

  public static ApplyArbitraryLoyaltyUseCase newInstance(LoyaltyRepository repository,
      BasketManager manager, IsFeatureEnabledUseCase ifeuc,
      AppCoroutinesDispatchers dispatchers) {
    return new ApplyArbitraryLoyaltyUseCase(repository, manager, ifeuc, dispatchers);
  }
}
