/*
 * GenericPushEventProviderImpl turns the raw shared push stream into typed GenericPushEvent
 * values. Each event passes a filter on its notification type, then a mapping that parses call
 * pushes or yields TestNotification. Anything unrecognised becomes null and is removed by
 * filterNotNull.
 */
package co.lorbemex.android.push.generic

import co.lorbemex.android.data.constant.CallPushType
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.push.PushEventProviderImpl
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class GenericPushEventProviderImpl : GenericPushEventProvider {
    /**
     * The type comes from "ujet_noti_type", and "noti_type" is read only when that key is absent.
     * An empty "ujet_noti_type" therefore drops the event even if "noti_type" is set.
     */
    override val events = (PushEventProviderImpl.events.filter { pushEvent ->
        (pushEvent.eventData["ujet_noti_type"] ?: pushEvent.eventData["noti_type"]).let {
            !it.isNullOrEmpty()
        }
    }.map { pushEvent ->
        val type = (pushEvent.eventData["ujet_noti_type"] ?: pushEvent.eventData["noti_type"])
        // Only "connect_call" and "test" produce events. For example, a "chat" type maps to null
        // and is filtered out.
        when (type) {
            "connect_call" -> parsePushEvent(type, pushEvent.eventData)
            "test" -> TestNotification
            else -> null
        }
    }).filterNotNull()


    companion object {
        fun parsePushEvent(type: String, data: Map<String, String>): GenericPushEvent? {
            // toInt throws NumberFormatException on a non-numeric call_id, such as "abc"; only a
            // missing key returns null here.
            val pushCallId: Int? = data["call_id"]?.toInt()
            if (pushCallId == null) {
                Logger.warning("No call id in push $type")
                return null
            }

            val callTypeStr = data["call_type"]
            if (callTypeStr == null) {
                Logger.warning("No call type in push $type")
                return null
            }
            val callType = CallType.fromWireName(callTypeStr)
            if (callType == null) {
                Logger.warning("Invalid call type in push $type")
                return null
            }
            val callPushType = CallPushType.fromWireName(type)
            // The branches are checked in order. An immediate call type with a push type that maps
            // to CallConnected gives ConnectIVRCall. Otherwise Scheduled or Incoming gives
            // ConnectIncomingCall, and everything else gives null.
            return when {
                callType.isImmediateCall && callPushType === CallPushType.CallConnected -> ConnectIVRCall(
                    pushCallId
                )
                callType === CallType.Scheduled || callType === CallType.Incoming -> ConnectIncomingCall(
                    pushCallId
                )
                else -> null
            }
        }
    }
}
