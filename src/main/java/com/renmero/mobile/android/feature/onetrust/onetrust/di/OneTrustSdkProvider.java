/*
 * Dagger provider entry point for the consent SDK. It delegates creation to the factory and fails
 * with an exception if the factory ever returns null.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.di;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OneTrustSdkProvider implements Factory<OTPublishersHeadlessSDK> {
    public static OTPublishersHeadlessSDK provideSdk(Context context) {
        return Preconditions.checkNotNullFromProvides(OneTrustSdkFactory.INSTANCE.createSdk(context));
    }
}
