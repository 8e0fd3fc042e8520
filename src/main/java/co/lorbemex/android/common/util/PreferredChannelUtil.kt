package co.lorbemex.android.common.util

import co.lorbemex.android.UjetPreferredChannel
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel

/**
 * Picks the channel that the app asked to start with (UjetStartOptions' preferred channel).
 */
object PreferredChannelUtil {

    /**
     * The first channel of the preferred kind (chat, or an instant call for call); without a
     * match, the only channel when there is just one, else null.
     */
    @JvmStatic
    fun getPreferredChannel(channels: List<Channel>?, preferredChannel: UjetPreferredChannel?): Channel? {
        if (channels.isNullOrEmpty()) {
            return null
        }
        val preferred = when (preferredChannel) {
            UjetPreferredChannel.UjetPreferredChannelChat -> channels.firstOrNull { it is ChatChannel }
            UjetPreferredChannel.UjetPreferredChannelCall -> channels.firstOrNull { it is InstantCallChannel }
            else -> null
        }
        return preferred ?: channels.singleOrNull()
    }
}
