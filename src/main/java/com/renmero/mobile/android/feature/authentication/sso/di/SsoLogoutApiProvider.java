/*
 * Static provider that gets SsoLogoutApi from SsoNetworkModule's shared instance, throwing if the
 * module returns null.
 */
package com.renmero.mobile.android.feature.authentication.sso.di;

import com.renmero.mobile.android.feature.authentication.sso.logout.data.SsoLogoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class SsoLogoutApiProvider implements Factory {

    public static SsoLogoutApi provideLogoutApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SsoNetworkModule.INSTANCE.provideLogoutApi(retrofit));
    }
}
