/*
 * A call event carrying the new status for an IVR call.
 */
package co.lorbemex.android.push.inappivrcall

import co.lorbemex.android.data.constant.CallStatus

internal class CallStatusChanged(callId: Int, val status: CallStatus) : IVRCallPushEvent(callId)
