package co.lorbemex.android.push

import kotlinx.coroutines.flow.SharedFlow

/**
 * The raw push messages the app hands to the SDK, as events.
 */
interface PushEventProvider {
    val events: SharedFlow<PushEvent>
}
