/*
 * Binds four lib.auth domain interfaces to SSO feature classes in the singleton component. A
 * second binding of any of these interfaces elsewhere in that component would fail as a duplicate.
 */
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

    @Binds
    abstract com.renmero.mobile.android.lib.auth.domain.usecase.AuthUseCase bindAuthUseCase(com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase.SsoLogoutUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.auth.domain.usecase.RefreshAuthUseCase bindRefreshAuthUseCase(com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase.AuthLogoutUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.auth.domain.AuthErrorMapper bindAuthErrorMapper(com.renmero.mobile.android.feature.authentication.sso.login.presentation.LoginErrorMapper impl);
}
