/*
 * Composable helpers that collect a flow only while the host lifecycle is at or above a chosen
 * state. Collection restarts on each re-entry into that state and is cancelled on leaving it.
 */
package com.renmero.mobile.android.core.util.archcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
public fun <T> EventEffect(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on flow, so passing a different flow instance cancels collection and starts it again.
    LaunchedEffect(flow) {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // Main.immediate keeps the collector on the main thread and skips redispatch when
            // already there.
            withContext(Dispatchers.Main.immediate) {
                flow.collect(collector)
            }
        }
    }
}

/** EventEffect on this flow: collector takes each item while the lifecycle is at least STARTED. */
@Composable
public fun <T> Flow<T>.updateEventEffect(collector: suspend (T) -> Unit) {
    EventEffect(flow = this, collector = collector)
}
