/*
 * Hilt module, installed in the singleton component, that wires the experiment feature behind its
 * library interfaces. The REST client is generated from the shared Retrofit instance and handed,
 * with the DTO mapper, to the network data source. The injected repository goes to both the use
 * case and the logger. No provides method carries a scope annotation, so Dagger builds a new
 * instance for each injection point.
 */
package com.renmero.mobile.android.di

import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.data.ExperimentRepository
import com.renmero.mobile.android.data.network.ExperimentNetworkDataSource
import com.renmero.mobile.android.data.network.ExperimentNetworkDataSourceImpl
import com.renmero.mobile.android.data.network.ExperimentRestClient
import com.renmero.mobile.android.data.network.mapper.ExperimentDtoMapper
import com.renmero.mobile.android.domain.GetExperimentUseCaseImpl
import com.renmero.mobile.android.event.ExperimentLoggerImpl
import com.renmero.mobile.android.lib.experiment.domain.usecase.GetExperimentUseCase
import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReporterService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ExperimentModule {

    /**
     * Callers see only the ExperimentLogger interface; the implementation also receives the
     * reporter service, the app coroutine scope and the encrypted preference store.
     */
    @Provides
    internal fun provideExperimentLogger(
        repository: ExperimentRepository,
        experimentReporterService: ExperimentReporterService,
        coroutineScope: AppCoroutinesScope,
        preferenceStore: EncryptedPreferenceStore
    ): ExperimentLogger =
        ExperimentLoggerImpl(repository, experimentReporterService, coroutineScope, preferenceStore)

    /**
     * The use case reads from the same repository type that the logger receives.
     */
    @Provides
    internal fun provideGetExperimentUseCase(experimentRepository: ExperimentRepository): GetExperimentUseCase =
        GetExperimentUseCaseImpl(experimentRepository)

    /**
     * retrofit.create returns a proxy that turns the interface's annotated methods into HTTP
     * calls, using the injected Retrofit's base URL and converters.
     */
    @Provides
    internal fun provideExperimentRestClient(retrofit: Retrofit): ExperimentRestClient =
        retrofit.create(ExperimentRestClient::class.java)

    /**
     * Pairs the generated client with the mapper that turns its responses into Experiment objects.
     */
    @Provides
    internal fun provideExperimentNetworkDataSource(
        experimentRestClient: ExperimentRestClient,
        mapper: ExperimentDtoMapper
    ): ExperimentNetworkDataSource = ExperimentNetworkDataSourceImpl(experimentRestClient, mapper)
}
