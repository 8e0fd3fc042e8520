/*
 * Turns the repository's stream of flag maps into a stream of booleans for one feature. Each map
 * the repository emits becomes exactly one boolean. Repeated equal values are passed on as they
 * are.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

internal class IsFeatureEnabledUseCaseImpl @Inject constructor(private val repository: FeatureFlagsRepository) : IsFeatureEnabledFlowUseCase {

    @Suppress("UNCHECKED_CAST")
    override fun observe(feature: FeatureFlag): Flow<Boolean> = FeatureEnabledFlow(repository.observeFlags() as Flow<Map<String, Boolean>>, feature)

    // Maps each emitted flag map to whether the given feature is switched on.
    private class FeatureEnabledFlow(private val flow: Flow<Map<String, Boolean>>, private val feature: FeatureFlag) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
            object : FlowCollector<Map<String, Boolean>> {
                // A missing key and an entry of false both give false, and only an entry of true
                // enables the feature.
                override suspend fun emit(value: Map<String, Boolean>) = collector.emit(value[feature.id] == true)
            }
        )
    }
}
