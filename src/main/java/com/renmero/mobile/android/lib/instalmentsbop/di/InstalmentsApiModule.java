package com.renmero.mobile.android.lib.instalmentsbop.di;

import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsPlansApi;

import retrofit2.a0;

public final class InstalmentsApiModule {

    public static final InstalmentsApiModule INSTANCE = new InstalmentsApiModule();

    /**
     * Creates the API from the retrofit argument by passing the InstalmentsPlansApi interface
     * class, then casts the result back
     */
    public final InstalmentsPlansApi provideInstalmentsApi(a0 retrofit) {
        Object api = retrofit.b(InstalmentsPlansApi.class);
        return (InstalmentsPlansApi) api;
    }
}
