/*
 * Dagger factory for AdobeNotificationImpl. On each get() it pulls eight dependencies from
 * providers and passes them to newInstance(), which calls the constructor. The dependencies are
 * the context, a Firebase token source, a coroutine scope, a feature-flag check, build config, a
 * consent preferences store, user consent, and an application id string.
 */
package com.renmero.mobile.android.lib.notification.lib.adobe;

import android.content.Context;

import com.renmero.mobile.android.core.BuildConfigProvider;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.service.push.internal.GetsFirebaseMessagingToken;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdobeNotificationImpl_Factory implements Factory<AdobeNotificationImpl> {
  public Provider<Context> contextProvider;

  public Provider<GetsFirebaseMessagingToken> tokenProvider;

  public Provider<CoroutineScope> scopeProvider;

  public Provider<IsFeatureEnabledUseCase> featureFlagUseCaseProvider;

  public Provider<BuildConfigProvider> buildConfigProvider;

  public Provider<ConsentedPreferencesStore> preferencesStoreProvider;

  public Provider<UserConsent> consentProvider;

  /**
   * A plain String provider. Which string reaches it depends on how the graph binds String here.
   */
  public Provider<String> applicationIdProvider;

  @Override
  public AdobeNotificationImpl get() {
    // Every provider must be set, and each is asked again on every call. The argument order must
    // match the constructor's parameter order.
    return newInstance(contextProvider.get(), tokenProvider.get(), scopeProvider.get(), featureFlagUseCaseProvider.get(), buildConfigProvider.get(), preferencesStoreProvider.get(), consentProvider.get(), applicationIdProvider.get());
  }

  public static AdobeNotificationImpl newInstance(Context context,
      GetsFirebaseMessagingToken token, CoroutineScope scope,
      IsFeatureEnabledUseCase featureFlagUseCase, BuildConfigProvider buildConfig,
      ConsentedPreferencesStore preferencesStore, UserConsent consent, String applicationId) {
    return new AdobeNotificationImpl(context, token, scope, featureFlagUseCase, buildConfig, preferencesStore, consent, applicationId);
  }
}
