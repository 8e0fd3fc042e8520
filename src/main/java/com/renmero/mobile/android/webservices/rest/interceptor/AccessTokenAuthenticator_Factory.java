/*
 * Builds AccessTokenAuthenticator objects: get() takes one value from each of four provider fields
 * and passes them to newInstance, which calls the constructor with the arguments in the same
 * order. The provider fields are public and are not set here, so they start null. All four must be
 * assigned before get() is called, or it throws a NullPointerException.
 */
package com.renmero.mobile.android.webservices.rest.interceptor;

import com.renmero.mobile.android.core.LogoutListener;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.feature.login.domain.usecase.RefreshTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenAuthenticator_Factory implements Factory<AccessTokenAuthenticator> {
  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<EncryptedPreferenceStore> encryptedPreferenceStoreProvider;

  public Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public Provider<LogoutListener> logoutListenerProvider;

  @Override
  public AccessTokenAuthenticator get() {
    // Each call asks every provider again, so whether the collaborators are shared or new depends
    // on how each provider is bound.
    return newInstance(preferenceStoreProvider.get(), encryptedPreferenceStoreProvider.get(), refreshTokenUseCaseProvider.get(), logoutListenerProvider.get());
  }

  public static AccessTokenAuthenticator newInstance(PreferenceStore preferenceStore,
      EncryptedPreferenceStore encryptedPreferenceStore, RefreshTokenUseCase refreshTokenUseCase,
      LogoutListener logoutListener) {
    return new AccessTokenAuthenticator(preferenceStore, encryptedPreferenceStore, refreshTokenUseCase, logoutListener);
  }
}
