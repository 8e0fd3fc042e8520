/*
 * Static provider that gets SsoLoginApi from SsoNetworkModule's shared instance and throws if the
 * module returns null.
 */
package com.renmero.mobile.android.feature.authentication.sso.di;

import com.renmero.mobile.android.feature.authentication.sso.login.data.SsoLoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class SsoLoginApiProvider implements Factory {

    public static SsoLoginApi provideLoginApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SsoNetworkModule.INSTANCE.provideLoginApi(retrofit));
    }
}
