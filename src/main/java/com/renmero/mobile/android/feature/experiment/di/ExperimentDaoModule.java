/*
 * Static provider method that asks ExperimentModule.INSTANCE for the ExperimentDao of the given
 * database and rejects a null result through Dagger's provides check.
 */
package com.renmero.mobile.android.feature.experiment.di;

import com.renmero.mobile.android.feature.experiment.data.local.ExperimentDatabase;
import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ExperimentDaoModule implements Provider {
    public static ExperimentDao provideExperimentDao(ExperimentDatabase database) {
        return Preconditions.checkNotNullFromProvides(ExperimentModule.INSTANCE.provideExperimentDao(database));
    }
}
