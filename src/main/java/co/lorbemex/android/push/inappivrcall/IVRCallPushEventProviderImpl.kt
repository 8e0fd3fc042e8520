/*
 * Turns the shared stream of raw push events from PushEventProviderImpl into typed IVR call
 * events. Each event's push type is read and its call_type must map to an immediate call type. The
 * push type then routes the event to one of four parsers. Pushes without a type are dropped, while
 * unsupported types, call types or invalid ids become null elements rather than being removed.
 */
package co.lorbemex.android.push.inappivrcall

import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.push.PushEventProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class IVRCallPushEventProviderImpl : IVRCallPushEventProvider {

    /**
     * The filter and map operators run separately for each collector of this flow, reading from
     * the shared PushEventProviderImpl.events.
     */
    override val eventFlow: Flow<IVRCallPushEvent?> =
        PushEventProviderImpl.events
            .filter { event ->
                val pushType: String = event.eventData["ujet_noti_type"] as String?
                    ?: event.eventData["noti_type"] as String?
                    ?: return@filter false

                pushType.isNotEmpty()
            }
            .map { event ->
                val data = event.eventData
                // The type is read again because filter cannot pass values on; events that reach
                // this point already have a non-null type.
                val pushType: String = event.eventData["ujet_noti_type"] as String?
                    ?: event.eventData["noti_type"] as String?
                    ?: return@map null

                val rawType = data["call_type"] as String?
                val callType = CallType.fromWireName(rawType)?.takeIf {
                    it.isImmediateCall()
                } ?: return@map null

                // Exact type matches are tested before the "call_" prefix, and any other type maps
                // to null.
                when {
                    pushType == "participant_left" -> {
                        parseParticipantLeft(pushType, data)
                    }
                    pushType == "transferred" -> {
                        parseCallTransferred(pushType, data)
                    }
                    pushType == "barge" -> {
                        parseBargedCall(pushType, data)
                    }
                    // For example, "call_connected" is routed to parseCallStatusChanged.
                    pushType.startsWith("call_") -> {
                        parseCallStatusChanged(pushType, data)
                    }
                    else -> null
                }
            }

    /**
     * Returns null with a warning when call_id is absent or not positive, for example "0" or "-3".
     */
    private fun parseCallTransferred(pushType: String, data: Map<String, Any>): CallTransferred? {
        val callIdStr = data["call_id"] as String?

        if (callIdStr == null) {
            Logger.warning("No call id in push $pushType")
            return null
        }

        val callId = callIdStr.toInt()
        val message: String? = data["message"] as String?

        return if (callId > 0) {
            CallTransferred(
                callId = callId
            )
        } else {
            Logger.warning("No call id in push $pushType")
            null
        }
    }

    /**
     * Applies the same call_id rules as parseCallTransferred but builds a BargedCall.
     */
    private fun parseBargedCall(pushType: String, data: Map<String, Any>): BargedCall? {
        val callIdStr = data["call_id"] as String?

        if (callIdStr == null) {
            Logger.warning("No call id in push $pushType")
            return null
        }

        val callId = callIdStr.toInt()
        val message: String? = data["message"] as String?

        return if (callId > 0) {
            BargedCall(
                callId = callId
            )
        } else {
            Logger.warning("No call id in push $pushType")
            null
        }
    }

    private fun parseCallStatusChanged(pushType: String, data: Map<String, Any>): CallStatusChanged? {
        val callIdStr = data["call_id"] as String?

        if (callIdStr == null) {
            Logger.warning("No call id in push $pushType")
            return null
        }

        val callId = callIdStr.toInt()
        // The status name follows the "call_" prefix
        val callStatus = CallStatus.fromWireName(pushType.substring(5)) ?: run {
            Logger.warning("No call status in push $pushType")
            return null
        }

        return if (callId > 0) {
            CallStatusChanged(
                callId = callId,
                status = callStatus
            )
        } else {
            Logger.warning("No call id in push $pushType")
            null
        }
    }

    /**
     * Both call_id and participant_id must be present, and call_id must be positive; the result
     * holds only the call id.
     */
    private fun parseParticipantLeft(pushType: String, data: Map<String, Any>): ParticipantLeft? {
        val callIdStr = data["call_id"] as String?
        if (callIdStr == null) {
            Logger.warning("No call id in push $pushType")
            return null
        }

        val callId = callIdStr.toInt()

        val participantIdStr = data["participant_id"] as String?
        if (participantIdStr == null) {
            Logger.warning("No participant id in push $pushType")
            return null
        }

        val participantId = participantIdStr.toInt()
        val message: String? = data["message"] as String?

        return if (callId > 0) {
            ParticipantLeft(
                callId = callId
            )
        } else {
            Logger.warning("No call id in push $pushType")
            null
        }

    }

}
