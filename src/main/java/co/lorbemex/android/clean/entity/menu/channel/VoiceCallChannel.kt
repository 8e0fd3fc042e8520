package co.lorbemex.android.clean.entity.menu.channel

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * The voice call channel of a menu as the server sends it; the instant, scheduled, PSTN and
 * voicemail channels are made from it.
 */
class VoiceCallChannel : Channel() {

    @SerializedName("instant_call")
    var isInstantCall: Boolean? = null
        private set

    @SerializedName("scheduled_call")
    var isScheduledCallEnabled: Boolean? = null
        private set

    @SerializedName("pstn_enabled")
    var isPstnEnabled: Boolean = false
        private set

    @SerializedName("phone_number")
    var phoneNumber: String? = null
        private set

    @SerializedName("voicemail_enabled")
    var isVoicemailEnabled: Boolean = false
        private set

    @SerializedName("recording_option")
    var recordingOption: String? = null
        private set

    @SerializedName("voicemail_greeting")
    var voicemailGreeting: String? = null
        private set
}
