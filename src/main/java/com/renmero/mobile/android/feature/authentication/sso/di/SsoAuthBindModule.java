/*
 * Each abstract method maps one interface to the SSO class Dagger supplies for it, and Dagger
 * requires each parameter type to implement its return type.
 */
package com.renmero.mobile.android.feature.authentication.sso.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The SSO login implementations, bound to the lib.auth interfaces and the auth state store. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SsoAuthBindModule {
    /**
     * The two persistence interfaces get separate implementations: ExpiringAuthStateRepository
     * here and SharedPrefsAuthStateStorage below.
     */
    @Binds
    abstract com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.AuthStateStore bindAuthStateStore(com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.ExpiringAuthStateRepository impl);

    @Binds
    abstract com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.AuthPersistence bindAuthPersistence(com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.SharedPrefsAuthStateStorage impl);

    @Binds
    abstract com.renmero.mobile.android.lib.auth.data.AuthRepository bindAuthRepository(com.renmero.mobile.android.feature.authentication.sso.login.data.SsoAuthRepository impl);

    /**
     * AuthSession requests are served by LogoutUseCase.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.auth.domain.AuthSession bindAuthSession(com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase.LogoutUseCase impl);

    /**
     * OAuthLoginManager backs both LoginUseCase and the core Login type; they share one instance
     * only if OAuthLoginManager itself is scoped.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.auth.domain.LoginUseCase bindLoginUseCase(com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.OAuthLoginManager impl);

    @Binds
    abstract com.renmero.mobile.android.core.common.login.Login bindLogin(com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.OAuthLoginManager impl);
}
