/*
 * Turns the app-wide stream of raw push messages into typed chat events. Each message first needs
 * a non-empty type under ujet_noti_type, or else under noti_type. The map step builds the event
 * for a known type from the string data map. It yields null for an unknown type, or after a
 * warning for a missing required field. filterNotNull at the end drops those nulls, so the
 * declared nullable Flow does not emit null.
 */
package co.lorbemex.android.service.chat.push

import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.push.PushEventProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ChatPushEventProviderImpl : ChatPushEventProvider {

    /**
     * Built once when the provider is created; the operators run for each collector as messages
     * arrive.
     */
    override val events: Flow<ChatPushEvent?> = (PushEventProviderImpl.events
            .filter { pushMessage ->
                val pushTypeStr = (pushMessage.eventData["ujet_noti_type"]
                    ?: pushMessage.eventData["noti_type"])
                // The same key lookup is repeated in map below; both must change together.
                !pushTypeStr.isNullOrEmpty()
            }
            .map { pushMessage ->
                val pushTypeStr = (pushMessage.eventData["ujet_noti_type"]
                    ?: pushMessage.eventData["noti_type"])
                val data = pushMessage.eventData
                // The filter already ensured a non-empty type; the elvis only makes the type
                // non-null.
                val pushType = pushTypeStr ?: ""

                // Types outside these seven map to null silently, with no warning.
                when (pushType) {
                    "chat_assigned" -> {
                        // toInt throws on a non-numeric chat_id instead of returning null, and
                        // that exception reaches the collector; only a missing key takes the null
                        // path.
                        val chatId = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push $pushTypeStr")
                            // return@map null drops only this push; the flow keeps running.
                            return@map null
                        }
                        val chatMessage = data["message"] ?: run {
                            Logger.warning("No chat message in push $pushTypeStr")
                            return@map null
                        }

                        // Example: type chat_assigned with chat_id 42 and a message field becomes
                        // ChatAssigned(42, message); without the message field it is logged and
                        // dropped.
                        ChatAssigned(
                            chatId = chatId,
                            chatMessage = chatMessage
                        )
                    }
                    "chat_message_sent" -> {
                        val chatId = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push $pushTypeStr")
                            return@map null
                        }
                        val chatMessage = data["message"] ?: run {
                            Logger.warning("No chat message in push $pushTypeStr")
                            return@map null
                        }

                        ChatMessageReceived(
                            chatId = chatId,
                            message = chatMessage
                        )
                    }
                    "transferred" -> {
                        // Only chat_id is required here; no message field is read.
                        val chatId: Int = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push chat_transferred")
                            return@map null
                        }
                        // The agent id is parsed but not passed on
                        data["agent_id"]?.toInt()

                        ChatTransferred(
                            chatId = chatId
                        )
                    }
                    "chat_dismissed" -> {
                        val chatId = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push $pushTypeStr")
                            return@map null
                        }

                        ChatDismissed(chatId = chatId)
                    }
                    "chat_ended" -> {
                        val chatId = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push $pushTypeStr")
                            return@map null
                        }
                        val message = data["message"] ?: run {
                            Logger.warning("No chat message in push $pushTypeStr")
                            return@map null
                        }

                        ChatEnded(
                            chatId = chatId,
                            chatMessage = message
                        )
                    }
                    "custom" -> {
                        val chatId = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push $pushTypeStr")
                            return@map null
                        }
                        val message = data["message"] ?: run {
                            Logger.warning("No chat message in push $pushTypeStr")
                            return@map null
                        }

                        // The chat id goes into the id field and the message text into payload.
                        CustomNotification(
                            id = chatId,
                            payload = message
                        )
                    }
                    "chat_channel_created" -> {
                        val chatId = data["chat_id"]?.toInt() ?: run {
                            Logger.warning("No chat id in push $pushTypeStr")
                            return@map null
                        }
                        // A missing channel_sid drops the event just as a missing chat_id does.
                        val channelSid = data["channel_sid"] ?: run {
                            Logger.warning("No channel sid in push $pushTypeStr")
                            return@map null
                        }

                        ChatChannelCreated(
                            chatId = chatId,
                            channelSid = channelSid
                        )
                    }
                    else -> null
                }
            }).filterNotNull()
}
