/*
 * Reads and writes experiments through ExperimentDao, converting between Room entities and domain
 * Experiment objects with ExperimentMapper.
 */
package com.renmero.mobile.android.feature.experiment.data.local

import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDao
import com.renmero.mobile.android.feature.experiment.data.mapper.ExperimentMapper
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class ExperimentLocalRepository @Inject constructor(
    private val experimentDao: ExperimentDao,
    private val mapper: ExperimentMapper
) : ExperimentLocalSource {

    /**
     * A missing row maps to null. Any error other than cancellation also emits null, and the flow
     * then completes. Cancellation is rethrown so the collector still stops.
     */
    override fun observeExperiment(experimentKey: String): Flow<Experiment?> {
        return experimentDao.observeExperiment(experimentKey)
            .map { entity -> entity?.let { mapper.entityToDomain(it) } }
            .catch { error ->
                when (error) {
                    is CancellationException -> throw error
                    else -> emit(null)
                }
            }
    }

    /**
     * Each element is cast to Experiment, so a list holding anything else fails the cast before
     * the DAO is called. The result is whatever replaceAll returns.
     */
    override suspend fun insertExperiments(experiments: MutableList<Any?>): Any? {
        val entities = experiments.map { mapper.domainToEntity(it as Experiment) }
        return experimentDao.replaceAll(entities)
    }
}
