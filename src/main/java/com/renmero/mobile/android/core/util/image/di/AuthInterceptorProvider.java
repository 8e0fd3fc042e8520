package com.renmero.mobile.android.core.util.image.di;

import com.renmero.mobile.android.core.util.image.network.AuthHeaderInterceptor;

import dagger.internal.f;

public abstract class AuthInterceptorProvider implements f {
    public static AuthHeaderInterceptor provideAuthInterceptor() {
        // Takes no inputs. The token comes from ImageModule.INSTANCE.provideAuthInterceptor().
        return (AuthHeaderInterceptor) dagger.internal.e.c(ImageModule.INSTANCE.provideAuthInterceptor());
    }
}
