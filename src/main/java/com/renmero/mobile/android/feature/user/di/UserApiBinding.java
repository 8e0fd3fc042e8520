package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.data.network.CurrentUserApi;

import retrofit2.a0;

public abstract class UserApiBinding implements dagger.internal.f {
    public static CurrentUserApi bindUserApi(a0 retrofit) {
        // Delegates to the UserApiModule singleton, passing the retrofit argument through
        // unchanged.
        return (CurrentUserApi) dagger.internal.e.c(UserApiModule.INSTANCE.provideUserApi(retrofit));
    }
}
