/*
 * Fills in the tracking id from the content experience preference store and forwards experiment
 * decide and track calls to the network source. Callers pass only the key, event name and
 * attributes.
 */
package com.renmero.mobile.android.data

import com.renmero.mobile.android.core.common.datamodel.preference.ContentExperiencePreferenceStore
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.data.network.ExperimentNetworkDataSource
import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment

internal class ExperimentRepository(
    private val networkDataSource: ExperimentNetworkDataSource,
    private val contentExperiencePS: ContentExperiencePreferenceStore
) {

    suspend fun getExperiment(
        experimentKey: ExperimentKey,
        attributes: List<Experiment.Attribute>
    ): Result<Experiment, Throwable> {
        // A missing tracking id becomes an empty string, and the request is still sent.
        val trackingId = contentExperiencePS.trackingId.orEmpty()
        return networkDataSource.getExperiment(experimentKey, trackingId, attributes)
    }

    suspend fun trackExperiment(eventName: String, attributes: List<Experiment.Attribute>?) {
        val trackingId = contentExperiencePS.trackingId.orEmpty()
        // Errors are handled inside the network source, whose implementation logs and drops them.
        return networkDataSource.trackExperiment(eventName, trackingId, attributes)
    }
}
