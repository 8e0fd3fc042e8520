/*
 * Dagger factory that binds UserConsent. Each get takes a OneTrustUserConsent from its provider
 * and passes it to provideUserConsent on the ConsentModule object. UserConsent is whatever that
 * method returns.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust;

import com.renmero.mobile.android.service.userconsent.api.UserConsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConsentModule_ProvideUserConsentFactory implements Factory<UserConsent> {
    private final Provider<OneTrustUserConsent> oneTrustUserConsentProvider;

    public ConsentModule_ProvideUserConsentFactory(Provider<OneTrustUserConsent> oneTrustUserConsentProvider) {
        this.oneTrustUserConsentProvider = oneTrustUserConsentProvider;
    }

    @Override
    public UserConsent get() {
        return provideUserConsent(oneTrustUserConsentProvider.get());
    }

    public static UserConsent provideUserConsent(OneTrustUserConsent oneTrustUserConsent) {
        // Throws if the module returns null, since this binding isn't marked nullable.
        return Preconditions.checkNotNullFromProvides(ConsentModule.INSTANCE.provideUserConsent(oneTrustUserConsent));
    }
}
