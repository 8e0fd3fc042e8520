/*
 * Builds a LoyaltyPaymentEnabledUseCase from app preferences and a feature-flag use case. get()
 * reads both providers on each call and constructs a fresh instance through newInstance, which
 * callers holding the two dependencies can also use directly.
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
public final class IsWaonPointsEnabledUseCaseImpl_Factory implements Factory<LoyaltyPaymentEnabledUseCase> {
  public Provider<AppPreferences> storeProvider;

  /**
   * Like storeProvider, it is public and unset here, so both fields must be filled before get()
   * runs.
   */
  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  @Override
  public LoyaltyPaymentEnabledUseCase get() {
    return newInstance(storeProvider.get(), isFeatureEnabledUseCaseProvider.get());
  }

  public static LoyaltyPaymentEnabledUseCase newInstance(AppPreferences store,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return new LoyaltyPaymentEnabledUseCase(store, isFeatureEnabledUseCase);
  }
}
