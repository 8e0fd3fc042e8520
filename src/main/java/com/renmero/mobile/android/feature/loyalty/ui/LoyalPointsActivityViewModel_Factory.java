/*
 * Creates a new LoyalPointsActivityViewModel on each get(), handing it the FetchLoyaltyUseCase
 * that fetchLoyaltyUseCaseProvider supplies at call time. newInstance does the same from a use
 * case the caller already has.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import com.renmero.mobile.android.feature.loyalty.domain.usecase.FetchLoyaltyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyalPointsActivityViewModel_Factory implements Factory<LoyalPointsActivityViewModel> {
  /**
   * Must be assigned before get(), which dereferences it.
   */
  public Provider<FetchLoyaltyUseCase> fetchLoyaltyUseCaseProvider;

  @Override
  public LoyalPointsActivityViewModel get() {
    return newInstance(fetchLoyaltyUseCaseProvider.get());
  }

  public static LoyalPointsActivityViewModel newInstance(FetchLoyaltyUseCase fetchLoyaltyUseCase) {
    return new LoyalPointsActivityViewModel(fetchLoyaltyUseCase);
  }
}
