/*
 * Supplies ApplyLoyaltyUseCase objects: get() reads the basket manager, loyalty repository and
 * ifeuc providers and passes their values to newInstance, which invokes the constructor, so each
 * call yields a fresh instance.
 */
package com.renmero.mobile.android.feature.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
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
public final class ApplyLoyaltyUseCase_Factory implements Factory<ApplyLoyaltyUseCase> {
  public Provider<BasketManager> managerProvider;

  public Provider<LoyaltyRepository> repositoryProvider;

  public Provider<IsFeatureEnabledUseCase> ifeucProvider;

  @Override
  public ApplyLoyaltyUseCase get() {
    return newInstance(managerProvider.get(), repositoryProvider.get(), ifeucProvider.get());
  }

  /**
   * Order here is manager then repository, the reverse of the arbitrary-loyalty factory, and must
   * match this constructor's parameter order.
   */
  public static ApplyLoyaltyUseCase newInstance(BasketManager manager, LoyaltyRepository repository,
      IsFeatureEnabledUseCase ifeuc) {
    return new ApplyLoyaltyUseCase(manager, repository, ifeuc);
  }
}
