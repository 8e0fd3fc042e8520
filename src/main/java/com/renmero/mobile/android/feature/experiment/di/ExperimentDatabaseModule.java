package com.renmero.mobile.android.feature.experiment.di;

import android.content.Context;

import com.renmero.mobile.android.feature.experiment.data.local.ExperimentDatabase;

import dagger.internal.e;
import dagger.internal.f;

public abstract class ExperimentDatabaseModule implements f {
    /**
     * Builds the experiment database from the given Context through ExperimentModule.
     */
    public static ExperimentDatabase provideExperimentDatabase(Context context) {
        return (ExperimentDatabase) e.c(ExperimentModule.INSTANCE.provideExperimentDatabase(context));
    }
}
