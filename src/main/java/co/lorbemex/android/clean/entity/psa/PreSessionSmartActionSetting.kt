/*
 * Holds serialized pre-session smart action settings, one status per action kind, and decides
 * whether they apply to a channel. isEligible reads the PSA flag from the menu's entry matching
 * the channel's type, then requires at least one listed status to be enabled.
 */
package co.lorbemex.android.clean.entity.psa

import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.VoiceCallChannel
import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

data class PreSessionSmartActionSetting @JvmOverloads constructor(@SerializedName("skip_enabled") private val skipEnabled: Boolean? = null,
                                                                  @SerializedName("verification") val verification: PreSessionSmartActionStatus? = null,
                                                                  @SerializedName("photo") val photo: PreSessionSmartActionStatus? = null,
                                                                  @SerializedName("screenshot") val screenshot: PreSessionSmartActionStatus? = null,
                                                                  @SerializedName("video") val video: PreSessionSmartActionStatus? = null,
                                                                  @SerializedName("text") val text: PreSessionSmartActionStatus? = null) : Serializable {

    /**
     * A null skipEnabled counts as disabled.
     */
    fun isSkipEnabled(): Boolean {
        return skipEnabled == true
    }

    //TODO: check channel enabled also?
    fun isEligible(menu: Menu, channel: Channel?): Boolean {
        // Only the passed channel's type matters here; the flag itself comes from the menu's own
        // channel entries.
        val channels = menu.channels
        // A missing channel setting does not block the pre-session smart action
        val channelEnabled = when (channel) {
            is ChatChannel -> {
                channels?.chatChannel?.isPsaEnabled
            }
            is VoiceCallChannel, is InstantCallChannel -> {
                channels?.voiceCallChannel?.isPsaEnabled
            }
            is EmailChannel -> {
                channels?.emailChannel?.isPsaEnabled
            }
            else -> {
                // Channels of other types and a null channel fall through to here and end up true
                // via the elvis operator.
                null
            }
        } ?: true

        // Screenshot is not checked here, so a setting with only screenshot enabled yields false.
        val providerEnabled =
                listOf(verification, photo, video, text).any { it?.enabled == true }

        return channelEnabled && providerEnabled
    }
}
