/*
 * Builds a LoyaltyRedeemingEnabledUseCase from two dependencies: app preferences and a
 * feature-flag use case. get() asks each provider once per call, store first and flag use case
 * second, and passes both to newInstance, so every get() returns a new object.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsLoyaltyRedeemingEnabledUseCaseImpl_Factory implements Factory<LoyaltyRedeemingEnabledUseCase> {
  /**
   * Supplies the AppPreferences passed as the use case's first constructor argument, so it must be
   * set before get().
   */
  public Provider<AppPreferences> storeProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  @Override
  public LoyaltyRedeemingEnabledUseCase get() {
    return newInstance(storeProvider.get(), isFeatureEnabledUseCaseProvider.get());
  }

  public static LoyaltyRedeemingEnabledUseCase newInstance(AppPreferences store,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return new LoyaltyRedeemingEnabledUseCase(store, isFeatureEnabledUseCase);
  }
}
