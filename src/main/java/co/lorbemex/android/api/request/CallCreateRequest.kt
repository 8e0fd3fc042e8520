/*
 * Holds the body for creating a call: top-level flags and a phone number, plus a nested Call with
 * menu, type, language, scheduling, ticket and custom data. Each field is written under the key in
 * its SerializedName annotation. Callers set the public vars directly. The private phone number
 * and custom data fields can only be set through setPhoneNumber, setSignedCustomData and
 * setUnsignedCustomData. The outer toString nests the text of Call.toString inside its own.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.util.Locale

class CallCreateRequest {

    @SerializedName("verifiable")
    var verifiable: Boolean = false

    @SerializedName("phone_number")
    private var phoneNumber: String? = null

    @SerializedName("cobrowsable")
    var cobrowsable: Boolean = false

    @SerializedName("call")
    var call: Call? = Call()

    class Call {

        @SerializedName("menu_id")
        var menuId: Int? = null

        @SerializedName("type")
        var callType: String? = null

        @SerializedName("voicemail_reason")
        var voicemailReason: String? = null

        @SerializedName("voip_provider")
        var voipProvider: String? = null

        @SerializedName("lang")
        var language: String? = null

        @SerializedName("recording_permission")
        var recordingPermission: String? = null

        @SerializedName("custom_data")
        var customData: CustomData = CustomData()

        @SerializedName("scheduled_at")
        var scheduledAt: String? = null

        @SerializedName("ticket_id")
        var ticketId: String? = null

        override fun toString(): String {
            // Locale.ENGLISH keeps the output the same whatever the device locale, and a null
            // menuId prints as null under %d rather than failing.
            return String.format(Locale.ENGLISH,
                "%s{menuId=%d, type=%s, voicemail=%s, voip=%s, lang=%s, scheduled=%s, ticketId=%s}",
                Call::class.java.simpleName,
                menuId,
                callType,
                voicemailReason,
                voipProvider,
                language,
                scheduledAt,
                ticketId
            )
        }
    }

    class CustomData {

        fun setSignedCustomData(signedCustomData: String?) {
            this.signedCustomData = signedCustomData
        }

        fun setUnsignedCustomData(unsignedCustomData: Map<String, Map<String, Any>>?) {
            this.unsignedCustomData = unsignedCustomData
        }

        @SerializedName("signed")
        private var signedCustomData: String? = null

        @SerializedName("unsigned")
        private var unsignedCustomData: Map<String, Map<String, Any>>? = null
    }


    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    // The phone number itself is not printed, only whether one is set
    override fun toString(): String {
        // call is formatted through Call.toString, which leaves out recordingPermission and
        // customData, so neither appears in this text.
        return String.format(Locale.ENGLISH,
                "%s{verifiable=%s, phoneNumber=%s, cobrowsable=%s, call=%s}",
                javaClass.simpleName,
                verifiable,
                phoneNumber != null,
                cobrowsable,
                call)
    }
}
