/*
 * Logs every feature flag status it receives at debug level; the repository uses it to collect its
 * status flow for the scope's lifetime.
 */
package com.renmero.mobile.android.core.featureflags.data

import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object FeatureStateLogger : FlowCollector<FeatureFlagsStatus> {
    override suspend fun emit(value: FeatureFlagsStatus) = logState(value)

    suspend fun logState(value: FeatureFlagsStatus) {
        Timber.d("FeatureFlagState: $value")
    }
}
