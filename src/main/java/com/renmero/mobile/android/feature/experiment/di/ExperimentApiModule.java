package com.renmero.mobile.android.feature.experiment.di;

import com.renmero.mobile.android.feature.experiment.data.network.ExperimentApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ExperimentApiModule implements Factory {
    /**
     * Creates ExperimentApi from the retrofit argument through ExperimentModule.
     */
    public static ExperimentApi provideExperimentApi(Retrofit retrofit) {
        return (ExperimentApi) Preconditions.checkNotNullFromProvides(ExperimentModule.INSTANCE.provideExperimentApi(retrofit));
    }
}
