/*
 * Exposes chat push events as a Flow whose elements may be null.
 */
package co.lorbemex.android.service.chat.push

import kotlinx.coroutines.flow.Flow

interface ChatPushEventProvider {

    val events: Flow<ChatPushEvent?>
}
