/*
 * Static provider that forwards the Retrofit instance to UserApiModule.provideUserApi and throws
 * if the resulting CurrentUserApi is null.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.data.network.CurrentUserApi;

import retrofit2.Retrofit;

public abstract class UserApiBinding implements dagger.internal.Provider {
    public static CurrentUserApi bindUserApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserApiModule.INSTANCE.provideUserApi(retrofit));
    }
}
