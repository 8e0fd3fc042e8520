/*
 * Static provider for the contact-center SharedPreferences that delegates to the network module.
 * It throws a NullPointerException if the module returns null.
 */
package com.renmero.mobile.android.feature.ccai.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesBindings implements Factory {
    public static SharedPreferences providePreferences(Context context) {
        return Preconditions.checkNotNullFromProvides(CcaiNetworkModule.providers.provideEncryptedPreferences(context));
    }
}
