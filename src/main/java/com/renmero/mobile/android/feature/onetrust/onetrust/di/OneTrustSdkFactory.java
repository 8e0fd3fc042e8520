/*
 * Builds a fresh headless consent SDK instance bound to the given context on every call, with no
 * caching here.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.di;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class OneTrustSdkFactory {
    public static final OneTrustSdkFactory INSTANCE = new OneTrustSdkFactory();

    public final OTPublishersHeadlessSDK createSdk(Context context) {
        return new OTPublishersHeadlessSDK(context);
    }
}
