/*
 * Dagger module in the singleton component that supplies LoginDataSource straight from the
 * application context by a cast, so a context without that interface fails with ClassCastException
 * whenever the binding is provided.
 */
package com.renmero.mobile.android.feature.authentication.sso.di;

import android.content.Context;

import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginDataSource;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class SsoContextModule {

    public static final SsoContextModule INSTANCE = new SsoContextModule();

    // The given context is expected to implement LoginDataSource itself.
    @dagger.Provides
    public final LoginDataSource provideLoginStore(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        return (LoginDataSource) context;
    }
}
