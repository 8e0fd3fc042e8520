/*
 * Sets three injected fields of UriInterceptorActivity. injectMembers reads an
 * AuthenticationLauncher, an IsFeatureEnabledUseCase and an ExternalUriService from the providers
 * passed to the constructor, in that order, and assigns each through a static helper that writes
 * the field directly.
 */
package com.renmero.mobile.android.common.activity;

import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.service.ExternalUriService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UriInterceptorActivity_MembersInjector implements MembersInjector<UriInterceptorActivity> {
    @Override
    public void injectMembers(UriInterceptorActivity instance) {
        // Each provider is called just before its field is assigned, so if one throws, the earlier
        // fields are already set and the later ones keep their previous values.
        injectAuthenticationLauncher(instance, authenticationLauncherProvider.get());
        injectIsFeatureEnabledUseCase(instance, isFeatureEnabledUseCaseProvider.get());
        injectExternalUriService(instance, externalUriServiceProvider.get());
    }

    private Provider<AuthenticationLauncher> authenticationLauncherProvider;

    private Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

    private Provider<ExternalUriService> externalUriServiceProvider;

    /**
     * The providers are only stored here; no dependency is resolved until injectMembers runs.
     */
    public UriInterceptorActivity_MembersInjector(
            Provider<AuthenticationLauncher> authenticationLauncherProvider,
            Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider,
            Provider<ExternalUriService> externalUriServiceProvider) {
        this.authenticationLauncherProvider = authenticationLauncherProvider;
        this.isFeatureEnabledUseCaseProvider = isFeatureEnabledUseCaseProvider;
        this.externalUriServiceProvider = externalUriServiceProvider;
    }

    /**
     * Because these are direct field writes, the three target fields need package-level or wider
     * access in UriInterceptorActivity.
     */
    public static void injectAuthenticationLauncher(UriInterceptorActivity instance,
            AuthenticationLauncher authenticationLauncher) {
        instance.authenticationLauncher = authenticationLauncher;
    }

    public static void injectIsFeatureEnabledUseCase(UriInterceptorActivity instance,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    public static void injectExternalUriService(UriInterceptorActivity instance,
            ExternalUriService externalUriService) {
        instance.externalUriService = externalUriService;
    }
}
