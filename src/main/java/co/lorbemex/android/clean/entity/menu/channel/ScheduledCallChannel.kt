/*
 * Copies a voice channel; enabled only if its scheduled-call flag is true.
 */
package co.lorbemex.android.clean.entity.menu.channel

class ScheduledCallChannel(channel: VoiceCallChannel, val deflectionType: String) : Channel(channel) {
    init {
        isEnabled = channel.isScheduledCallEnabled == true
    }
}
