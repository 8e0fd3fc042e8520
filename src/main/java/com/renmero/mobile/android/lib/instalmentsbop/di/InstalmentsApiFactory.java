package com.renmero.mobile.android.lib.instalmentsbop.di;

import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsPlansApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class InstalmentsApiFactory implements f {
    /**
     * Delegates to InstalmentsApiModule.INSTANCE and runs the result through e.c before the cast
     */
    public static InstalmentsPlansApi provideInstalmentsApi(a0 retrofit) {
        return (InstalmentsPlansApi) e.c(InstalmentsApiModule.INSTANCE.provideInstalmentsApi(retrofit));
    }
}
