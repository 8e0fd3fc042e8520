package com.renmero.mobile.android.feature.authentication.sso.di;

import android.content.Context;

import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginDataSource;

public final class SsoContextModule {

    public static final SsoContextModule INSTANCE = new SsoContextModule();

    // The given context is expected to implement LoginDataSource itself.
    public final LoginDataSource provideLoginStore(Context context) {
        // A context that does not implement LoginDataSource throws ClassCastException here.
        return (LoginDataSource) context;
    }
}
