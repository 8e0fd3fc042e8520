/*
 * Feeds each non-null event from the service's push provider to a PushEventCollector.
 */
package co.lorbemex.android.service

import kotlinx.coroutines.flow.filterNotNull

suspend fun UjetChatService.collectPushEvents() {
    pushEventProvider.value.events.filterNotNull().collect(
        PushEventCollector(this)
    )
}
