/*
 * Starts push event collection each time the service reaches CREATED and cancels it below that
 * state.
 */
package co.lorbemex.android.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun UjetChatService.runPushEvents() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectPushEvents()
    }
}
