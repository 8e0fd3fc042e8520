/*
 * Turns raw push notifications from PushEventProviderImpl.events into typed call events. Only
 * pushes with a type key are kept. The type then picks a parse method, which reads call_id and
 * other fields from the same data map and returns an event or null. Nulls are dropped at the end,
 * so collectors see only events that parsed, and every parse method logs a warning before it
 * returns null.
 */
package co.lorbemex.android.service.call.push

import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.push.PushEventProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class CallPushEventProviderImpl : CallPushEventProvider {

    override val events: Flow<CallPushEvent> =
        PushEventProviderImpl.events
            .filter {
                // ujet_noti_type wins over noti_type. The elvis falls back only on a missing or
                // null value, so an empty ujet_noti_type is not replaced and the push is dropped
                // here.
                val pushType =
                    it.eventData["ujet_noti_type"] ?: it.eventData["noti_type"]
                !pushType.isNullOrEmpty()
            }
            .map data@{
                // The type is read again because filter does not narrow it. After the filter
                // above, this elvis return is not expected to fire.
                val pushType =
                    it.eventData["ujet_noti_type"] ?: it.eventData["noti_type"]
                        ?: return@data null
                val data = it.eventData
                // The immediate-call check comes first, so such pushes yield null whatever their
                // type. None of the named types starts with call_, so none of them reaches the
                // last branch. For example, noti_type call_finished goes to
                // parseCallStatusChanged.
                return@data when {
                    // Pushes for calls of this type are not turned into call events
                    CallType.fromWireName(data["call_type"])?.isImmediateCall() == true ->
                        null
                    pushType == "connect_call" ->
                        parseConnectCall(pushType, data)
                    pushType == "participant_left" ->
                        parseParticipantLeft(pushType, data)
                    pushType == "transferred" ->
                        parseCallTransferred(pushType, data)
                    pushType == "barge" ->
                        parseBargedCall(pushType, data)
                    pushType.startsWith("call_") ->
                        parseCallStatusChanged(pushType, data)
                    else -> null
                }
            }
            .filterNotNull()

    /**
     * Example: call_id 42 gives ConnectCall(42), while a missing call_id, or one of 0 or below,
     * logs a warning and gives null.
     */
    private fun parseConnectCall(eventName: String, data: Map<String, String?>): ConnectCall? {
        val callIdString =
            data["call_id"]
                ?: run {
                    Logger.warning("No call id in push $eventName")
                    return null
                }
        // toInt throws NumberFormatException for text that is not a whole number, and nothing in
        // this method catches it.
        val callId = callIdString.toInt()
        if (callId <= 0) {
            Logger.warning("No call id in push $eventName")
            return null
        }
        return ConnectCall(callId)
    }

    private fun parseParticipantLeft(eventName: String, data: Map<String, String?>): ParticipantLeft? {
        val callIdString =
            data["call_id"]
                ?: run {
                    Logger.warning("No call id in push $eventName")
                    return null
                }
        val callId = callIdString.toInt()

        val participantIdString =
            data["participant_id"]
                ?: run {
                    Logger.warning("No participant id in push $eventName")
                    return null
                }
        // The participant id is not range-checked; only the call id must be positive.
        val participantId = participantIdString.toInt()

        if (callId <= 0) {
            Logger.warning("No call id in push $eventName")
            return null
        }
        // message is optional and is passed on as null when it is absent.
        return ParticipantLeft(callId, participantId, data["message"])
    }

    private fun parseCallTransferred(eventName: String, data: Map<String, String?>): CallTransferred? {
        val callIdString =
            data["call_id"]
                ?: run {
                    Logger.warning("No call id in push $eventName")
                    return null
                }
        val callId = callIdString.toInt()
        if (callId <= 0) {
            Logger.warning("No call id in push $eventName")
            return null
        }
        return CallTransferred(callId, data["message"])
    }

    private fun parseBargedCall(eventName: String, data: Map<String, String?>): BargedCall? {
        val callIdString =
            data["call_id"]
                ?: run {
                    Logger.warning("No call id in push $eventName")
                    return null
                }
        val callId = callIdString.toInt()
        if (callId <= 0) {
            Logger.warning("No call id in push $eventName")
            return null
        }
        return BargedCall(callId, data["message"])
    }

    private fun parseCallStatusChanged(eventName: String, data: Map<String, String?>): CallStatusChanged? {
        val callIdString =
            data["call_id"]
                ?: run {
                    Logger.warning("No call id in push $eventName")
                    return null
                }
        val callId = callIdString.toInt()
        val status =
            CallStatus.fromWireName(eventName.substring("call_".length))
                ?: run {
                    Logger.warning("No call status in push $eventName")
                    return null
                }
        // The call id is checked after the status, so a push that fails both checks logs only the
        // status warning.
        if (callId <= 0) {
            Logger.warning("No call id in push $eventName")
            return null
        }
        return CallStatusChanged(callId, status)
    }
}
