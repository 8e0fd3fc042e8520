/*
 * Logs every config change it receives at debug level, as the final collector of the repository's
 * config event flow.
 */
package com.renmero.mobile.android.feature.config.data

import com.renmero.mobile.android.lib.config.model.ConfigChange
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object ConfigSyncStateLogger : FlowCollector<ConfigChange> {

    override suspend fun emit(value: ConfigChange) {
        Timber.d("ConfigSyncState: $value")
    }
}
