/*
 * Dagger members injector for ConsentBannerActivity. injectMembers takes a OneTrustUserConsent
 * from its provider and assigns it through the static helper.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust.ui;

import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustUserConsent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConsentBannerActivity_MembersInjector implements MembersInjector<ConsentBannerActivity> {
    private final Provider<OneTrustUserConsent> oneTrustUserConsentProvider;

    public ConsentBannerActivity_MembersInjector(Provider<OneTrustUserConsent> oneTrustUserConsentProvider) {
        this.oneTrustUserConsentProvider = oneTrustUserConsentProvider;
    }

    @Override
    public void injectMembers(ConsentBannerActivity instance) {
        injectOneTrustUserConsent(instance, oneTrustUserConsentProvider.get());
    }

    public static void injectOneTrustUserConsent(ConsentBannerActivity instance, OneTrustUserConsent oneTrustUserConsent) {
        // Writes the field directly. A Kotlin lateinit property's backing field has the property's
        // visibility, which is what permits this write.
        instance.oneTrustUserConsent = oneTrustUserConsent;
    }
}
