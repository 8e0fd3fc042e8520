/*
 * Dagger factory for OTPublishersHeadlessSDK. Each get takes a Context from its provider and
 * passes it to provideOneTrustSdk on the OneTrustModule object.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OneTrustModule_ProvideOTPublishersSDKFactory implements Factory<OTPublishersHeadlessSDK> {
    private final Provider<Context> contextProvider;

    public OneTrustModule_ProvideOTPublishersSDKFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OTPublishersHeadlessSDK get() {
        return provideOTPublishersSDK(contextProvider.get());
    }

    /**
     * A null from the module throws here instead of reaching the injection site.
     */
    public static OTPublishersHeadlessSDK provideOTPublishersSDK(Context context) {
        return Preconditions.checkNotNullFromProvides(OneTrustModule.INSTANCE.provideOneTrustSdk(context));
    }
}
