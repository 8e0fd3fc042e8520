/*
 * Static provider method that builds the ExperimentDatabase from a Context through
 * ExperimentModule.INSTANCE, failing if the module returns null.
 */
package com.renmero.mobile.android.feature.experiment.di;

import android.content.Context;

import com.renmero.mobile.android.feature.experiment.data.local.ExperimentDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ExperimentDatabaseModule implements Provider {
    public static ExperimentDatabase provideExperimentDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(ExperimentModule.INSTANCE.provideExperimentDatabase(context));
    }
}
