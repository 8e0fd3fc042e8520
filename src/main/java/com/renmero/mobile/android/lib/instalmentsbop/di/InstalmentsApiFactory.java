/*
 * Static provider that asks InstalmentsApiModule's shared instance for the Retrofit-built
 * instalments API. It then passes the result through Preconditions.checkNotNullFromProvides, so a
 * null fails at injection.
 */
package com.renmero.mobile.android.lib.instalmentsbop.di;

import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsPlansApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class InstalmentsApiFactory implements Provider {
    public static InstalmentsPlansApi provideInstalmentsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(InstalmentsApiModule.INSTANCE.provideInstalmentsApi(retrofit));
    }
}
