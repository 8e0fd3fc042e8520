package com.renmero.mobile.android.feature.authentication.sso.di;

import com.renmero.mobile.android.feature.authentication.sso.SsoAuthManager;
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SsoBindingsModule {
    @Binds
    public abstract AuthLoginHandler bindAuthLoginHandler(SsoAuthManager impl);
}
