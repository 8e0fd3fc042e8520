/*
 * Copies a voice channel, taking its voicemail greeting and voicemail enabled flag.
 */
package co.lorbemex.android.clean.entity.menu.channel

class VoicemailChannel(channel: VoiceCallChannel) : Channel(channel) {

    val voicemailGreeting: String? = channel.voicemailGreeting

    init {
        isEnabled = channel.isVoicemailEnabled
    }
}
