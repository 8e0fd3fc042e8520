/*
 * GenericPushEventProvider is a source of generic push events for consumers to collect.
 */
package co.lorbemex.android.push.generic

import kotlinx.coroutines.flow.Flow

internal interface GenericPushEventProvider {
    val events: Flow<GenericPushEvent?>
}
