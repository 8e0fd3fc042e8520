/*
 * Fetches experiments from the network into local storage and exposes each stored experiment as a
 * flow of resolved variants. fetchExperiments runs on the default dispatcher and hands the network
 * result to cacheExperiments, which stores the list when the result yields one. observeExperiment
 * wraps the local flow in MappedExperimentFlow, whose collector turns each emitted record into an
 * ExperimentWithVariables.
 */
package com.renmero.mobile.android.feature.experiment.data.repository

import com.renmero.mobile.android.core.experiment.Experiment
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.experiment.data.local.ExperimentLocalSource
import com.renmero.mobile.android.feature.experiment.data.network.ExperimentsApi
import com.renmero.mobile.android.feature.experiment.data.network.dto.ExperimentDto
import com.renmero.mobile.android.lib.experiment.domain.model.ExperimentWithVariables
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

class ExperimentRepository @Inject constructor(
    private val localDataSource: ExperimentLocalSource,
    private val networkDataSource: ExperimentsApi,
    private val dispatcherProvider: AppCoroutinesDispatchers,
) {

    /**
     * Returns only after caching has finished or its failure has been logged; the network call
     * itself also runs inside this withContext block.
     */
    suspend fun fetchExperiments(attributes: Map<String, Any>, contentExperienceId: String) =
        withContext(dispatcherProvider.default) {
            cacheExperiments(networkDataSource.fetchExperiments(contentExperienceId, attributes))
        }

    /**
     * Each collection subscribes to the local source for this experiment's key, and flowOn moves
     * that reading and the mapping onto the default dispatcher.
     */
    fun observeExperiment(experiment: Experiment) = MappedExperimentFlow(
        localDataSource.observeExperiment(experiment.key) as Flow<com.renmero.mobile.android.lib.experiment.domain.model.Experiment?>,
        experiment,
    ).flowOn(dispatcherProvider.default)

    // Cancellation is rethrown; any other failure is only logged.
    private suspend fun cacheExperiments(result: Result<*, *>) {
        (
            try {
                // When getOrNull gives null, the insert is skipped and nothing is logged; an empty
                // list is still passed to insertExperiments.
                kotlin.Result.success(
                    (result.getOrNull() as List<ExperimentDto>?)?.let { localDataSource.insertExperiments(it) },
                )
            } catch (e: CancellationException) {
                // This catch sits before the Throwable catch so cancellation reaches the caller
                // instead of becoming a logged failure.
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
        ).onFailure {
            Timber.e(it, "Failed to cache experiments response")
        }
    }

    /**
     * Holds no state of its own: every collect call forwards upstream values through a new
     * MappedExperimentCollector.
     */
    class MappedExperimentFlow(
        private val upstream: Flow<com.renmero.mobile.android.lib.experiment.domain.model.Experiment?>,
        private val experiment: Experiment,
    ) : Flow<ExperimentWithVariables> {

        override suspend fun collect(collector: FlowCollector<ExperimentWithVariables>) =
            upstream.collect(MappedExperimentCollector(collector, experiment))

        class MappedExperimentCollector(
            private val downstream: FlowCollector<ExperimentWithVariables>,
            private val experiment: Experiment,
        ) : FlowCollector<com.renmero.mobile.android.lib.experiment.domain.model.Experiment?> {

            // Only a record whose enabled is exactly true uses its stored data; a null record,
            // enabled false or enabled null all take the fallback.
            override suspend fun emit(value: com.renmero.mobile.android.lib.experiment.domain.model.Experiment?) {
                downstream.emit(
                    if (value?.enabled == true) {
                        // The stored variation string goes through experiment.parse, and the
                        // stored variables are passed on unchanged.
                        ExperimentWithVariables(
                            experiment.parse(value.variation),
                            value.variables,
                        )
                    } else {
                        // Fallback, e.g. for enabled = null: the experiment's own variant with an
                        // empty variables map.
                        ExperimentWithVariables(
                            experiment.variant,
                            emptyMap(),
                        )
                    },
                )
            }
        }
    }
}
