/*
 * Push event that carries a call id together with its new call status.
 */
package co.lorbemex.android.service.call.push

import co.lorbemex.android.data.constant.CallStatus

internal class CallStatusChanged(callId: Int, val status: CallStatus) : CallPushEvent(callId)
