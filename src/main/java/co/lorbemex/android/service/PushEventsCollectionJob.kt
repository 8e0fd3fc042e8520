package co.lorbemex.android.service

/**
 * Suspends while collecting. The provider is created on first access here.
 */
suspend fun UjetChatService.collectPushEvents() {
    pushEventProvider.value.events.collect(
        PushEventCollector(this)
    )
}
