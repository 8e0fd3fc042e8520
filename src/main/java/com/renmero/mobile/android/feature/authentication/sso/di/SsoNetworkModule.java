/*
 * Builds both SSO service interfaces from the Retrofit instance passed in; each method asks
 * Retrofit for a generated implementation, so each API uses that instance's base URL, client and
 * converters.
 */
package com.renmero.mobile.android.feature.authentication.sso.di;

import com.renmero.mobile.android.feature.authentication.sso.login.data.SsoLoginApi;
import com.renmero.mobile.android.feature.authentication.sso.logout.data.SsoLogoutApi;

import retrofit2.Retrofit;

public final class SsoNetworkModule {

    public static final SsoNetworkModule INSTANCE = new SsoNetworkModule();

    public final SsoLoginApi provideLoginApi(Retrofit retrofit) {
        Object api = retrofit.create(SsoLoginApi.class);
        return (SsoLoginApi) api;
    }

    public final SsoLogoutApi provideLogoutApi(Retrofit retrofit) {
        Object api = retrofit.create(SsoLogoutApi.class);
        return (SsoLogoutApi) api;
    }
}
