/*
 * Supplies the graph with the AuthHeaderInterceptor built by the shared ImageModule instance, and
 * fails if that call returns null.
 */
package com.renmero.mobile.android.core.util.image.di;

import com.renmero.mobile.android.core.util.image.network.AuthHeaderInterceptor;

import dagger.internal.Provider;

public abstract class AuthInterceptorProvider implements Provider {
    public static AuthHeaderInterceptor provideAuthInterceptor() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ImageModule.INSTANCE.provideAuthInterceptor());
    }
}
