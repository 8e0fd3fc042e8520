package com.renmero.mobile.android.feature.experiment.di;

import com.renmero.mobile.android.feature.experiment.data.network.ExperimentApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class ExperimentApiModule implements f {
    /**
     * Creates ExperimentApi from the retrofit argument through ExperimentModule.
     */
    public static ExperimentApi provideExperimentApi(a0 retrofit) {
        return (ExperimentApi) e.c(ExperimentModule.INSTANCE.provideExperimentApi(retrofit));
    }
}
