package com.renmero.mobile.android.feature.loyalty.domain.usecase;

import com.renmero.mobile.android.feature.loyalty.data.repository.LoyaltyInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLoyaltyDetailsUseCaseImpl_Factory implements Factory<GetLoyaltyDetailsUseCaseImpl> {
  /**
   * This must be set before get(). A new GetLoyaltyDetailsUseCaseImpl is built on every call,
   * because this factory caches nothing.
   */
  public Provider<LoyaltyInfoRepository> repositoryProvider;

  @Override
  public GetLoyaltyDetailsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLoyaltyDetailsUseCaseImpl newInstance(LoyaltyInfoRepository repository) {
    return new GetLoyaltyDetailsUseCaseImpl(repository);
  }
}
