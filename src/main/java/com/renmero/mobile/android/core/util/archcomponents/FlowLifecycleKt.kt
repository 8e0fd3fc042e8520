/*
 * Launches collection of a flow in the owner's lifecycleScope, delivering items only while the
 * lifecycle is at least minActiveState.
 */
@file:JvmName("FlowLifecycleKt")

package com.renmero.mobile.android.core.util.archcomponents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public fun <T> Flow<T>.collectWhileActive(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    lifecycleOwner.lifecycleScope.launch {
        // flowWithLifecycle cancels upstream collection below the state and restarts it once the
        // state returns.
        flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect(collector)
    }
}
