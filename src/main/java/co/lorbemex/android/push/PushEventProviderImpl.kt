/*
 * PushEventProviderImpl is a process-wide bridge that turns incoming push payloads into PushEvent
 * values on a shared flow that other code collects.
 */
package co.lorbemex.android.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object PushEventProviderImpl : PushEventProvider {
    /**
     * The flow is created with no replay and no buffer, so an event emitted while nobody is
     * collecting is lost.
     */
    private val eventFlow: MutableSharedFlow<PushEvent> = MutableSharedFlow()
    override val events = eventFlow.asSharedFlow()

    fun onPushMessage(data: Map<String, String>) {
        // Each message gets its own coroutine on Dispatchers.Default, so the caller never waits on
        // slow collectors.
        CoroutineScope(Job() + Dispatchers.Default).launch {
            eventFlow.emit(PushEvent(data))
        }
    }
}
