/*
 * Collects an EventState StateFlow inside composition, only while the lifecycle is active, and
 * hands each event to onEvent through CollectEventCollector.
 */
package com.renmero.mobile.android.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun StateFlow<EventState<Any>>.CollectEvent(
        onEvent: (Any) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow and the lifecycle owner, so collection restarts when either changes;
    // flowWithLifecycle defaults to STARTED, pausing collection when the owner drops below it.
    LaunchedEffect(this, lifecycleOwner) {
        flowWithLifecycle(lifecycleOwner.lifecycle).collect(CollectEventCollector(onEvent))
    }
}
