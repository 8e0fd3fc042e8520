package com.renmero.mobile.android.feature.experiment.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment

/**
 * Network source for experiments (Kotlin suspend form of the Java ExperimentsApi, same JVM
 * signature): the experiments decided for a distinct id and its properties.
 */
interface ExperimentsApi {
    suspend fun fetchExperiments(
        distinctId: String,
        properties: Map<String, Any?>,
    ): Result<out List<Experiment>, Throwable>
}
