package co.lorbemex.android.app.call.phonenumber.callCreate

import java.util.Date

/**
 * Creates the call that the phone number screen asks for (scheduled or in-app IVR): start loads
 * what the call needs, onCallCreated takes the created call.
 */
interface CallCreateDelegate {
    fun start()
    fun onCallCreated(callId: String?, ivrPhoneNumber: String?, createdAt: Date?)
}
