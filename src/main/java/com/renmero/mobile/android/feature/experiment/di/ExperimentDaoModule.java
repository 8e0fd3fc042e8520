package com.renmero.mobile.android.feature.experiment.di;

import com.renmero.mobile.android.feature.experiment.data.local.ExperimentDatabase;
import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDao;

import dagger.internal.e;
import dagger.internal.f;

public abstract class ExperimentDaoModule implements f {
    /**
     * Static entry that hands DAO creation to ExperimentModule, passing the database through.
     */
    public static ExperimentDao provideExperimentDao(ExperimentDatabase database) {
        return (ExperimentDao) e.c(ExperimentModule.INSTANCE.provideExperimentDao(database));
    }
}
