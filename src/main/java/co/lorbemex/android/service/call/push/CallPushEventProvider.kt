/*
 * Exposes call-related push notifications as a stream of call events.
 */
package co.lorbemex.android.service.call.push

import kotlinx.coroutines.flow.Flow

internal interface CallPushEventProvider {
    val events: Flow<CallPushEvent>
}
