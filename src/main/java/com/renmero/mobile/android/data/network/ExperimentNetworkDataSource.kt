/*
 * Contract for fetching an experiment decision and sending tracking events, each tied to a
 * tracking id.
 */
package com.renmero.mobile.android.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment

interface ExperimentNetworkDataSource {
    suspend fun getExperiment(
        experimentKey: ExperimentKey,
        trackingId: String,
        attributes: List<Experiment.Attribute>
    ): Result<Experiment, Throwable>

    suspend fun trackExperiment(
        eventName: String,
        trackingId: String,
        attributes: List<Experiment.Attribute>?
    )
}
