/*
 * Static provider method that obtains the ExperimentApi from ExperimentModule.INSTANCE using the
 * given Retrofit, with Dagger's non-null check on the result.
 */
package com.renmero.mobile.android.feature.experiment.di;

import com.renmero.mobile.android.feature.experiment.data.network.ExperimentApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class ExperimentApiModule implements Provider {
    public static ExperimentApi provideExperimentApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ExperimentModule.INSTANCE.provideExperimentApi(retrofit));
    }
}
