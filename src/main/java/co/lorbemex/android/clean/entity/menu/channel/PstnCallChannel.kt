/*
 * Copies base channel state; a voice source supplies the PSTN flag and number, while an instant
 * source forces enabled with no number.
 */
package co.lorbemex.android.clean.entity.menu.channel

class PstnCallChannel : Channel {

    val phoneNumber: String?

    constructor(channel: VoiceCallChannel) : super(channel) {
        isEnabled = channel.isPstnEnabled
        phoneNumber = channel.phoneNumber
    }

    constructor(channel: InstantCallChannel) : super(channel) {
        isEnabled = true
        phoneNumber = null
    }
}
