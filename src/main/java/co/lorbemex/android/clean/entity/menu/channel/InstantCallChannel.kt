/*
 * Copies a voice channel; enabled only when isInstantCall is true.
 */
package co.lorbemex.android.clean.entity.menu.channel

class InstantCallChannel(channel: VoiceCallChannel) : Channel(channel) {

    init {
        isEnabled = channel.isInstantCall == true
    }
}
