/*
 * Hilt module in the singleton component that maps four interfaces to implementations with @Binds,
 * so a request for each interface gets the class Dagger builds for it. Nothing is constructed
 * here; each implementation comes from its own injectable constructor or binding, and the binding
 * takes whatever scope that implementation declares.
 */
package com.renmero.mobile.android.feature.experiment.di;

import com.renmero.mobile.android.feature.contentexperience.domain.usecase.GetContentExperienceIdUseCase;
import com.renmero.mobile.android.feature.experiment.data.local.ExperimentLocalRepository;
import com.renmero.mobile.android.feature.experiment.data.local.ExperimentLocalSource;
import com.renmero.mobile.android.feature.experiment.data.network.ExperimentNetworkDataSource;
import com.renmero.mobile.android.feature.experiment.data.network.ExperimentsApi;
import com.renmero.mobile.android.feature.experiment.domain.SyncExperimentsUseCase;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.ContentTitleProvider;
import com.renmero.mobile.android.lib.experiment.domain.usecase.ExperimentRepository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ExperimentBindModule {
    /**
     * Requests for ExperimentRepository are served by SyncExperimentsUseCase, so anything reading
     * experiments through the repository interface gets that use case.
     */
    @Binds
    abstract ExperimentRepository bindExperimentRepository(SyncExperimentsUseCase impl);

    @Binds
    abstract ExperimentLocalSource bindExperimentLocalSource(ExperimentLocalRepository impl);

    /**
     * Callers of the suspend ExperimentsApi receive ExperimentNetworkDataSource as the network
     * source.
     */
    @Binds
    abstract ExperimentsApi bindExperimentsApi(ExperimentNetworkDataSource impl);

    /** The experiments are fetched for the content experience id. */
    @Binds
    abstract ContentTitleProvider bindContentTitleProvider(GetContentExperienceIdUseCase impl);
}
