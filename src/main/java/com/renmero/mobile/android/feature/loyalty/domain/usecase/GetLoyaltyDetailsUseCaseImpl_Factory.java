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
public final class GetLoyaltyDetailsUseCaseImpl_Factory implements Factory<GetLoyaltyUseCase> {
  /**
   * This must be set before get(). A new GetLoyaltyUseCase is built on every call,
   * because this factory caches nothing.
   */
  public Provider<LoyaltyRepository> repositoryProvider;

  @Override
  public GetLoyaltyUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLoyaltyUseCase newInstance(LoyaltyRepository repository) {
    return new GetLoyaltyUseCase(repository);
  }
}
