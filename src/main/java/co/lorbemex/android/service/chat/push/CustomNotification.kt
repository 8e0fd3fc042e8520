/*
 * Pairs a push event id, handed to ChatPushEvent, with a raw string payload.
 */
package co.lorbemex.android.service.chat.push

class CustomNotification(id: Int, @JvmField val payload: String) : ChatPushEvent(id)
