/*
 * Builds Reauthenticator objects: get() reads one value from each of seven provider fields and
 * passes them to newInstance, which forwards them unchanged to the Reauthenticator constructor.
 * Every provider field is public and is not set here. All seven must be assigned before get()
 * runs. Arguments are evaluated left to right, so a missing one fails with a NullPointerException
 * at the first null provider in that order.
 */
package com.renmero.mobile.android.webservices.rest.interceptor;

import com.renmero.mobile.android.core.LogoutListener;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.login.domain.usecase.RefreshTokenUseCase;
import com.renmero.mobile.android.service.ReauthenticationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Reauthenticator_Factory implements Factory<Reauthenticator> {
  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<EncryptedPreferenceStore> encryptedPreferenceStoreProvider;

  public Provider<ReauthenticationService> reauthenticationServiceProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it still holds a provider;
   * timeProvider.get() yields the TimeProvider itself.
   */
  public Provider<TimeProvider> timeProvider;

  public Provider<LogoutListener> logoutListenerProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  @Override
  public Reauthenticator get() {
    return newInstance(preferenceStoreProvider.get(), encryptedPreferenceStoreProvider.get(), reauthenticationServiceProvider.get(), timeProvider.get(), logoutListenerProvider.get(), isFeatureEnabledUseCaseProvider.get(), refreshTokenUseCaseProvider.get());
  }

  /**
   * Being static, this can build a Reauthenticator from values already in hand, without touching
   * any provider field. The arguments reach the constructor in exactly this order.
   */
  public static Reauthenticator newInstance(PreferenceStore preferenceStore,
      EncryptedPreferenceStore encryptedPreferenceStore,
      ReauthenticationService reauthenticationService, TimeProvider timeProvider,
      LogoutListener logoutListener, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      RefreshTokenUseCase refreshTokenUseCase) {
    return new Reauthenticator(preferenceStore, encryptedPreferenceStore, reauthenticationService, timeProvider, logoutListener, isFeatureEnabledUseCase, refreshTokenUseCase);
  }
}
