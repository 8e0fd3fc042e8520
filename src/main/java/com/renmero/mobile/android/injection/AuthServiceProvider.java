/*
 * Static factory helper that exposes the AuthManager that PlatformServicesModule provides from a
 * Context.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;

import com.renmero.mobile.android.lib.auth.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthServiceProvider implements Factory {
    public static AuthManager provideAuthService(Context context) {
        // The module casts the Context itself, so the Context passed here must implement
        // AuthManager.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideAuthService(context));
        return (AuthManager)inject;
    }
}
