package com.renmero.mobile.android.core.util.image.di;

import com.renmero.mobile.android.core.util.image.network.AuthHeaderInterceptor;

import dagger.internal.Factory;

public abstract class AuthInterceptorProvider implements Factory {
    public static AuthHeaderInterceptor provideAuthInterceptor() {
        // Takes no inputs. The token comes from ImageModule.INSTANCE.provideAuthInterceptor().
        return (AuthHeaderInterceptor) dagger.internal.Preconditions.checkNotNullFromProvides(ImageModule.INSTANCE.provideAuthInterceptor());
    }
}
