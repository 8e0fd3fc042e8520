/*
 * Supplies a flow of IVR call push events, possibly null.
 */
package co.lorbemex.android.push.inappivrcall

import kotlinx.coroutines.flow.Flow

internal interface IVRCallPushEventProvider {
    val eventFlow: Flow<IVRCallPushEvent?>
}
