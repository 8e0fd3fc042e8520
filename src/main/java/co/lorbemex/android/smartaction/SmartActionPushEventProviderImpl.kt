package co.lorbemex.android.smartaction

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.push.PushEventProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Turns raw pushes into smart-action events. The type is read as the other providers read it
 * ("ujet_noti_type" before "noti_type") and named after the event classes (cobrowse, photo,
 * screenshot, text, verification, video); the ids are "smart_action_id" and the chat or call id.
 * A push of another type, or one without its ids, gives no event.
 */
internal class SmartActionPushEventProviderImpl : SmartActionPushEventProvider {

    override fun getPushEvents(): Flow<SmartActionPushEvent> =
        PushEventProviderImpl.events.map { pushEvent ->
            val data = pushEvent.eventData
            val type = data["ujet_noti_type"] ?: data["noti_type"] ?: return@map null
            val smartActionId = data["smart_action_id"]?.toIntOrNull() ?: return@map null
            val chatId = data["chat_id"]?.toIntOrNull()
            val communicationType = if (chatId != null) CommunicationType.Chat else CommunicationType.Call
            val communicationId = chatId ?: data["call_id"]?.toIntOrNull() ?: return@map null
            val message = data["message"] ?: ""
            when (type) {
                "cobrowse" -> CobrowseSmartActionPushEvent(smartActionId, communicationType, communicationId, message)
                "photo" -> PhotoSmartActionPushEvent(smartActionId, communicationType, communicationId, message)
                "screenshot" -> ScreenshotSmartActionPushEvent(smartActionId, communicationType, communicationId, message)
                "text" -> TextSmartActionPushEvent(smartActionId, communicationType, communicationId, message)
                "verification" -> VerificationSmartActionPushEvent(smartActionId, communicationType, communicationId, message)
                "video" -> VideoSmartActionPushEvent(smartActionId, communicationType, communicationId, message)
                else -> null
            }
        }.filterNotNull()
}
