/*
 * Supplies a new FetchLoyaltyUseCase on each get(), passing it the LoyaltyRepository that
 * repositoryProvider returns at call time. newInstance builds one directly from a repository the
 * caller already has.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase;

import com.renmero.mobile.android.lib.loyalty.data.repository.LoyaltyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchLoyaltyUseCase_Factory implements Factory<FetchLoyaltyUseCase> {
  /**
   * Left null until assigned from outside, and get() dereferences it.
   */
  public Provider<LoyaltyRepository> repositoryProvider;

  @Override
  public FetchLoyaltyUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchLoyaltyUseCase newInstance(LoyaltyRepository repository) {
    return new FetchLoyaltyUseCase(repository);
  }
}
